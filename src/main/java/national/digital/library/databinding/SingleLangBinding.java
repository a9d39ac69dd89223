/*
 * Binds the single_lang view tree to typed public fields. inflate builds the tree and passes its
 * root to bind. bind looks up three children by ID, casts the root to RelativeLayout, and builds
 * the instance. The root is exposed both by getRoot and as clickButton. A missing child makes bind
 * throw rather than return a partial binding.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleLangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorname;

  @NonNull
  public final CardView bookbg;

  @NonNull
  public final TextView bookname;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout clickButton;

  private SingleLangBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorname,
      @NonNull CardView bookbg, @NonNull TextView bookname,
      @NonNull RelativeLayout clickButton) {
    this.rootView = rootView;
    this.authorname = authorname;
    this.bookbg = bookbg;
    this.bookname = bookname;
    this.clickButton = clickButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored; pass the container through the
    // other overload for list items.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLangBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // If bookbg and bookname are both absent, the block is left at bookbg, and that is the ID
    // reported.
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

      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, because findChildViewById searches only below
      // rootView. A root of another type throws ClassCastException.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      // clickButton fills both the root slot and the clickButton field.
      return new SingleLangBinding(clickButton, authorname, bookbg, bookname,
          clickButton);
    }
    // id holds the ID that was not found. getResourceName expands it into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
