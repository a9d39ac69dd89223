/*
 * Wraps an inflated single_book layout and exposes its author and book text, two cards, the photo,
 * the circle background, the headphone icon and a nested ProgressLayoutBinding for line_progress.
 * The root RelativeLayout is both the root and clickButton. The inflate overloads inflate
 * single_book and defer to bind. bind resolves each child id in a fixed order and throws on the
 * first missing one. The found line_progress view is wrapped by ProgressLayoutBinding.bind before
 * the binding is built.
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

public final class SingleBookBinding implements ViewBinding {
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
   * Stores the nested binding built from the line_progress view, not the view itself.
   */
  @NonNull
  public final ProgressLayoutBinding lineProgress;

  private SingleBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorname,
      @NonNull CardView bookbg, @NonNull CardView bookcover, @NonNull TextView bookname,
      @NonNull ImageView bookphoto, @NonNull FrameLayout circleBackground,
      @NonNull RelativeLayout clickButton, @NonNull ImageView headphoneIcon,
      @NonNull ProgressLayoutBinding lineProgress) {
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
  public static SingleBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The actual add is conditional and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBookBinding bind(@NonNull View rootView) {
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

      // The root is cast between lookups, so a non-RelativeLayout root throws ClassCastException
      // after circleBackground is found and before headphoneIcon is searched for.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.headphoneIcon;
      ImageView headphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon == null) {
        break missingId;
      }

      id = R.id.line_progress;
      // Found as a plain View because it is wrapped whole by ProgressLayoutBinding.bind on the
      // next step.
      View lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_lineProgress = ProgressLayoutBinding.bind(lineProgress);

      // clickButton fills both the root slot and the clickButton field, so getRoot returns the
      // same RelativeLayout as clickButton.
      return new SingleBookBinding(clickButton, authorname, bookbg, bookcover,
          bookname, bookphoto, circleBackground, clickButton, headphoneIcon, binding_lineProgress);
    }
    // id names the first absent view. If everything up to headphoneIcon exists but line_progress
    // does not, the message names line_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
