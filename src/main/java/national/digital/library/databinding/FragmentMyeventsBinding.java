/*
 * Binds the fragment_myevents layout, a RelativeLayout root, to eight typed child views. They are
 * a bottom progress bar, a loading box with its message, a no-data box with image, title and
 * message, and a RecyclerView. Callers get a binding either from inflate, which inflates the
 * layout and can attach it to a parent, or from bind on an existing view. bind resolves the
 * children in a fixed order and throws on the first one that is absent, so a returned binding
 * never holds a null child.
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
 * A view binding class for the layout file `fragment_myevents.xml`.
 */
public final class FragmentMyeventsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout.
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
   * Only bind calls this, after all eight lookups have succeeded; the arguments are stored as
   * given.
   */
  private FragmentMyeventsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMyeventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is outside any view
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyeventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that inflate returns the layout root, not parent; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_myevents, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent; otherwise
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyeventsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so that the error path can name the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.bottomprogressbar;
      // Order matters only for reporting: the first absent view in this sequence is the one named
      // in the exception.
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentMyeventsBinding((RelativeLayout) rootView, bottomprogressbar, loadingLayout,
          loadingMessage, noDataBox, noDataImage, noDataMessage, noDataTitle, recyclerview);
    }
    // getResourceName yields the package:type/entry name for the failing ID, which is then joined
    // to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
