/*
 * Holds typed references to the dialog_progress layout: a ProgressBar and two TextViews under a
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind finds the three
 * views by ID and builds the holder, or throws NullPointerException naming the first ID it could
 * not find.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarPercent;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvProgressPercentage;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarPercent, @NonNull TextView tvHeading,
      @NonNull TextView tvProgressPercentage) {
    this.rootView = rootView;
    this.progressBarPercent = progressBarPercent;
    this.tvHeading = tvHeading;
    this.tvProgressPercentage = tvProgressPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand, so bind always receives the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being checked, so a miss leaves the block with it set. For example, if
    // tvHeading is missing, the message ends in id/tvHeading and tvProgressPercentage is never
    // looked up.
    missingId: {
      id = R.id.progressBarPercent;
      ProgressBar progressBarPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPercent == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvProgressPercentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogProgressBinding((LinearLayout) rootView, progressBarPercent, tvHeading,
          tvProgressPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
