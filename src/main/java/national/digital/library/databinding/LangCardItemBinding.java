/*
 * Binds the lang_card_item layout, a LinearLayout root with two TextViews and an ImageView, to
 * typed fields. The inflate methods create the view and pass it to bind. bind resolves the three
 * children by ID in order and builds the binding only when all three are found, otherwise throwing
 * with the first missing ID.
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

public final class LangCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardIcon;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView tickIcon;

  private LangCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardIcon,
      @NonNull TextView cardText, @NonNull ImageView tickIcon) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.tickIcon = tickIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is attached below only when requested, and attachToParent
    // true with a null parent cannot work.
    View root = inflater.inflate(R.layout.lang_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangCardItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // cardIcon is looked up and typed as a TextView, not an ImageView.
      id = R.id.card_icon;
      TextView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // If card_icon and card_text are present but this lookup fails, the break leaves id holding
      // tickIcon's ID, and the message names it.
      id = R.id.tickIcon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      return new LangCardItemBinding((LinearLayout) rootView, cardIcon, cardText, tickIcon);
    }
    // getResourceName turns the int in id into a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
