/*
 * Binds the genre_card_item_age_group layout: its root CardView, which is also exposed as
 * cardView, together with an icon and a text view. bind casts the root, looks up item_icon and
 * then item_text, and throws naming the first id that is missing.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class GenreCardItemAgeGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  private GenreCardItemAgeGroupBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreCardItemAgeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreCardItemAgeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genre_card_item_age_group, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreCardItemAgeGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This runs inside the labelled block but before any id is assigned. A root that is not a
      // CardView fails here with ClassCastException, not with the missing-view message.
      CardView cardView = (CardView) rootView;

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

      // The same CardView fills both the root parameter and the cardView parameter.
      return new GenreCardItemAgeGroupBinding(cardView, cardView, itemIcon, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
