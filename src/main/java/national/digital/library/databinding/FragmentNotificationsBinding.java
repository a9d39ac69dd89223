/*
 * Binds the fragment_notifications layout, a RelativeLayout root, to seven typed children. They
 * are a bottom progress bar, a no-data box with its button, image, title and message, and a
 * RecyclerView. The inflate overloads produce the root view and pass it to bind. bind looks each
 * child up by ID in a fixed order and throws on the first one missing, so every field of a
 * returned binding is set.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A view binding class for the layout file `fragment_notifications.xml`.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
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

  /**
   * Called only from bind after all seven lookups succeeded; it stores the references without
   * further checks.
   */
  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bottomprogressbar, @NonNull LinearLayout noDataBox,
      @NonNull Button noDataButton, @NonNull ImageView noDataImage,
      @NonNull TextView noDataMessage, @NonNull TextView noDataTitle,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.bottomprogressbar = bottomprogressbar;
    this.noDataBox = noDataBox;
    this.noDataButton = noDataButton;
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
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back outside any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the layout root instead of parent; the optional attach
    // follows by hand.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so both arguments
      // must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path reports the view that was missing.
    int id;
    missingId: {
      id = R.id.bottomprogressbar;
      // Only the first null in this sequence is reported; later views are not checked once one
      // lookup fails.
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

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, bottomprogressbar,
          noDataBox, noDataButton, noDataImage, noDataMessage, noDataTitle, recyclerview);
    }
    // getResourceName turns the stored ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
