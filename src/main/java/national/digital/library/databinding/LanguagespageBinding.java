/*
 * Binds the languagespage layout, a RelativeLayout root, to typed child views plus a nested
 * ToolbarBinding for an included toolbar. The inflate methods create the view and pass it to bind.
 * bind looks up each child by ID in order, stopping at the first missing one. For the toolbar it
 * finds the child view, then calls ToolbarBinding.bind on it and stores the result.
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

public final class LanguagespageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Unlike the other fields, toolbar holds a ToolbarBinding rather than a View; it is built from
   * the child found under the toolbar ID.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private LanguagespageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout noDataBox,
      @NonNull Button noDataButton, @NonNull ImageView noDataImage,
      @NonNull TextView noDataMessage, @NonNull TextView noDataTitle,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.noDataBox = noDataBox;
    this.noDataButton = noDataButton;
    this.noDataImage = noDataImage;
    this.noDataMessage = noDataMessage;
    this.noDataTitle = noDataTitle;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagespageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagespageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters; attachToParent true
    // with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.languagespage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagespageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a failure reports that view; with no_data_box
      // missing, the message names no_data_box even if later views are also missing.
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

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View, so the null check here only tests that a child
      // with this ID exists.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, and it receives the toolbar child as its
      // root.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new LanguagespageBinding((RelativeLayout) rootView, noDataBox, noDataButton,
          noDataImage, noDataMessage, noDataTitle, progressBar2, recyclerView, searchEditText,
          binding_toolbar);
    }
    // Reached only through a break; id names the first view, from no_data_box through toolbar,
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
