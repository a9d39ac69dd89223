/*
 * Wraps an inflated single_book_cat layout and exposes the category text and the language card.
 * The root RelativeLayout is exposed both by getRoot and as dd1. The inflate overloads inflate the
 * layout and pass it to bind. bind finds catname and langCard by id and throws naming the first
 * missing one.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleBookCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catname;

  @NonNull
  public final RelativeLayout dd1;

  @NonNull
  public final CardView langCard;

  private SingleBookCatBinding(@NonNull RelativeLayout rootView, @NonNull TextView catname,
      @NonNull RelativeLayout dd1, @NonNull CardView langCard) {
    this.rootView = rootView;
    this.catname = catname;
    this.dd1 = dd1;
    this.langCard = langCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBookCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBookCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; adding happens below on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_book_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBookCatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.catname;
      TextView catname = ViewBindings.findChildViewById(rootView, id);
      if (catname == null) {
        break missingId;
      }

      // dd1 is the root cast, not a child lookup. A root of another type throws ClassCastException
      // before langCard is checked.
      RelativeLayout dd1 = (RelativeLayout) rootView;

      id = R.id.langCard;
      CardView langCard = ViewBindings.findChildViewById(rootView, id);
      if (langCard == null) {
        break missingId;
      }

      // dd1 fills both the root and the dd1 field, so they are one object.
      return new SingleBookCatBinding(dd1, catname, dd1, langCard);
    }
    // If catname exists but langCard does not, id still holds langCard's id and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
