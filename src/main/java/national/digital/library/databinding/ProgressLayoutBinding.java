/*
 * Binds progress_layout: a LinearLayout root with two child LinearLayouts, done and remain.
 * inflate builds the tree and calls bind, which finds both children and throws a
 * NullPointerException naming the first missing one. The root is exposed both through getRoot()
 * and as progress.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final LinearLayout remain;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout done,
      @NonNull LinearLayout progress, @NonNull LinearLayout remain) {
    this.rootView = rootView;
    this.done = done;
    this.progress = progress;
    this.remain = remain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment happens only in the next step when asked.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done;
      LinearLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // progress is the root itself, taken by cast rather than looked up. It occupies both the
      // rootView slot and the progress slot in the constructor call below.
      LinearLayout progress = (LinearLayout) rootView;

      id = R.id.remain;
      LinearLayout remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
        break missingId;
      }

      return new ProgressLayoutBinding(progress, done, progress, remain);
    }
    // If done is missing, the message names done even when remain is missing too, since remain is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
