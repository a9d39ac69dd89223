/*
 * Binds the fragment_catalog_feed_list layout, a CoordinatorLayout holding a RecyclerView of
 * catalog feeds and a floating add button, to two final fields. inflate builds the tree and calls
 * bind, which finds both children by ID and throws a NullPointerException naming the first missing
 * one.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import national.digital.library.R;

public final class FragmentCatalogFeedListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton catalogFeedAddCatalogFab;

  @NonNull
  public final RecyclerView catalogFeedList;

  private FragmentCatalogFeedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton catalogFeedAddCatalogFab,
      @NonNull RecyclerView catalogFeedList) {
    this.rootView = rootView;
    this.catalogFeedAddCatalogFab = catalogFeedAddCatalogFab;
    this.catalogFeedList = catalogFeedList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own. A true attachToParent adds it
    // below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catalog_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogFeedListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    // The add button is looked up before the list, so when both are absent the message names
    // catalogFeed_addCatalogFab.
    missingId: {
      id = R.id.catalogFeed_addCatalogFab;
      FloatingActionButton catalogFeedAddCatalogFab = ViewBindings.findChildViewById(rootView, id);
      if (catalogFeedAddCatalogFab == null) {
        break missingId;
      }

      id = R.id.catalogFeed_list;
      RecyclerView catalogFeedList = ViewBindings.findChildViewById(rootView, id);
      if (catalogFeedList == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a CoordinatorLayout.
      return new FragmentCatalogFeedListBinding((CoordinatorLayout) rootView,
          catalogFeedAddCatalogFab, catalogFeedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
