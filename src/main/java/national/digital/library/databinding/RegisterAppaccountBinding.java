/*
 * Binds the views of the register_appaccount layout to typed final fields, so callers reach the
 * username and password inputs, the eye icons, the privacy check box and the sign-in and sign-up
 * controls without repeated lookups. Both inflate overloads end in bind, and callers can also pass
 * an already inflated root straight to bind. bind resolves each required child by resource ID and
 * either returns a fully populated instance or throws, so a constructed binding never holds a null
 * field. The instance keeps only these view references and never changes them after construction.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class RegisterAppaccountBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind passes this same RelativeLayout object here and as rr1, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ImageView eyeOff;

  @NonNull
  public final ImageView eyeOn;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final LinearLayout privacyAgreementLayout;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final TextView privacyPolicyTextView;

  /**
   * Same object as rootView: bind obtains it by casting the root, not by ID lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout rr1;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final RelativeLayout signUpButton;

  @NonNull
  public final TextView signinbtn;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private RegisterAppaccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView emailError,
      @NonNull ImageView eyeOff, @NonNull ImageView eyeOn, @NonNull ImageView logoImageView,
      @NonNull EditText passwordEditText, @NonNull TextView passwordError,
      @NonNull RelativeLayout passwordLayout, @NonNull LinearLayout privacyAgreementLayout,
      @NonNull CheckBox privacyCheckBox, @NonNull TextView privacyPolicyTextView,
      @NonNull RelativeLayout rr1, @NonNull TextView signInTextView,
      @NonNull RelativeLayout signUpButton, @NonNull TextView signinbtn,
      @NonNull TextView subtitleTextView, @NonNull EditText usernameEditText,
      @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.emailError = emailError;
    this.eyeOff = eyeOff;
    this.eyeOn = eyeOn;
    this.logoImageView = logoImageView;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
    this.passwordLayout = passwordLayout;
    this.privacyAgreementLayout = privacyAgreementLayout;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.rr1 = rr1;
    this.signInTextView = signInTextView;
    this.signUpButton = signUpButton;
    this.signinbtn = signinbtn;
    this.subtitleTextView = subtitleTextView;
    this.usernameEditText = usernameEditText;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout parameters from any
   * container.
   */
  @NonNull
  public static RegisterAppaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent only supplies layout parameters for the
   * root; when attachToParent is true the root is added with addView, so parent must then be
   * non-null or a NullPointerException follows.
   */
  @NonNull
  public static RegisterAppaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_appaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAppaccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break leaves the labeled block with it still set,
    // and the code after the block turns it into a name for the error.
    int id;
    // Lookups run in the order written and stop at the first absent view, so only that one is
    // reported: a layout lacking both eyeOn and signinbtn fails naming eyeOn.
    missingId: {
      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.eyeOff;
      ImageView eyeOff = ViewBindings.findChildViewById(rootView, id);
      if (eyeOff == null) {
        break missingId;
      }

      id = R.id.eyeOn;
      ImageView eyeOn = ViewBindings.findChildViewById(rootView, id);
      if (eyeOn == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.privacyAgreementLayout;
      LinearLayout privacyAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementLayout == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here only after the ten earlier lookups have succeeded.
      RelativeLayout rr1 = (RelativeLayout) rootView;

      id = R.id.signInTextView;
      TextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      RelativeLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signinbtn;
      TextView signinbtn = ViewBindings.findChildViewById(rootView, id);
      if (signinbtn == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // rr1 appears twice, once as the private root and once as the public rr1 field.
      return new RegisterAppaccountBinding(rr1, emailError, eyeOff, eyeOn,
          logoImageView, passwordEditText, passwordError, passwordLayout, privacyAgreementLayout,
          privacyCheckBox, privacyPolicyTextView, rr1, signInTextView, signUpButton, signinbtn,
          subtitleTextView, usernameEditText, welcomeTextView);
    }
    // getResourceName returns the full package:type/entry name of the failing ID, so the message
    // points at one view; the failure is thrown as NullPointerException though nothing null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
