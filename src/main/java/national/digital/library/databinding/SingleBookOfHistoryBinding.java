/*
 * Binds the single_book_of_history view tree to typed public fields, including a nested
 * ProgressLayoutBinding for the line_progress view. inflate builds the tree from the layout
 * resource and hands its root to bind. bind resolves each required child by ID in a fixed order
 * and wraps line_progress in its own binding before calling the private constructor. The root
 * RelativeLayout is stored both as rootView and as clickButton. A missing child makes bind throw,
 * so a returned binding has all fields set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleBookOfHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorname;

  @NonNull
  public final RelativeLayout bookDesign;

  @NonNull
  public final CardView bookbg;

  @NonNull
  public final CardView bookcover;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final ImageView bookphoto;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout clickButton;

  @NonNull
  public final TextView completeBook;

  @NonNull
  public final ImageView deleteBook;

  /**
   * Holds a binding object rather than the raw view, so the progress layout's children are reached
   * through this object's fields.
   */
  @NonNull
  public final ProgressLayoutBinding lineProgress;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView markAsComplete;

  private SingleBookOfHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorname, @NonNull RelativeLayout bookDesign, @NonNull CardView bookbg,
      @NonNull CardView bookcover, @NonNull TextView bookname, @NonNull ImageView bookphoto,
      @NonNull RelativeLayout clickButton, @NonNull TextView completeBook,
      @NonNull ImageView deleteBook, @NonNull ProgressLayoutBinding lineProgress,
      @NonNull LinearLayout ll4, @NonNull TextView markAsComplete) {
    this.rootView = rootView;
    this.authorname = authorname;
    this.bookDesign = bookDesign;
    this.bookbg = bookbg;
    this.bookcover = bookcover;
    this.bookname = bookname;
    this.bookphoto = bookphoto;
    this.clickButton = clickButton;
    this.completeBook = completeBook;
    this.deleteBook = deleteBook;
    this.lineProgress = lineProgress;
    this.ll4 = ll4;
    this.markAsComplete = markAsComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBookOfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; pass the
    // container through the other overload when adding to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBookOfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.single_book_of_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported only after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static SingleBookOfHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // The lookup order decides which ID is reported. If both complete_book and ll4 are missing, id
    // still holds complete_book when the block is left, and that name appears in the message.
    missingId: {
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

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of another type fails here with ClassCastException.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.complete_book;
      TextView completeBook = ViewBindings.findChildViewById(rootView, id);
      if (completeBook == null) {
        break missingId;
      }

      id = R.id.delete_book;
      ImageView deleteBook = ViewBindings.findChildViewById(rootView, id);
      if (deleteBook == null) {
        break missingId;
      }

      id = R.id.line_progress;
      View lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }
      // This runs before ll4 and mark_as_complete are looked up, so anything
      // ProgressLayoutBinding.bind throws leaves this method before those checks.
      ProgressLayoutBinding binding_lineProgress = ProgressLayoutBinding.bind(lineProgress);

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.mark_as_complete;
      TextView markAsComplete = ViewBindings.findChildViewById(rootView, id);
      if (markAsComplete == null) {
        break missingId;
      }

      // clickButton fills both the root slot and the clickButton field.
      return new SingleBookOfHistoryBinding(clickButton, authorname, bookDesign,
          bookbg, bookcover, bookname, bookphoto, clickButton, completeBook, deleteBook,
          binding_lineProgress, ll4, markAsComplete);
    }
    // id still holds the first ID that was not found. getResourceName expands it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
