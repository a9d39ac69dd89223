/*
 * Binds register_1: a RelativeLayout root with an image and two AppCompatButtons. inflate creates
 * the tree and calls bind, which finds the three children by id. If any is absent, bind throws a
 * NullPointerException naming the first one missing. The root is exposed both through getRoot()
 * and as rr1.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class Register1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton guestUserButton;

  @NonNull
  public final ImageView imageView;

  /**
   * rr1 refers to the same object as the root view.
   */
  @NonNull
  public final RelativeLayout rr1;

  @NonNull
  public final AppCompatButton signinButton;

  private Register1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton guestUserButton, @NonNull ImageView imageView,
      @NonNull RelativeLayout rr1, @NonNull AppCompatButton signinButton) {
    this.rootView = rootView;
    this.guestUserButton = guestUserButton;
    this.imageView = imageView;
    this.rr1 = rr1;
    this.signinButton = signinButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Register1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Register1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.register_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Register1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run guest_user_button, imageView, signin_button. The first missing one is reported
      // and the rest are not checked.
      id = R.id.guest_user_button;
      AppCompatButton guestUserButton = ViewBindings.findChildViewById(rootView, id);
      if (guestUserButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rr1 is the root itself, taken by cast, so a root of another type fails with
      // ClassCastException rather than the missing-id error.
      RelativeLayout rr1 = (RelativeLayout) rootView;

      id = R.id.signin_button;
      AppCompatButton signinButton = ViewBindings.findChildViewById(rootView, id);
      if (signinButton == null) {
        break missingId;
      }

      // The same RelativeLayout fills both the rootView slot and the rr1 slot.
      return new Register1Binding(rr1, guestUserButton, imageView, rr1,
          signinButton);
    }
    // id still holds the lookup that returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
