/*
 * Wraps an inflated single_book_of_author view tree in an object whose public final fields give
 * typed access to its child views. Both inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind can also be called on a tree that was inflated elsewhere. It
 * looks up each required child by ID in a fixed order and then calls the private constructor. If
 * any child is absent, bind throws instead of returning a partly filled binding, so every field of
 * a returned instance is set.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleBookOfAuthorBinding implements ViewBinding {
  /**
   * Holds the same object as clickButton, kept separately so getRoot can return it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorname;

  @NonNull
  public final View bggray;

  @NonNull
  public final TextView bookLanguage;

  @NonNull
  public final CardView bookcover;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final ImageView bookphoto;

  /**
   * Refers to the root view itself rather than a child, so it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout clickButton;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RatingBar rBar;

  @NonNull
  public final RelativeLayout ratingBarLayout;

  private SingleBookOfAuthorBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorname,
      @NonNull View bggray, @NonNull TextView bookLanguage, @NonNull CardView bookcover,
      @NonNull TextView bookname, @NonNull ImageView bookphoto,
      @NonNull RelativeLayout clickButton, @NonNull RelativeLayout ll1, @NonNull LinearLayout ll2,
      @NonNull RatingBar rBar, @NonNull RelativeLayout ratingBarLayout) {
    this.rootView = rootView;
    this.authorname = authorname;
    this.bggray = bggray;
    this.bookLanguage = bookLanguage;
    this.bookcover = bookcover;
    this.bookname = bookname;
    this.bookphoto = bookphoto;
    this.clickButton = clickButton;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.rBar = rBar;
    this.ratingBarLayout = ratingBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBookOfAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root, so list items
    // should use the three-argument form with their container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBookOfAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is left to
    // the addView below, so attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.single_book_of_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SingleBookOfAuthorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // id is reassigned before each lookup, so the lookup order decides which view is reported. If
    // both bookname and rBar are absent, the block is left at bookname and that is the name in the
    // message.
    missingId: {
      id = R.id.authorname;
      TextView authorname = ViewBindings.findChildViewById(rootView, id);
      if (authorname == null) {
        break missingId;
      }

      id = R.id.bggray;
      View bggray = ViewBindings.findChildViewById(rootView, id);
      if (bggray == null) {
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

      // The root is cast rather than looked up, because findChildViewById searches below rootView
      // and would not return the root itself. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.ll1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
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

      // clickButton fills two parameters: the root and the clickButton field.
      return new SingleBookOfAuthorBinding(clickButton, authorname, bggray,
          bookLanguage, bookcover, bookname, bookphoto, clickButton, ll1, ll2, rBar,
          ratingBarLayout);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    // getResourceName expands it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
