/*
 * Wraps the activity_login layout in a typed holder with thirteen required child views. These
 * include the email EditText, the send-OTP Button, the Google sign-in row and several
 * LinearLayouts. inflate builds the view tree and passes it to bind. bind fetches each child by ID
 * in the order of the fields and stops at the first one that is missing. Because the constructor
 * is private and reached only from bind, a caller holding an instance can rely on every field
 * being non-null.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView appName;

  public final TextView createAccount;

  public final EditText emailInput;

  public final TextView emailLabel;

  public final ImageView footerImage;

  public final ImageView googleIcon;

  public final LinearLayout googleLayout;

  public final LinearLayout ll2;

  public final LinearLayout ll3;

  public final ImageView logoImage;

  public final Button sendOtpButton;

  public final TextView signInDivider;

  public final LinearLayout socialLoginLayout;

  /**
   * Private so that instances come only from bind, after all thirteen lookups have succeeded. The
   * argument order here must match the call at the end of bind, since several parameters share a
   * type and a swap would compile.
   */
  private ActivityLoginBinding(RelativeLayout rootView, TextView appName, TextView createAccount,
      EditText emailInput, TextView emailLabel, ImageView footerImage, ImageView googleIcon,
      LinearLayout googleLayout, LinearLayout ll2, LinearLayout ll3, ImageView logoImage,
      Button sendOtpButton, TextView signInDivider, LinearLayout socialLoginLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.createAccount = createAccount;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.footerImage = footerImage;
    this.googleIcon = googleIcon;
    this.googleLayout = googleLayout;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.logoImage = logoImage;
    this.sendOtpButton = sendOtpButton;
    this.signInDivider = signInDivider;
    this.socialLoginLayout = socialLoginLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot build layout params for the root, so layout_
   * attributes on the layout's root element are not applied. This suits use as an activity content
   * view, where setContentView supplies them.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // Example: if appName and createAccount are found but emailInput is absent, id is set to
    // R.id.emailInput and the break skips the remaining ten lookups and the constructor. The
    // exception then names emailInput, even if later views such as ll2 are also missing.
    missingId: {
      TextView appName = ViewBindings.findChildViewById(rootView, R.id.appName);
      if (appName == null) {
        id = R.id.appName;
        break missingId;
      }
      TextView createAccount = ViewBindings.findChildViewById(rootView, R.id.createAccount);
      if (createAccount == null) {
        id = R.id.createAccount;
        break missingId;
      }
      EditText emailInput = ViewBindings.findChildViewById(rootView, R.id.emailInput);
      if (emailInput == null) {
        id = R.id.emailInput;
        break missingId;
      }
      TextView emailLabel = ViewBindings.findChildViewById(rootView, R.id.emailLabel);
      if (emailLabel == null) {
        id = R.id.emailLabel;
        break missingId;
      }
      ImageView footerImage = ViewBindings.findChildViewById(rootView, R.id.footerImage);
      if (footerImage == null) {
        id = R.id.footerImage;
        break missingId;
      }
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, R.id.googleIcon);
      if (googleIcon == null) {
        id = R.id.googleIcon;
        break missingId;
      }
      LinearLayout googleLayout = ViewBindings.findChildViewById(rootView, R.id.googleLayout);
      if (googleLayout == null) {
        id = R.id.googleLayout;
        break missingId;
      }
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, R.id.ll2);
      if (ll2 == null) {
        id = R.id.ll2;
        break missingId;
      }
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, R.id.ll3);
      if (ll3 == null) {
        id = R.id.ll3;
        break missingId;
      }
      ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
      if (logoImage == null) {
        id = R.id.logoImage;
        break missingId;
      }
      // findChildViewById casts the found view to the variable's type without checking it. If the
      // view with this ID is not a Button, the assignment throws ClassCastException rather than
      // yielding null.
      Button sendOtpButton = ViewBindings.findChildViewById(rootView, R.id.sendOtpButton);
      if (sendOtpButton == null) {
        id = R.id.sendOtpButton;
        break missingId;
      }
      TextView signInDivider = ViewBindings.findChildViewById(rootView, R.id.signInDivider);
      if (signInDivider == null) {
        id = R.id.signInDivider;
        break missingId;
      }
      LinearLayout socialLoginLayout = ViewBindings.findChildViewById(rootView, R.id.socialLoginLayout);
      if (socialLoginLayout == null) {
        id = R.id.socialLoginLayout;
        break missingId;
      }
      // Reached only when all thirteen lookups returned non-null views. The cast requires the
      // layout's root element to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, appName, createAccount, emailInput,
          emailLabel, footerImage, googleIcon, googleLayout, ll2, ll3, logoImage, sendOtpButton,
          signInDivider, socialLoginLayout);
    }
    // getResourceName gives the full package:type/entry name of the ID, which makes the
    // NullPointerException message point at the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
