/*
 * Holds references to the views of the register_2_signin layout so callers can use them without
 * repeated lookups. The two inflate methods build the layout from XML and then call bind, and bind
 * can also be called on a root that is already inflated. bind looks up 18 child views by id in a
 * fixed order. It builds the binding only if all 18 are found, and otherwise throws naming the
 * first absent view. The instance only stores references: it never changes or re-checks the views
 * after construction.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

@SuppressWarnings("all")
public final class Register2SigninBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it is given to RelativeLayout,
   * so the layout's outermost element must be that type.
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
  public final AppCompatButton googlebutton;

  @NonNull
  public final AppCompatButton guestUser;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView orContinueWithTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final TextView paswwordError;

  @NonNull
  public final CheckBox rememberMeCheckBox;

  /**
   * Typed as a RelativeLayout rather than a button, so code that uses it works through View-level
   * calls such as click listeners; it has a separate id from signinbtn below, which is a TextView.
   */
  @NonNull
  public final RelativeLayout signInButton;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final TextView signinbtn;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final AppCompatButton testButton;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private Register2SigninBinding(@NonNull RelativeLayout rootView, @NonNull TextView emailError,
      @NonNull ImageView eyeOff, @NonNull ImageView eyeOn, @NonNull AppCompatButton googlebutton,
      @NonNull AppCompatButton guestUser, @NonNull ImageView logoImageView,
      @NonNull TextView orContinueWithTextView, @NonNull EditText passwordEditText,
      @NonNull RelativeLayout passwordLayout, @NonNull TextView paswwordError,
      @NonNull CheckBox rememberMeCheckBox, @NonNull RelativeLayout signInButton,
      @NonNull TextView signUpTextView, @NonNull TextView signinbtn,
      @NonNull TextView subtitleTextView, @NonNull AppCompatButton testButton,
      @NonNull EditText usernameEditText, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.emailError = emailError;
    this.eyeOff = eyeOff;
    this.eyeOn = eyeOn;
    this.googlebutton = googlebutton;
    this.guestUser = guestUser;
    this.logoImageView = logoImageView;
    this.orContinueWithTextView = orContinueWithTextView;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.paswwordError = paswwordError;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.signInButton = signInButton;
    this.signUpTextView = signUpTextView;
    this.signinbtn = signinbtn;
    this.subtitleTextView = subtitleTextView;
    this.testButton = testButton;
    this.usernameEditText = usernameEditText;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, so a view found through getRoot is the same one the fields
    // point into.
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static Register2SigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Register2SigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; passing the parent
    // still lets the inflater build layout params for the root from its XML attributes.
    View root = inflater.inflate(R.layout.register_2_signin, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static Register2SigninBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path below; the block ends in a return, so
    // falling out of it normally cannot happen.
    missingId: {
      // Lookup order decides which view is reported: if emailError and eyeOff are both absent, id
      // is left at R.id.emailError and only that name appears in the exception.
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

      id = R.id.googlebutton;
      AppCompatButton googlebutton = ViewBindings.findChildViewById(rootView, id);
      if (googlebutton == null) {
        break missingId;
      }

      // The resource id is guest_user while the field is guestUser; the exception reports the
      // resource name, not the field name.
      id = R.id.guest_user;
      AppCompatButton guestUser = ViewBindings.findChildViewById(rootView, id);
      if (guestUser == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.orContinueWithTextView;
      TextView orContinueWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (orContinueWithTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.paswwordError;
      TextView paswwordError = ViewBindings.findChildViewById(rootView, id);
      if (paswwordError == null) {
        break missingId;
      }

      id = R.id.rememberMeCheckBox;
      CheckBox rememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.signInButton;
      RelativeLayout signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpTextView;
      TextView signUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTextView == null) {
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

      id = R.id.testButton;
      AppCompatButton testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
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

      // The cast happens only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view error.
      return new Register2SigninBinding((RelativeLayout) rootView, emailError, eyeOff, eyeOn,
          googlebutton, guestUser, logoImageView, orContinueWithTextView, passwordEditText,
          passwordLayout, paswwordError, rememberMeCheckBox, signInButton, signUpTextView,
          signinbtn, subtitleTextView, testButton, usernameEditText, welcomeTextView);
    }
    // getResourceName returns the full package:type/entry form, so a missing eyeOn yields a
    // message ending in id/eyeOn.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view fails the whole bind, so a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
