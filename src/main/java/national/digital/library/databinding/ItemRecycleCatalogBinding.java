/*
 * Binds the item_recycle_catalog layout, a CardView with a cover image and a title text. inflate
 * builds the tree and hands it to bind, which casts the root and finds both children by id. If
 * either is absent, it throws, naming the first missing id.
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

public final class ItemRecycleCatalogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so getRoot and this field both give the card.
   */
  @NonNull
  public final CardView catalogListCardView;

  @NonNull
  public final ImageView catalogListCoverImage;

  @NonNull
  public final TextView catalogListTitleText;

  private ItemRecycleCatalogBinding(@NonNull CardView rootView,
      @NonNull CardView catalogListCardView, @NonNull ImageView catalogListCoverImage,
      @NonNull TextView catalogListTitleText) {
    this.rootView = rootView;
    this.catalogListCardView = catalogListCardView;
    this.catalogListCoverImage = catalogListCoverImage;
    this.catalogListTitleText = catalogListTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root, so it is cast instead of searched for; findChildViewById only looks
      // below the root. A root of another type fails here with ClassCastException before either
      // lookup.
      CardView catalogListCardView = (CardView) rootView;

      // The image is checked before the title, so when both are absent the message names
      // catalogList_coverImage.
      id = R.id.catalogList_coverImage;
      ImageView catalogListCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogListCoverImage == null) {
        break missingId;
      }

      id = R.id.catalogList_titleText;
      TextView catalogListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (catalogListTitleText == null) {
        break missingId;
      }

      // The same card fills both the rootView and catalogListCardView slots.
      return new ItemRecycleCatalogBinding(catalogListCardView, catalogListCardView,
          catalogListCoverImage, catalogListTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
