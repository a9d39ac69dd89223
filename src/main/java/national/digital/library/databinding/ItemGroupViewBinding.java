/*
 * Binds the item_group_view layout, whose CoordinatorLayout root holds a RecyclerView and an
 * included section that is itself bound as an ItemRecycleHorizontalBinding. inflate builds the
 * tree and defers to bind, which looks up both children and raises an exception naming the first
 * id it cannot find.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ItemGroupViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView groupViewGroupLinks;

  /**
   * A nested binding rather than a view, giving access to the header title, more button and list
   * inside the included section.
   */
  @NonNull
  public final ItemRecycleHorizontalBinding groupViewGroupPublications;

  private ItemGroupViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView groupViewGroupLinks,
      @NonNull ItemRecycleHorizontalBinding groupViewGroupPublications) {
    this.rootView = rootView;
    this.groupViewGroupLinks = groupViewGroupLinks;
    this.groupViewGroupPublications = groupViewGroupPublications;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupView_groupLinks;
      RecyclerView groupViewGroupLinks = ViewBindings.findChildViewById(rootView, id);
      if (groupViewGroupLinks == null) {
        break missingId;
      }

      id = R.id.groupView_groupPublications;
      // Fetched as a plain View because its type only matters to the nested bind call below.
      View groupViewGroupPublications = ViewBindings.findChildViewById(rootView, id);
      if (groupViewGroupPublications == null) {
        break missingId;
      }
      // Delegates to the nested bind, which throws its own exception if the included section lacks
      // any of its three required children.
      ItemRecycleHorizontalBinding binding_groupViewGroupPublications = ItemRecycleHorizontalBinding.bind(groupViewGroupPublications);

      // Throws ClassCastException when the root is not a CoordinatorLayout.
      return new ItemGroupViewBinding((CoordinatorLayout) rootView, groupViewGroupLinks,
          binding_groupViewGroupPublications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
