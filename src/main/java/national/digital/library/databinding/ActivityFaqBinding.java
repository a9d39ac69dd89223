/*
 * Wraps the activity_faq layout in a typed holder. inflate builds the view tree and passes it to
 * bind. bind looks up four required children in a fixed order: the RecyclerView, the
 * NestedScrollView, the ProgressBar and the included toolbar. Only when all four are found does it
 * build the holder. The toolbar is not stored as a plain view: its found view is handed to
 * ToolbarBinding.bind, so code reaches the toolbar's own children through the toolbar field.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityFaqBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView faqrecycler;

  public final NestedScrollView nestedscrollview;

  public final ProgressBar progressbar;

  public final ToolbarBinding toolbar;

  private ActivityFaqBinding(LinearLayout rootView, RecyclerView faqrecycler,
      NestedScrollView nestedscrollview, ProgressBar progressbar, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.faqrecycler = faqrecycler;
    this.nestedscrollview = nestedscrollview;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFaqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFaqBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaqBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup record its ID and jump straight to the throw after
    // the block. The lookups stop at the first missing view, so the error names only that one ID
    // even if several are absent.
    missingId: {
      RecyclerView faqrecycler = ViewBindings.findChildViewById(rootView, R.id.faqrecycler);
      if (faqrecycler == null) {
        id = R.id.faqrecycler;
        break missingId;
      }
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, R.id.nestedscrollview);
      if (nestedscrollview == null) {
        id = R.id.nestedscrollview;
        break missingId;
      }
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }
      // The toolbar is looked up as a plain View because its ID marks an included layout. The next
      // line converts it into its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      return new ActivityFaqBinding((LinearLayout) rootView, faqrecycler, nestedscrollview,
          progressbar, binding_toolbar);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
