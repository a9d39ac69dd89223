/*
 * Inflates the books_section layout and binds a section header bar, its title and view-more
 * labels, and an inner RecyclerView under a LinearLayout root. inflate builds the tree and
 * delegates to bind, which resolves the four ids in order. bind builds the instance only when all
 * four are found, and otherwise throws NullPointerException naming the missing id.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class BooksSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is bound here; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView innerRecyclerView;

  @NonNull
  public final RelativeLayout sectionBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewMore;

  private BooksSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView innerRecyclerView, @NonNull RelativeLayout sectionBar,
      @NonNull TextView title, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.innerRecyclerView = innerRecyclerView;
    this.sectionBar = sectionBar;
    this.title = title;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false in the inflater so that the layout root, not the parent, reaches bind.
    // A true flag adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.books_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error below.
    int id;
    missingId: {
      id = R.id.inner_recyclerView;
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_bar;
      RelativeLayout sectionBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new BooksSectionBinding((LinearLayout) rootView, innerRecyclerView, sectionBar, title,
          viewMore);
    }
    // For example, a missing view_more yields the name national.digital.library:id/view_more in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
