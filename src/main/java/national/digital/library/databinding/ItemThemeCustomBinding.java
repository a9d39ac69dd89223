/*
 * Binds the item_theme_custom layout, a LinearLayout root with an ImageView and a TextView, to
 * typed fields. The inflate methods create the view and pass it to bind. bind looks up the two
 * children in a fixed order and stops at the first one it cannot find.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ItemThemeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTheme;

  @NonNull
  public final TextView textViewThemeName;

  private ItemThemeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTheme, @NonNull TextView textViewThemeName) {
    this.rootView = rootView;
    this.imageViewTheme = imageViewTheme;
    this.textViewThemeName = textViewThemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot stays false so the root is added by
    // hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeCustomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Lookups run in order, imageViewTheme then textViewThemeName, so if both are absent the
      // message names imageViewTheme.
      id = R.id.imageViewTheme;
      ImageView imageViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTheme == null) {
        break missingId;
      }

      id = R.id.textViewThemeName;
      TextView textViewThemeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewThemeName == null) {
        break missingId;
      }

      return new ItemThemeCustomBinding((LinearLayout) rootView, imageViewTheme,
          textViewThemeName);
    }
    // Only a break lands here, and id then holds the ID of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
