/*
 * Wraps an inflated single_book_activity layout and exposes its text, card, image and circle
 * views, plus a nested ProgressLayoutBinding for the line_progress child. The root RelativeLayout
 * serves as both the root and clickButton. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves seven child ids in a fixed order and throws on the first missing one. The
 * line_progress view is then wrapped by ProgressLayoutBinding.bind before the binding is built.
 * Fields and lookup order match SingleBookBinding; only the inflated layout differs.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleBookActivityBinding implements ViewBinding {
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
  public final FrameLayout circleBackground;

  @NonNull
  public final RelativeLayout clickButton;

  @NonNull
  public final ImageView headphoneIcon;

  /**
   * Holds a binding for the line_progress subtree rather than the raw view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ProgressLayoutBinding lineProgress;

  private SingleBookActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorname, @NonNull CardView bookbg, @NonNull CardView bookcover,
      @NonNull TextView bookname, @NonNull ImageView bookphoto,
      @NonNull FrameLayout circleBackground, @NonNull RelativeLayout clickButton,
      @NonNull ImageView headphoneIcon, @NonNull ProgressLayoutBinding lineProgress) {
    this.rootView = rootView;
    this.authorname = authorname;
    this.bookbg = bookbg;
    this.bookcover = bookcover;
    this.bookname = bookname;
    this.bookphoto = bookphoto;
    this.circleBackground = circleBackground;
    this.clickButton = clickButton;
    this.headphoneIcon = headphoneIcon;
    this.lineProgress = lineProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params. Adding happens below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_book_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBookActivityBinding bind(@NonNull View rootView) {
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

      id = R.id.circleBackground;
      FrameLayout circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. If circleBackground is found but the root
      // is not a RelativeLayout, ClassCastException is thrown before headphoneIcon is checked.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.headphoneIcon;
      ImageView headphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon == null) {
        break missingId;
      }

      id = R.id.line_progress;
      // Looked up as a plain View because it is handed whole to ProgressLayoutBinding.bind. It is
      // the last id checked, so a missing line_progress is reported only after the other six are
      // found.
      View lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_lineProgress = ProgressLayoutBinding.bind(lineProgress);

      // clickButton appears twice, as the root and as the clickButton field, so both name the same
      // RelativeLayout.
      return new SingleBookActivityBinding(clickButton, authorname, bookbg,
          bookcover, bookname, bookphoto, circleBackground, clickButton, headphoneIcon,
          binding_lineProgress);
    }
    // id is the first id whose lookup returned null. For example, if bookphoto is missing, the
    // message names bookphoto and circleBackground is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
