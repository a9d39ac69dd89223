/*
 * Binds the single_rating view tree to typed public fields. inflate builds the tree from the
 * layout resource and hands its root to bind. bind looks up five children by ID in a fixed order,
 * casts the root to RelativeLayout, and builds the instance. The root is exposed both by getRoot
 * and as rrMain. If any child is absent, bind throws, so a returned binding has every field set.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookLanguage;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final RatingBar rBar;

  @NonNull
  public final RelativeLayout ratingBarLayout;

  @NonNull
  public final TextView review;

  /**
   * Refers to the root view itself, not a child, so it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rrMain;

  private SingleRatingBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookLanguage,
      @NonNull TextView bookname, @NonNull RatingBar rBar,
      @NonNull RelativeLayout ratingBarLayout, @NonNull TextView review,
      @NonNull RelativeLayout rrMain) {
    this.rootView = rootView;
    this.bookLanguage = bookLanguage;
    this.bookname = bookname;
    this.rBar = rBar;
    this.ratingBarLayout = ratingBarLayout;
    this.review = review;
    this.rrMain = rrMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes; use the three-argument
    // form for items in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.single_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // The order sets which ID is reported. If rBar and review are both missing, id still holds
    // rBar when the block is left.
    missingId: {
      id = R.id.book_language;
      TextView bookLanguage = ViewBindings.findChildViewById(rootView, id);
      if (bookLanguage == null) {
        break missingId;
      }

      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.rBar;
      RatingBar rBar = ViewBindings.findChildViewById(rootView, id);
      if (rBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_layout;
      RelativeLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of another type throws ClassCastException.
      RelativeLayout rrMain = (RelativeLayout) rootView;

      // rrMain fills both the root slot and the rrMain field.
      return new SingleRatingBinding(rrMain, bookLanguage, bookname, rBar,
          ratingBarLayout, review, rrMain);
    }
    // id holds the first ID that was not found. getResourceName expands it into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
