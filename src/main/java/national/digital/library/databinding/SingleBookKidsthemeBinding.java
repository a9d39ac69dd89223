/*
 * Wraps an inflated single_book_kidstheme layout and exposes the author and book text, two cards,
 * the book photo and a nested ProgressLayoutBinding for line_progress. The root RelativeLayout
 * serves as both the root and clickButton. The inflate overloads inflate the layout and hand it to
 * bind. bind checks the child ids in a fixed order and throws naming the first missing one.
 * line_progress is found as a plain view and wrapped by ProgressLayoutBinding.bind before
 * construction. Unlike the single_book layout, it has no circle background or headphone icon.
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

public final class SingleBookKidsthemeBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout clickButton;

  /**
   * Holds the nested binding made from the line_progress view rather than the view itself.
   */
  @NonNull
  public final ProgressLayoutBinding lineProgress;

  private SingleBookKidsthemeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorname, @NonNull CardView bookbg, @NonNull CardView bookcover,
      @NonNull TextView bookname, @NonNull ImageView bookphoto,
      @NonNull RelativeLayout clickButton, @NonNull ProgressLayoutBinding lineProgress) {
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
  public static SingleBookKidsthemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are taken from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBookKidsthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent supplies only layout params. addView below runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.single_book_kidstheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBookKidsthemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The root is cast after bookphoto is found and before line_progress is searched for. A
      // non-RelativeLayout root throws ClassCastException at this point.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.line_progress;
      // Typed as View because the whole subtree goes to ProgressLayoutBinding.bind next. It is
      // checked last, so it is reported missing only if all earlier views exist.
      View lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_lineProgress = ProgressLayoutBinding.bind(lineProgress);

      // clickButton is passed as both root and clickButton, so getRoot and the field return the
      // same RelativeLayout.
      return new SingleBookKidsthemeBinding(clickButton, authorname, bookbg,
          bookcover, bookname, bookphoto, clickButton, binding_lineProgress);
    }
    // id is the first id whose lookup returned null. If bookcover is missing, the message names
    // bookcover and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
