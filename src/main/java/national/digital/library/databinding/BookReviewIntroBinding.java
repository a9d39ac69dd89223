/*
 * Inflates the book_review_intro layout and holds a typed reference to each of its 18 named child
 * views, plus the root, for callers to read and update. Both inflate overloads build the view tree
 * and then hand it to bind. bind looks up every child id under the root and only then calls the
 * private constructor, so a finished instance never holds a null view. If any id is absent, bind
 * throws a NullPointerException that names the resource, and no partial binding is returned.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class BookReviewIntroBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addReviewButton;

  @NonNull
  public final TextView authorname;

  @NonNull
  public final RelativeLayout bookDesign;

  @NonNull
  public final TextView bookLanguage;

  @NonNull
  public final CardView bookcover;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final ImageView bookphoto;

  /**
   * rBar and ratingBar are two separate RatingBar views, found under the distinct ids rBar and
   * rating_bar, so code that mixes them up reads or sets the wrong bar.
   */
  @NonNull
  public final RatingBar rBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout ratingBarLayout;

  @NonNull
  public final TextView ratingNum;

  @NonNull
  public final RelativeLayout rr4;

  @NonNull
  public final RelativeLayout rr5;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final RelativeLayout userReviewLayout;

  @NonNull
  public final TextView username;

  /**
   * yourReview and yourreview differ only in case: the first is the view with id your_review, the
   * second the one with id yourreview.
   */
  @NonNull
  public final TextView yourReview;

  @NonNull
  public final TextView yourreview;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null. The
   * argument order must match the call in bind exactly, because several arguments share a type and
   * a swap would still compile.
   */
  private BookReviewIntroBinding(@NonNull RelativeLayout rootView, @NonNull Button addReviewButton,
      @NonNull TextView authorname, @NonNull RelativeLayout bookDesign,
      @NonNull TextView bookLanguage, @NonNull CardView bookcover, @NonNull TextView bookname,
      @NonNull ImageView bookphoto, @NonNull RatingBar rBar, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout ratingBarLayout, @NonNull TextView ratingNum,
      @NonNull RelativeLayout rr4, @NonNull RelativeLayout rr5, @NonNull RelativeLayout topbar,
      @NonNull RelativeLayout userReviewLayout, @NonNull TextView username,
      @NonNull TextView yourReview, @NonNull TextView yourreview) {
    this.rootView = rootView;
    this.addReviewButton = addReviewButton;
    this.authorname = authorname;
    this.bookDesign = bookDesign;
    this.bookLanguage = bookLanguage;
    this.bookcover = bookcover;
    this.bookname = bookname;
    this.bookphoto = bookphoto;
    this.rBar = rBar;
    this.ratingBar = ratingBar;
    this.ratingBarLayout = ratingBarLayout;
    this.ratingNum = ratingNum;
    this.rr4 = rr4;
    this.rr5 = rr5;
    this.topbar = topbar;
    this.userReviewLayout = userReviewLayout;
    this.username = username;
    this.yourReview = yourReview;
    this.yourreview = yourreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReviewIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML layout_ attributes of the root have no parent to resolve
    // against, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReviewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it returns the parent
    // instead of the layout root, and bind would then search the wrong view. A non-null parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.book_review_intro, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReviewIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error below.
    int id;
    // Lookups run in field order, so when several ids are missing the error names the first one,
    // for example add_review_button rather than authorname.
    missingId: {
      id = R.id.add_review_button;
      Button addReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewButton == null) {
        break missingId;
      }

      id = R.id.authorname;
      TextView authorname = ViewBindings.findChildViewById(rootView, id);
      if (authorname == null) {
        break missingId;
      }

      id = R.id.book_design;
      RelativeLayout bookDesign = ViewBindings.findChildViewById(rootView, id);
      if (bookDesign == null) {
        break missingId;
      }

      id = R.id.book_language;
      TextView bookLanguage = ViewBindings.findChildViewById(rootView, id);
      if (bookLanguage == null) {
        break missingId;
      }

      id = R.id.bookcover;
      CardView bookcover = ViewBindings.findChildViewById(rootView, id);
      if (bookcover == null) {
        break missingId;
      }

      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.bookphoto;
      ImageView bookphoto = ViewBindings.findChildViewById(rootView, id);
      if (bookphoto == null) {
        break missingId;
      }

      id = R.id.rBar;
      RatingBar rBar = ViewBindings.findChildViewById(rootView, id);
      if (rBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_layout;
      RelativeLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.rating_num;
      TextView ratingNum = ViewBindings.findChildViewById(rootView, id);
      if (ratingNum == null) {
        break missingId;
      }

      id = R.id.rr4;
      RelativeLayout rr4 = ViewBindings.findChildViewById(rootView, id);
      if (rr4 == null) {
        break missingId;
      }

      id = R.id.rr5;
      RelativeLayout rr5 = ViewBindings.findChildViewById(rootView, id);
      if (rr5 == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user_review_layout;
      RelativeLayout userReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (userReviewLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.your_review;
      TextView yourReview = ViewBindings.findChildViewById(rootView, id);
      if (yourReview == null) {
        break missingId;
      }

      id = R.id.yourreview;
      TextView yourreview = ViewBindings.findChildViewById(rootView, id);
      if (yourreview == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new BookReviewIntroBinding((RelativeLayout) rootView, addReviewButton, authorname,
          bookDesign, bookLanguage, bookcover, bookname, bookphoto, rBar, ratingBar,
          ratingBarLayout, ratingNum, rr4, rr5, topbar, userReviewLayout, username, yourReview,
          yourreview);
    }
    // getResourceName returns package:type/entry, so a missing rating_bar gives "Missing required
    // view with ID: national.digital.library:id/rating_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
