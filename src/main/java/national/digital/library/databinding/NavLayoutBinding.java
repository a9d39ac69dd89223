/*
 * Holds typed references to the nav_layout views: one image and two text views under a
 * RelativeLayout root. Both inflate overloads build the view tree from the layout and pass it to
 * bind. bind looks up each required child by id and either returns a binding or throws. The fields
 * are set once in the private constructor and never reassigned, so a binding always points at the
 * single tree it was built from.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class NavLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleimg;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView username;

  private NavLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleimg,
      @NonNull TextView emailTxt, @NonNull TextView username) {
    this.rootView = rootView;
    this.circleimg = circleimg;
    this.emailTxt = emailTxt;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. Attaching happens in the next step, and only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that was not found.
    missingId: {
      id = R.id.circleimg;
      ImageView circleimg = ViewBindings.findChildViewById(rootView, id);
      if (circleimg == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new NavLayoutBinding((RelativeLayout) rootView, circleimg, emailTxt, username);
    }
    // Turns the numeric id into its full resource name. For example, a missing emailTxt gives a
    // message ending in the package-qualified id/emailTxt name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
