/*
 * Binds the item_recycle_book layout, a CardView holding a cover image and a title text. bind
 * requires both children to exist among the root's descendants and throws, naming the missing id,
 * on the first one absent.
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

public final class ItemRecycleBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; callers can reach the card through this public field or through
   * getRoot.
   */
  @NonNull
  public final CardView bookshelfCardView;

  @NonNull
  public final ImageView bookshelfCoverImage;

  @NonNull
  public final TextView bookshelfTitleText;

  private ItemRecycleBookBinding(@NonNull CardView rootView, @NonNull CardView bookshelfCardView,
      @NonNull ImageView bookshelfCoverImage, @NonNull TextView bookshelfTitleText) {
    this.rootView = rootView;
    this.bookshelfCardView = bookshelfCardView;
    this.bookshelfCoverImage = bookshelfCoverImage;
    this.bookshelfTitleText = bookshelfTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself rather than a child, so it is cast instead of looked up;
      // findChildViewById searches only below the root and would not find it. A root of another
      // type throws ClassCastException here, before any id check.
      CardView bookshelfCardView = (CardView) rootView;

      id = R.id.bookshelf_coverImage;
      ImageView bookshelfCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfCoverImage == null) {
        break missingId;
      }

      id = R.id.bookshelf_titleText;
      TextView bookshelfTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTitleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bookshelfCardView.
      return new ItemRecycleBookBinding(bookshelfCardView, bookshelfCardView, bookshelfCoverImage,
          bookshelfTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
