/*
 * Binds the fragment_catalog layout to final typed fields: a FrameLayout holding three
 * RecyclerViews for groups, navigation and publications, plus a LinearLayout and a progress bar.
 * Both inflate overloads build the tree and delegate to bind. bind resolves the five children by
 * ID, then constructs the holder or throws naming the first ID absent.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Three fields share the RecyclerView type, so each is told apart only by the ID it was found
   * under: catalog_GroupList, catalog_NavigationList or catalog_PublicationsList.
   */
  @NonNull
  public final RecyclerView catalogGroupList;

  @NonNull
  public final LinearLayout catalogLinearLayout;

  @NonNull
  public final RecyclerView catalogNavigationList;

  @NonNull
  public final ProgressBar catalogProgressBar;

  @NonNull
  public final RecyclerView catalogPublicationsList;

  private FragmentCatalogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView catalogGroupList, @NonNull LinearLayout catalogLinearLayout,
      @NonNull RecyclerView catalogNavigationList, @NonNull ProgressBar catalogProgressBar,
      @NonNull RecyclerView catalogPublicationsList) {
    this.rootView = rootView;
    this.catalogGroupList = catalogGroupList;
    this.catalogLinearLayout = catalogLinearLayout;
    this.catalogNavigationList = catalogNavigationList;
    this.catalogProgressBar = catalogProgressBar;
    this.catalogPublicationsList = catalogPublicationsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the FrameLayout root. When attachToParent is true
    // the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    // If catalog_NavigationList and catalog_ProgressBar were both missing, the lookup would stop
    // at the navigation list and report only its ID.
    missingId: {
      id = R.id.catalog_GroupList;
      RecyclerView catalogGroupList = ViewBindings.findChildViewById(rootView, id);
      if (catalogGroupList == null) {
        break missingId;
      }

      id = R.id.catalog_LinearLayout;
      LinearLayout catalogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogLinearLayout == null) {
        break missingId;
      }

      id = R.id.catalog_NavigationList;
      RecyclerView catalogNavigationList = ViewBindings.findChildViewById(rootView, id);
      if (catalogNavigationList == null) {
        break missingId;
      }

      id = R.id.catalog_ProgressBar;
      ProgressBar catalogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (catalogProgressBar == null) {
        break missingId;
      }

      id = R.id.catalog_PublicationsList;
      RecyclerView catalogPublicationsList = ViewBindings.findChildViewById(rootView, id);
      if (catalogPublicationsList == null) {
        break missingId;
      }

      // Constructor arguments are positional and three are RecyclerViews, so their order here must
      // follow the constructor's parameters. The cast requires a FrameLayout root.
      return new FragmentCatalogBinding((FrameLayout) rootView, catalogGroupList,
          catalogLinearLayout, catalogNavigationList, catalogProgressBar, catalogPublicationsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
