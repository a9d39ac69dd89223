/*
 * Holds typed references to the views of the details_form layout under a RelativeLayout root: text
 * inputs with their TextInputLayout wrappers, three AutoCompleteTextView fields, a register
 * button, a back button, a logo and a title. Both inflate methods build the view tree and pass its
 * root to bind. bind looks up every required view by ID in a fixed order and constructs the holder
 * only when all of them are found. If any is missing, it throws NullPointerException naming the
 * first missing ID. Fields are final and set once, so callers get an instance from inflate or bind
 * and then read the fields directly.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import national.digital.library.R;

public final class DetailsFormBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind casts the view it is given to
   * this type, so a layout whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set only in the constructor, which bind calls after each
   * lookup has returned non-null, so callers can read these fields without null checks.
   */
  @NonNull
  public final TextInputEditText LastNametv;

  @NonNull
  public final Button RegisterButton;

  @NonNull
  public final TextInputLayout StateInputLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText citytv;

  @NonNull
  public final TextInputLayout classInputLayout;

  /**
   * The layout ID for this field is district_exposed_dropdown, with underscores, while the field
   * name is camel case; search the layout XML by the ID used in bind, not by this name.
   */
  @NonNull
  public final AutoCompleteTextView districtExposedDropdown;

  @NonNull
  public final TextInputLayout districtInputLayout;

  @NonNull
  public final TextInputEditText emailtv;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText nametv;

  @NonNull
  public final TextInputLayout outlinedCityField;

  @NonNull
  public final TextInputLayout outlinedEmailField;

  @NonNull
  public final TextInputLayout outlinedLastNameTextField;

  @NonNull
  public final TextInputLayout outlinedNameTextField;

  @NonNull
  public final TextInputLayout outlinedPincodeField;

  @NonNull
  public final TextInputLayout outlinedSchoolAddressField;

  @NonNull
  public final TextInputLayout outlinedSchoolNameField;

  @NonNull
  public final TextInputLayout outlinedphoneTextField;

  @NonNull
  public final TextInputEditText phonetv;

  @NonNull
  public final TextInputEditText pincodetv;

  @NonNull
  public final TextInputEditText schoolAddresstv;

  @NonNull
  public final TextInputEditText schooltv;

  @NonNull
  public final AutoCompleteTextView stateExposedDropdown;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only path to an instance runs through bind and its null checks; it only stores
   * the references in the order bind passes them.
   */
  private DetailsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText LastNametv, @NonNull Button RegisterButton,
      @NonNull TextInputLayout StateInputLayout, @NonNull ImageView backButton,
      @NonNull TextInputEditText citytv, @NonNull TextInputLayout classInputLayout,
      @NonNull AutoCompleteTextView districtExposedDropdown,
      @NonNull TextInputLayout districtInputLayout, @NonNull TextInputEditText emailtv,
      @NonNull AutoCompleteTextView filledExposedDropdown, @NonNull ImageView logo,
      @NonNull TextInputEditText nametv, @NonNull TextInputLayout outlinedCityField,
      @NonNull TextInputLayout outlinedEmailField,
      @NonNull TextInputLayout outlinedLastNameTextField,
      @NonNull TextInputLayout outlinedNameTextField,
      @NonNull TextInputLayout outlinedPincodeField,
      @NonNull TextInputLayout outlinedSchoolAddressField,
      @NonNull TextInputLayout outlinedSchoolNameField,
      @NonNull TextInputLayout outlinedphoneTextField, @NonNull TextInputEditText phonetv,
      @NonNull TextInputEditText pincodetv, @NonNull TextInputEditText schoolAddresstv,
      @NonNull TextInputEditText schooltv, @NonNull AutoCompleteTextView stateExposedDropdown,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.LastNametv = LastNametv;
    this.RegisterButton = RegisterButton;
    this.StateInputLayout = StateInputLayout;
    this.backButton = backButton;
    this.citytv = citytv;
    this.classInputLayout = classInputLayout;
    this.districtExposedDropdown = districtExposedDropdown;
    this.districtInputLayout = districtInputLayout;
    this.emailtv = emailtv;
    this.filledExposedDropdown = filledExposedDropdown;
    this.logo = logo;
    this.nametv = nametv;
    this.outlinedCityField = outlinedCityField;
    this.outlinedEmailField = outlinedEmailField;
    this.outlinedLastNameTextField = outlinedLastNameTextField;
    this.outlinedNameTextField = outlinedNameTextField;
    this.outlinedPincodeField = outlinedPincodeField;
    this.outlinedSchoolAddressField = outlinedSchoolAddressField;
    this.outlinedSchoolNameField = outlinedSchoolNameField;
    this.outlinedphoneTextField = outlinedphoneTextField;
    this.phonetv = phonetv;
    this.pincodetv = pincodetv;
    this.schoolAddresstv = schoolAddresstv;
    this.schooltv = schooltv;
    this.stateExposedDropdown = stateExposedDropdown;
    this.titleText = titleText;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build layout parameters from and
   * the root's layout_ attributes are not applied; use the three-argument form when the target
   * container is known.
   */
  @NonNull
  public static DetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent only supplies layout
    // parameters. Attaching is done by hand below, so bind always receives the inflated root and
    // not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.details_form, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists without inflating it again; rootView must be the root of
   * a details_form layout for the lookups and the final cast to succeed.
   */
  @NonNull
  public static DetailsFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A failed check breaks out of this labeled
    // block with id still holding the ID that was not found, and control falls through to the
    // throw after the block. Only a run where every lookup succeeds reaches the return inside the
    // block.
    missingId: {
      id = R.id.LastNametv;
      // Searches the views below rootView for this ID and returns the match as the declared type.
      // A view with the right ID but an unrelated class fails with ClassCastException on this
      // assignment instead of producing null.
      TextInputEditText LastNametv = ViewBindings.findChildViewById(rootView, id);
      if (LastNametv == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if LastNametv is found but RegisterButton is
      // not, id equals R.id.RegisterButton when the block exits, and no later view is checked even
      // if it is also missing.
      id = R.id.RegisterButton;
      Button RegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (RegisterButton == null) {
        break missingId;
      }

      id = R.id.StateInputLayout;
      TextInputLayout StateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (StateInputLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.citytv;
      TextInputEditText citytv = ViewBindings.findChildViewById(rootView, id);
      if (citytv == null) {
        break missingId;
      }

      id = R.id.classInputLayout;
      TextInputLayout classInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (classInputLayout == null) {
        break missingId;
      }

      // Underscore IDs such as this one and the filled and state variants below map to camel-case
      // field names.
      id = R.id.district_exposed_dropdown;
      AutoCompleteTextView districtExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (districtExposedDropdown == null) {
        break missingId;
      }

      id = R.id.districtInputLayout;
      TextInputLayout districtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtInputLayout == null) {
        break missingId;
      }

      id = R.id.emailtv;
      TextInputEditText emailtv = ViewBindings.findChildViewById(rootView, id);
      if (emailtv == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown;
      AutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nametv;
      TextInputEditText nametv = ViewBindings.findChildViewById(rootView, id);
      if (nametv == null) {
        break missingId;
      }

      id = R.id.outlinedCityField;
      TextInputLayout outlinedCityField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedCityField == null) {
        break missingId;
      }

      id = R.id.outlinedEmailField;
      TextInputLayout outlinedEmailField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedEmailField == null) {
        break missingId;
      }

      id = R.id.outlinedLastNameTextField;
      TextInputLayout outlinedLastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedLastNameTextField == null) {
        break missingId;
      }

      id = R.id.outlinedNameTextField;
      TextInputLayout outlinedNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedNameTextField == null) {
        break missingId;
      }

      id = R.id.outlinedPincodeField;
      TextInputLayout outlinedPincodeField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedPincodeField == null) {
        break missingId;
      }

      id = R.id.outlinedSchoolAddressField;
      TextInputLayout outlinedSchoolAddressField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSchoolAddressField == null) {
        break missingId;
      }

      id = R.id.outlinedSchoolNameField;
      TextInputLayout outlinedSchoolNameField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSchoolNameField == null) {
        break missingId;
      }

      id = R.id.outlinedphoneTextField;
      TextInputLayout outlinedphoneTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedphoneTextField == null) {
        break missingId;
      }

      id = R.id.phonetv;
      TextInputEditText phonetv = ViewBindings.findChildViewById(rootView, id);
      if (phonetv == null) {
        break missingId;
      }

      id = R.id.pincodetv;
      TextInputEditText pincodetv = ViewBindings.findChildViewById(rootView, id);
      if (pincodetv == null) {
        break missingId;
      }

      id = R.id.schoolAddresstv;
      TextInputEditText schoolAddresstv = ViewBindings.findChildViewById(rootView, id);
      if (schoolAddresstv == null) {
        break missingId;
      }

      id = R.id.schooltv;
      TextInputEditText schooltv = ViewBindings.findChildViewById(rootView, id);
      if (schooltv == null) {
        break missingId;
      }

      id = R.id.state_exposed_dropdown;
      AutoCompleteTextView stateExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (stateExposedDropdown == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new DetailsFormBinding((RelativeLayout) rootView, LastNametv, RegisterButton,
          StateInputLayout, backButton, citytv, classInputLayout, districtExposedDropdown,
          districtInputLayout, emailtv, filledExposedDropdown, logo, nametv, outlinedCityField,
          outlinedEmailField, outlinedLastNameTextField, outlinedNameTextField, outlinedPincodeField,
          outlinedSchoolAddressField, outlinedSchoolNameField, outlinedphoneTextField, phonetv,
          pincodetv, schoolAddresstv, schooltv, stateExposedDropdown, titleText);
    }
    // Converts the numeric ID that failed into its resource name, in the form package:id/entry. In
    // the case traced above, the message ends in id/RegisterButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at binding time, naming the absent view, rather than as a later null
    // dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
