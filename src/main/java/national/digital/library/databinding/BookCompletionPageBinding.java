/*
 * Binds the views of the book_completion_page layout to typed fields, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every required child by id, wraps the toolbar child in its own
 * ToolbarBinding, and only then calls the private constructor. The first lookup that comes back
 * null ends bind with a NullPointerException naming that id, so a constructed instance never holds
 * a null field. The root itself is kept twice, as rootView and as rr1.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class BookCompletionPageBinding implements ViewBinding {
  /**
   * Holds the same object as rr1, because bind passes the cast root for both arguments; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bookDesign;

  @NonNull
  public final CardView bookbg;

  @NonNull
  public final CardView bookcover;

  @NonNull
  public final ImageView bookimage;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final AppCompatButton cancelCourse;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView congrationtv;

  @NonNull
  public final RelativeLayout rr1;

  @NonNull
  public final AppCompatButton shareWithFriends;

  @NonNull
  public final ImageView successparticlesimage;

  /**
   * Not a view but the nested binding built from the toolbar child, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatButton viewCourse;

  @NonNull
  public final KonfettiView viewKonfetti;

  private BookCompletionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookDesign, @NonNull CardView bookbg, @NonNull CardView bookcover,
      @NonNull ImageView bookimage, @NonNull TextView bookname, @NonNull AppCompatButton cancelCourse,
      @NonNull CardView cardView, @NonNull TextView congrationtv, @NonNull RelativeLayout rr1,
      @NonNull AppCompatButton shareWithFriends, @NonNull ImageView successparticlesimage,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatButton viewCourse,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.bookDesign = bookDesign;
    this.bookbg = bookbg;
    this.bookcover = bookcover;
    this.bookimage = bookimage;
    this.bookname = bookname;
    this.cancelCourse = cancelCourse;
    this.cardView = cardView;
    this.congrationtv = congrationtv;
    this.rr1 = rr1;
    this.shareWithFriends = shareWithFriends;
    this.successparticlesimage = successparticlesimage;
    this.toolbar = toolbar;
    this.viewCourse = viewCourse;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCompletionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCompletionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching. With
    // true, inflate would return the parent rather than the layout root, and bind would search
    // from the wrong view.
    View root = inflater.inflate(R.layout.book_completion_page, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCompletionPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first null, so the exception names only the
    // first missing view even when several are absent.
    missingId: {
      id = R.id.book_design;
      RelativeLayout bookDesign = ViewBindings.findChildViewById(rootView, id);
      if (bookDesign == null) {
        break missingId;
      }

      id = R.id.bookbg;
      CardView bookbg = ViewBindings.findChildViewById(rootView, id);
      if (bookbg == null) {
        break missingId;
      }

      id = R.id.bookcover;
      CardView bookcover = ViewBindings.findChildViewById(rootView, id);
      if (bookcover == null) {
        break missingId;
      }

      id = R.id.bookimage;
      ImageView bookimage = ViewBindings.findChildViewById(rootView, id);
      if (bookimage == null) {
        break missingId;
      }

      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.cancel_course;
      AppCompatButton cancelCourse = ViewBindings.findChildViewById(rootView, id);
      if (cancelCourse == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.congrationtv;
      TextView congrationtv = ViewBindings.findChildViewById(rootView, id);
      if (congrationtv == null) {
        break missingId;
      }

      // rr1 is not looked up: the root itself is cast, so bind must be given a RelativeLayout root
      // or the cast throws ClassCastException.
      RelativeLayout rr1 = (RelativeLayout) rootView;

      id = R.id.share_with_friends;
      AppCompatButton shareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareWithFriends == null) {
        break missingId;
      }

      id = R.id.successparticlesimage;
      ImageView successparticlesimage = ViewBindings.findChildViewById(rootView, id);
      if (successparticlesimage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and wrapped below, so only its presence is checked here; the
      // toolbar's inner views are handled by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_course;
      AppCompatButton viewCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      return new BookCompletionPageBinding(rr1, bookDesign, bookbg, bookcover,
          bookimage, bookname, cancelCourse, cardView, congrationtv, rr1, shareWithFriends,
          successparticlesimage, binding_toolbar, viewCourse, viewKonfetti);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. With
    // bookcover absent, id is R.id.bookcover, and getResourceName turns it into the
    // package:id/bookcover form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
