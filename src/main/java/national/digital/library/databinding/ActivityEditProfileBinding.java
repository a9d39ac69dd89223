/*
 * Binds the eighteen required children of the edit-profile layout, whose root is a ScrollView, to
 * public final fields. The children mix platform widgets with library views: PowerSpinnerView for
 * three spinners, and a CountryCodePicker, all found the same way. Both inflate methods reach
 * bind, which resolves the IDs in declared order. It stops at the first absent ID and throws with
 * that resource name; otherwise it passes every view to the private constructor. Callers get the
 * ScrollView through getRoot and read the children straight from the fields.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.skydoves.powerspinner.PowerSpinnerView;

import national.digital.library.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The root is a ScrollView, not a RelativeLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PowerSpinnerView ageSpinner;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout countryLayout;

  /**
   * This view comes from an external library but is found by findChildViewById like any platform
   * widget; only its declared type decides the cast.
   */
  @NonNull
  public final CountryCodePicker countyCodePicker;

  @NonNull
  public final PowerSpinnerView districtSpinner;

  @NonNull
  public final ImageView editProfileImageView;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView profileDetailsTextView;

  /**
   * Although the name ends in ImageView, this field is typed and cast as a LinearLayout, so code
   * using it must treat it as a container.
   */
  @NonNull
  public final LinearLayout profileImageView;

  @NonNull
  public final EditText schoolNameEdittext;

  @NonNull
  public final EditText schooludisceEdittext;

  @NonNull
  public final TextView signinbtn;

  @NonNull
  public final PowerSpinnerView stateSpinner;

  /**
   * submitButton is a RelativeLayout here, not a Button, so any click handling attaches to the
   * layout itself.
   */
  @NonNull
  public final RelativeLayout submitButton;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final EditText zipCodeEdittext;

  /**
   * The parameters are assigned one to one, so bind must pass its arguments in exactly this order.
   * Several neighbours share a type, such as mobileEditText and nameEditText, so a swap would
   * compile and wire the wrong views.
   */
  private ActivityEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull PowerSpinnerView ageSpinner, @NonNull ImageView backImageView,
      @NonNull LinearLayout countryLayout, @NonNull CountryCodePicker countyCodePicker,
      @NonNull PowerSpinnerView districtSpinner, @NonNull ImageView editProfileImageView,
      @NonNull EditText mobileEditText, @NonNull EditText nameEditText,
      @NonNull TextView phoneNumberTextView, @NonNull TextView profileDetailsTextView,
      @NonNull LinearLayout profileImageView, @NonNull EditText schoolNameEdittext,
      @NonNull EditText schooludisceEdittext, @NonNull TextView signinbtn,
      @NonNull PowerSpinnerView stateSpinner, @NonNull RelativeLayout submitButton,
      @NonNull TextView userNameTextView, @NonNull EditText zipCodeEdittext) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.backImageView = backImageView;
    this.countryLayout = countryLayout;
    this.countyCodePicker = countyCodePicker;
    this.districtSpinner = districtSpinner;
    this.editProfileImageView = editProfileImageView;
    this.mobileEditText = mobileEditText;
    this.nameEditText = nameEditText;
    this.phoneNumberTextView = phoneNumberTextView;
    this.profileDetailsTextView = profileDetailsTextView;
    this.profileImageView = profileImageView;
    this.schoolNameEdittext = schoolNameEdittext;
    this.schooludisceEdittext = schooludisceEdittext;
    this.signinbtn = signinbtn;
    this.stateSpinner = stateSpinner;
    this.submitButton = submitButton;
    this.userNameTextView = userNameTextView;
    this.zipCodeEdittext = zipCodeEdittext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the ScrollView root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root as the ScrollView itself. Inflating
    // with attach set to true would return the parent, and the ScrollView cast in bind would then
    // fail.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its ID names the error.
    int id;
    // The eighteen lookups run in order, so a view missing late in the list is reported only if
    // all earlier ones succeed. A layout missing both ageSpinner and zipCodeEdittext reports
    // ageSpinner.
    missingId: {
      id = R.id.ageSpinner;
      // The type PowerSpinnerView is inferred from the assignment target. If the ID belongs to a
      // view of another type, the implicit cast throws ClassCastException and the missing-ID path
      // is not taken.
      PowerSpinnerView ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countyCodePicker;
      CountryCodePicker countyCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countyCodePicker == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      PowerSpinnerView districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.editProfileImageView;
      ImageView editProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImageView == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.profileDetailsTextView;
      TextView profileDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      LinearLayout profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.schoolNameEdittext;
      EditText schoolNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameEdittext == null) {
        break missingId;
      }

      id = R.id.schooludisceEdittext;
      EditText schooludisceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (schooludisceEdittext == null) {
        break missingId;
      }

      id = R.id.signinbtn;
      TextView signinbtn = ViewBindings.findChildViewById(rootView, id);
      if (signinbtn == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      PowerSpinnerView stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.submitButton;
      RelativeLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.zipCodeEdittext;
      EditText zipCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEdittext == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast to ScrollView throws
      // ClassCastException if bind was given a root of another type.
      return new ActivityEditProfileBinding((ScrollView) rootView, ageSpinner, backImageView,
          countryLayout, countyCodePicker, districtSpinner, editProfileImageView, mobileEditText,
          nameEditText, phoneNumberTextView, profileDetailsTextView, profileImageView,
          schoolNameEdittext, schooludisceEdittext, signinbtn, stateSpinner, submitButton,
          userNameTextView, zipCodeEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException carrying the resource name, so any caller that
    // wants to catch it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
