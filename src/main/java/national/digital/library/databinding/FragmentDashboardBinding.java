/*
 * Binds the fragment_dashboard layout to seven final fields. Its RelativeLayout root holds a
 * RecyclerView, two progress bars, and a no-data box with an image, a title and a message. Both
 * inflate overloads hand the tree to bind, which resolves every child by ID in declaration order
 * and throws naming the first missing ID. The holder sets no content or visibility on any view.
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

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.bookshelf_progressBar, the same ID resource the bookshelf binding uses. Each
   * lookup is scoped to its own root, so the shared ID does not clash.
   */
  @NonNull
  public final ProgressBar bookshelfProgressBar;

  @NonNull
  public final ProgressBar bottomprogressbar;

  /**
   * The box and its image, title and message are each looked up from the root on their own, so
   * they are four separate references.
   */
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

  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bookshelfProgressBar, @NonNull ProgressBar bottomprogressbar,
      @NonNull LinearLayout noDataBox, @NonNull ImageView noDataImage,
      @NonNull TextView noDataMessage, @NonNull TextView noDataTitle,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.bookshelfProgressBar = bookshelfProgressBar;
    this.bottomprogressbar = bottomprogressbar;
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
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeLayout itself. Attaching then happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    // The seven lookups run in a fixed order. If no_data_title and recyclerview were both missing,
    // id would hold no_data_title and only that name would be reported.
    missingId: {
      id = R.id.bookshelf_progressBar;
      ProgressBar bookshelfProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfProgressBar == null) {
        break missingId;
      }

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

      // Two ProgressBars and two TextViews share types, so their positions here must match the
      // constructor's parameters. The cast needs a RelativeLayout root.
      return new FragmentDashboardBinding((RelativeLayout) rootView, bookshelfProgressBar,
          bottomprogressbar, noDataBox, noDataImage, noDataMessage, noDataTitle, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
