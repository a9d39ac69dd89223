/*
 * Binds the single_book_old view tree to typed public fields, with the line_progress view wrapped
 * in a nested ProgressLayoutBinding. inflate builds the tree and passes its root to bind. bind
 * checks six child IDs in a fixed order, casts the root, and only then builds the instance. The
 * root doubles as clickButton. A missing child makes bind throw rather than return a partial
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleBookOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorname;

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

  /**
   * Holds a binding object rather than the raw view, so the progress layout's children are reached
   * through its fields.
   */
  @NonNull
  public final ProgressLayoutBinding lineProgress;

  private SingleBookOldBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorname,
      @NonNull CardView bookbg, @NonNull CardView bookcover, @NonNull TextView bookname,
      @NonNull ImageView bookphoto, @NonNull RelativeLayout clickButton,
      @NonNull ProgressLayoutBinding lineProgress) {
    this.rootView = rootView;
    this.authorname = authorname;
    this.bookbg = bookbg;
    this.bookcover = bookcover;
    this.bookname = bookname;
    this.bookphoto = bookphoto;
    this.clickButton = clickButton;
    this.lineProgress = lineProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBookOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped; use the three-argument form for
    // items placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBookOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the addView below, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.single_book_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBookOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // The order sets which ID is reported. If bookcover and line_progress are both missing, the
    // message names bookcover.
    missingId: {
      id = R.id.authorname;
      TextView authorname = ViewBindings.findChildViewById(rootView, id);
      if (authorname == null) {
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

      // The root is cast rather than found by ID, because findChildViewById searches below
      // rootView. A root of another type throws ClassCastException.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.line_progress;
      View lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }
      // Whatever ProgressLayoutBinding.bind throws propagates out of this method unchanged.
      ProgressLayoutBinding binding_lineProgress = ProgressLayoutBinding.bind(lineProgress);

      return new SingleBookOldBinding(clickButton, authorname, bookbg, bookcover,
          bookname, bookphoto, clickButton, binding_lineProgress);
    }
    // id holds the first ID that was not found. getResourceName expands it into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
