/*
 * Wraps an inflated single_author layout and exposes the author name, book name, two cards and the
 * book photo as fields. The root RelativeLayout doubles as clickButton and is also returned by
 * getRoot. The inflate overloads inflate single_author and pass the view to bind. bind checks the
 * five child ids in a fixed order and throws on the first absent one, naming it. The root cast
 * happens only after every lookup succeeds.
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

public final class SingleAuthorBinding implements ViewBinding {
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

  private SingleAuthorBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorname,
      @NonNull CardView bookbg, @NonNull CardView bookcover, @NonNull TextView bookname,
      @NonNull ImageView bookphoto, @NonNull RelativeLayout clickButton) {
    this.rootView = rootView;
    this.authorname = authorname;
    this.bookbg = bookbg;
    this.bookcover = bookcover;
    this.bookname = bookname;
    this.bookphoto = bookphoto;
    this.clickButton = clickButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives correct layout params. The explicit
    // addView then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAuthorBinding bind(@NonNull View rootView) {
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

      // Cast only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      // clickButton is passed both as the root and as the clickButton field, so the two are the
      // same object.
      return new SingleAuthorBinding(clickButton, authorname, bookbg, bookcover,
          bookname, bookphoto, clickButton);
    }
    // id is the last id assigned before the break. If authorname, bookbg and bookcover exist but
    // bookname does not, the message names bookname and bookphoto is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
