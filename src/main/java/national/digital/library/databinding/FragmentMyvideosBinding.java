/*
 * Binds the fragment_myvideos layout, a RelativeLayout root, to eight typed child views. They are
 * a bottom progress bar, a loading box with its message, a no-data box with image, title and
 * message, and a RecyclerView. inflate inflates the layout and can attach it to a parent, then
 * hands the root to bind, which callers may also call directly. bind resolves the children in a
 * fixed order and throws on the first absent one, so a returned binding never holds a null child.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A view binding class for the layout file `fragment_myvideos.xml`.
 */
public final class FragmentMyvideosBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bottomprogressbar;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final LinearLayout noDataBox;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so the only way to get an instance is through bind once every lookup has returned a
   * view.
   */
  private FragmentMyvideosBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bottomprogressbar, @NonNull LinearLayout loadingLayout,
      @NonNull TextView loadingMessage, @NonNull LinearLayout noDataBox,
      @NonNull ImageView noDataImage, @NonNull TextView noDataMessage,
      @NonNull TextView noDataTitle, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.bottomprogressbar = bottomprogressbar;
    this.loadingLayout = loadingLayout;
    this.loadingMessage = loadingMessage;
    this.noDataBox = noDataBox;
    this.noDataImage = noDataImage;
    this.noDataMessage = noDataMessage;
    this.noDataTitle = noDataTitle;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyvideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the returned root detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root itself rather than parent, and bind
    // relies on receiving that root.
    View root = inflater.inflate(R.layout.fragment_myvideos, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyvideosBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it holds exactly the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.bottomprogressbar;
      // The checks stop at the first null, so if several IDs are absent only the earliest in this
      // list shows up in the exception.
      ProgressBar bottomprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomprogressbar == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.no_data_box;
      LinearLayout noDataBox = ViewBindings.findChildViewById(rootView, id);
      if (noDataBox == null) {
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

      // Throws ClassCastException instead of building a binding if the root view is not a
      // RelativeLayout.
      return new FragmentMyvideosBinding((RelativeLayout) rootView, bottomprogressbar, loadingLayout,
          loadingMessage, noDataBox, noDataImage, noDataMessage, noDataTitle, recyclerview);
    }
    // Converts the failing integer ID into its package:type/entry resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
