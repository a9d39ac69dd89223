/*
 * Binds the mentor_card_item layout, a LinearLayout root holding two ImageViews, a TextView and a
 * RelativeLayout, to typed fields. Both inflate methods create the view and hand it to bind. bind
 * finds the four children by ID in order and either builds the binding or throws with the ID of
 * the first missing one.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class MentorCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardText;

  /**
   * relativeLL is a required child RelativeLayout found under its own ID, distinct from the
   * LinearLayout root.
   */
  @NonNull
  public final RelativeLayout relativeLL;

  @NonNull
  public final ImageView tickIcon;

  private MentorCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon,
      @NonNull TextView cardText, @NonNull RelativeLayout relativeLL, @NonNull ImageView tickIcon) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.relativeLL = relativeLL;
    this.tickIcon = tickIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentorCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentorCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout parameters; the root is added to it
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.mentor_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentorCardItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Here card_icon is looked up as an ImageView, so a layout with a TextView under this ID
      // would fail the assignment with ClassCastException.
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.relativeLL;
      RelativeLayout relativeLL = ViewBindings.findChildViewById(rootView, id);
      if (relativeLL == null) {
        break missingId;
      }

      id = R.id.tickIcon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; the root is cast to LinearLayout, and any other
      // root type throws here.
      return new MentorCardItemBinding((LinearLayout) rootView, cardIcon, cardText, relativeLL,
          tickIcon);
    }
    // id holds the ID of the view whose search returned null, for example tickIcon's ID when only
    // that one is missing, and getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
