/*
 * Wraps an inflated single_agegroup layout and gives direct access to its card, icon and text
 * views. The root RelativeLayout is exposed twice: through getRoot and as the public clickButton
 * field. Callers either use an inflate overload, which delegates to bind, or pass an already
 * inflated view straight to bind. bind looks up each required child by id in a fixed order and
 * throws on the first one that is absent. A constructed binding therefore never holds a null view.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleAgegroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bookbg;

  @NonNull
  public final RelativeLayout clickButton;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  private SingleAgegroupBinding(@NonNull RelativeLayout rootView, @NonNull CardView bookbg,
      @NonNull RelativeLayout clickButton, @NonNull ImageView itemIcon,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.bookbg = bookbg;
    this.clickButton = clickButton;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAgegroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAgegroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it. The view is added only when asked to, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.single_agegroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAgegroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookbg;
      CardView bookbg = ViewBindings.findChildViewById(rootView, id);
      if (bookbg == null) {
        break missingId;
      }

      // The root itself becomes clickButton without any lookup. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new SingleAgegroupBinding(clickButton, bookbg, clickButton, itemIcon,
          itemText);
    }
    // id still holds the last id tried. If bookbg and item_icon are found but item_text is not,
    // the message names item_text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
