/*
 * Binds the fragment_listview layout, a FrameLayout root with one RecyclerView child, and exposes
 * the root a second time as the tabcontent field. bind looks up only the RecyclerView by ID. The
 * FrameLayout comes from casting the view that was passed in.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

/**
 * A view binding class for the layout file `fragment_listview.xml`.
 */
public final class FragmentListviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final FrameLayout tabcontent;

  private FragmentListviewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listView,
      @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.listView = listView;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_listview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is the only required lookup, so its ID is the only one that can appear in
      // the error below.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a FrameLayout, before any binding is
      // built.
      FrameLayout tabcontent = (FrameLayout) rootView;

      // tabcontent is rootView itself, so getRoot and the field return the same FrameLayout.
      return new FragmentListviewBinding(tabcontent, listView, tabcontent);
    }
    // Reached only when the list_view lookup returned null; getResourceName turns the integer ID
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
