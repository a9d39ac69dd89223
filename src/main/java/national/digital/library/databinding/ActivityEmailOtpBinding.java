/*
 * Binds the sixteen required children of the email-OTP layout under its RelativeLayout root, among
 * them four EditTexts etOtp1 to etOtp4, a Button, and the TextViews timerText and resendOTP.
 * inflate builds the view tree and passes its root to bind. bind searches each ID in turn and
 * either returns a complete binding or throws, naming the first absent one. The fields are public
 * and final, so callers read the views directly once bind has returned.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityEmailOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView emailId;

  /**
   * etOtp1 to etOtp4 are four separate views with their own IDs. Nothing in this class links them,
   * so moving between them is left to the caller.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView resendOTP;

  /**
   * Unlike in the edit-profile binding, submitButton here is a real Button, so shared code cannot
   * assume one type for that name.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerText;

  /**
   * There are seventeen parameters, many of the same type, including four EditTexts in a row. bind
   * must pass them in exactly this order, because a swap would compile and assign the wrong
   * fields.
   */
  private ActivityEmailOtpBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView createAccount, @NonNull ImageView editIcon, @NonNull TextView emailId,
      @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3,
      @NonNull EditText etOtp4, @NonNull ImageView footerImage, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll6, @NonNull ImageView logoImage,
      @NonNull TextView resendOTP, @NonNull Button submitButton, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.appName = appName;
    this.createAccount = createAccount;
    this.editIcon = editIcon;
    this.emailId = emailId;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.footerImage = footerImage;
    this.linearLayout5 = linearLayout5;
    this.ll3 = ll3;
    this.ll6 = ll6;
    this.logoImage = logoImage;
    this.resendOTP = resendOTP;
    this.submitButton = submitButton;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters, for callers that add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so root is always the RelativeLayout itself. If
    // attachToParent were passed through, root would be the parent and the later cast would fail.
    View root = inflater.inflate(R.layout.activity_email_otp, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailOtpBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its ID names the error.
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.createAccount;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.emailId;
      TextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      // The OTP IDs use underscores (et_otp1 to et_otp4), while the fields use camel case. The
      // lookup goes by the R.id constant, so renaming a field does not change which view it binds.
      id = R.id.et_otp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      // If only the fourth OTP field is absent, the first three lookups succeed, this one returns
      // null, and the error names et_otp4; footerImage is never searched.
      id = R.id.et_otp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.resendOTP;
      TextView resendOTP = ViewBindings.findChildViewById(rootView, id);
      if (resendOTP == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes bind received the layout's root. Any other root type
      // throws ClassCastException even after every child was found.
      return new ActivityEmailOtpBinding((RelativeLayout) rootView, appName, createAccount,
          editIcon, emailId, etOtp1, etOtp2, etOtp3, etOtp4, footerImage, linearLayout5, ll3, ll6,
          logoImage, resendOTP, submitButton, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
