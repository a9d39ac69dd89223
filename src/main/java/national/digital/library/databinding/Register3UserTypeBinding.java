/*
 * Binds the register_3_user_type layout, which exposes only a progress bar and the root layout.
 * The inflate methods build the layout and hand it to bind. bind checks only the progress bar by
 * id. It uses the root itself for the second field, so only a missing progress bar can produce the
 * not-found exception.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

@SuppressWarnings("all")
public final class Register3UserTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: the root layout's own id maps to this field, so both getRoot() and
   * rr1 return one view.
   */
  @NonNull
  public final RelativeLayout rr1;

  private Register3UserTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rr1) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rr1 = rr1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Register3UserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Register3UserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always runs on the inflated root itself;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.register_3_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Register3UserTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Only the progress bar is looked up, so id can only hold R.id.progressBar when the error path
    // runs.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed because the root cannot be absent; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rr1 = (RelativeLayout) rootView;

      // rr1 is passed twice, once as the root and once as the named field.
      return new Register3UserTypeBinding(rr1, progressBar, rr1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
