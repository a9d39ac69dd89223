/*
 * Binds recylerview_layout: a RelativeLayout root with a RecyclerView list, a search field, a
 * bottom progress bar, an empty-state group and an included toolbar. The empty-state group is made
 * of a box, image, title, message and button. inflate builds the tree and hands it to bind, which
 * resolves nine views by id. bind then binds the toolbar subtree with ToolbarBinding.bind and
 * nests that binding as a field. Any missing view stops bind with a NullPointerException naming
 * its id.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class RecylerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bottomprogressbar;

  @NonNull
  public final LinearLayout noDataBox;

  @NonNull
  public final Button noDataButton;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchBar;

  /**
   * Unlike the other fields, this is a binding object, not a view. Its own root and child views
   * come from ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private RecylerviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bottomprogressbar, @NonNull LinearLayout noDataBox,
      @NonNull Button noDataButton, @NonNull ImageView noDataImage, @NonNull TextView noDataMessage,
      @NonNull TextView noDataTitle, @NonNull RecyclerView recyclerview,
      @NonNull EditText searchBar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomprogressbar = bottomprogressbar;
    this.noDataBox = noDataBox;
    this.noDataButton = noDataButton;
    this.noDataImage = noDataImage;
    this.noDataMessage = noDataMessage;
    this.noDataTitle = noDataTitle;
    this.recyclerview = recyclerview;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecylerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.recylerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved from bottomprogressbar through search_bar, then toolbar. The first null
    // result ends the block, and its id is the one reported.
    missingId: {
      id = R.id.bottomprogressbar;
      ProgressBar bottomprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomprogressbar == null) {
        break missingId;
      }

      id = R.id.no_data_box;
      LinearLayout noDataBox = ViewBindings.findChildViewById(rootView, id);
      if (noDataBox == null) {
        break missingId;
      }

      id = R.id.no_data_button;
      Button noDataButton = ViewBindings.findChildViewById(rootView, id);
      if (noDataButton == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View, since only its id is required here. Its inner views
      // are checked by ToolbarBinding.bind next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call sits outside the break path, so any exception thrown by ToolbarBinding.bind
      // propagates directly instead of going through this method's message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new RecylerviewLayoutBinding((RelativeLayout) rootView, bottomprogressbar, noDataBox,
          noDataButton, noDataImage, noDataMessage, noDataTitle, recyclerview, searchBar,
          binding_toolbar);
    }
    // Builds the message from the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
