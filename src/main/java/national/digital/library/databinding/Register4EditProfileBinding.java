/*
 * Holds references to the views of the register_4_edit_profile layout: dropdowns, text inputs with
 * their enclosing input layouts, labels, a photo view, a submit container and a nested toolbar.
 * The inflate methods build the layout and pass its root to bind. bind looks up 25 child views in
 * a fixed order and stops at the first one absent, throwing with that view's resource name. The
 * toolbar is resolved as a plain View and then wrapped in its own ToolbarBinding, so this binding
 * owns a nested binding rather than the toolbar view itself. Instances exist only after every
 * lookup has succeeded.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

@SuppressWarnings("all")
public final class Register4EditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to RelativeLayout only after all child
   * lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView agegroupDropdown;

  @NonNull
  public final TextInputLayout agegroupInputLayout;

  @NonNull
  public final AutoCompleteTextView districtDropdown;

  @NonNull
  public final TextInputLayout districtInputLayout;

  /**
   * The only dropdown whose id and field name do not follow the agegroup/district/state pattern,
   * so it is matched to its layout only by position in the XML, not by name here.
   */
  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final TextInputLayout genderInputLayout;

  @NonNull
  public final TextInputEditText nametv;

  @NonNull
  public final TextInputLayout outlinedNameTextField;

  @NonNull
  public final TextInputLayout outlinedphoneTextField;

  @NonNull
  public final TextInputLayout outlinedschoolnameTextField;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextInputEditText phonetv;

  @NonNull
  public final TextView profileDetailsTextView;

  @NonNull
  public final TextInputEditText schoolnametv;

  @NonNull
  public final TextView signinbtn;

  @NonNull
  public final AutoCompleteTextView stateDropdown;

  @NonNull
  public final TextInputLayout stateInputLayout;

  @NonNull
  public final RelativeLayout submitbutton;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the included
   * toolbar, and toolbar.getRoot() gives the included view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextInputLayout udiseTextField;

  @NonNull
  public final TextInputEditText udisetv;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userphoto;

  @NonNull
  public final TextInputLayout zipcodeTextField;

  @NonNull
  public final TextInputEditText zipcodetv;

  /**
   * Private, so every instance comes from bind with all 25 arguments checked non-null; it only
   * copies references and builds nothing.
   */
  private Register4EditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView agegroupDropdown,
      @NonNull TextInputLayout agegroupInputLayout,
      @NonNull AutoCompleteTextView districtDropdown,
      @NonNull TextInputLayout districtInputLayout,
      @NonNull AutoCompleteTextView filledExposedDropdown,
      @NonNull TextInputLayout genderInputLayout, @NonNull TextInputEditText nametv,
      @NonNull TextInputLayout outlinedNameTextField,
      @NonNull TextInputLayout outlinedphoneTextField,
      @NonNull TextInputLayout outlinedschoolnameTextField, @NonNull TextView phoneNumberTextView,
      @NonNull TextInputEditText phonetv, @NonNull TextView profileDetailsTextView,
      @NonNull TextInputEditText schoolnametv, @NonNull TextView signinbtn,
      @NonNull AutoCompleteTextView stateDropdown, @NonNull TextInputLayout stateInputLayout,
      @NonNull RelativeLayout submitbutton, @NonNull ToolbarBinding toolbar,
      @NonNull TextInputLayout udiseTextField, @NonNull TextInputEditText udisetv,
      @NonNull TextView userNameTextView, @NonNull ImageView userphoto,
      @NonNull TextInputLayout zipcodeTextField, @NonNull TextInputEditText zipcodetv) {
    this.rootView = rootView;
    this.agegroupDropdown = agegroupDropdown;
    this.agegroupInputLayout = agegroupInputLayout;
    this.districtDropdown = districtDropdown;
    this.districtInputLayout = districtInputLayout;
    this.filledExposedDropdown = filledExposedDropdown;
    this.genderInputLayout = genderInputLayout;
    this.nametv = nametv;
    this.outlinedNameTextField = outlinedNameTextField;
    this.outlinedphoneTextField = outlinedphoneTextField;
    this.outlinedschoolnameTextField = outlinedschoolnameTextField;
    this.phoneNumberTextView = phoneNumberTextView;
    this.phonetv = phonetv;
    this.profileDetailsTextView = profileDetailsTextView;
    this.schoolnametv = schoolnametv;
    this.signinbtn = signinbtn;
    this.stateDropdown = stateDropdown;
    this.stateInputLayout = stateInputLayout;
    this.submitbutton = submitbutton;
    this.toolbar = toolbar;
    this.udiseTextField = udiseTextField;
    this.udisetv = udisetv;
    this.userNameTextView = userNameTextView;
    this.userphoto = userphoto;
    this.zipcodeTextField = zipcodeTextField;
    this.zipcodetv = zipcodetv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Register4EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Register4EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attaching is left to the
    // check below so bind always works on the inflated root.
    View root = inflater.inflate(R.layout.register_4_edit_profile, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static Register4EditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the error path, with id still holding the view that
    // was not found.
    missingId: {
      // Several ids use underscores (agegroup_dropdown, district_dropdown,
      // filled_exposed_dropdown, state_dropdown) while the fields are camelCase; the exception
      // message shows the underscore form.
      id = R.id.agegroup_dropdown;
      AutoCompleteTextView agegroupDropdown = ViewBindings.findChildViewById(rootView, id);
      if (agegroupDropdown == null) {
        break missingId;
      }

      id = R.id.agegroupInputLayout;
      TextInputLayout agegroupInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (agegroupInputLayout == null) {
        break missingId;
      }

      id = R.id.district_dropdown;
      AutoCompleteTextView districtDropdown = ViewBindings.findChildViewById(rootView, id);
      if (districtDropdown == null) {
        break missingId;
      }

      id = R.id.districtInputLayout;
      TextInputLayout districtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtInputLayout == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown;
      AutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.genderInputLayout;
      TextInputLayout genderInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderInputLayout == null) {
        break missingId;
      }

      id = R.id.nametv;
      TextInputEditText nametv = ViewBindings.findChildViewById(rootView, id);
      if (nametv == null) {
        break missingId;
      }

      id = R.id.outlinedNameTextField;
      TextInputLayout outlinedNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedNameTextField == null) {
        break missingId;
      }

      id = R.id.outlinedphoneTextField;
      TextInputLayout outlinedphoneTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedphoneTextField == null) {
        break missingId;
      }

      id = R.id.outlinedschoolnameTextField;
      TextInputLayout outlinedschoolnameTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedschoolnameTextField == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.phonetv;
      TextInputEditText phonetv = ViewBindings.findChildViewById(rootView, id);
      if (phonetv == null) {
        break missingId;
      }

      id = R.id.profileDetailsTextView;
      TextView profileDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsTextView == null) {
        break missingId;
      }

      id = R.id.schoolnametv;
      TextInputEditText schoolnametv = ViewBindings.findChildViewById(rootView, id);
      if (schoolnametv == null) {
        break missingId;
      }

      // Looked up by the same id name as the sign-in layout's signinbtn; ids resolve only within
      // this root, so the two layouts do not share the view.
      id = R.id.signinbtn;
      TextView signinbtn = ViewBindings.findChildViewById(rootView, id);
      if (signinbtn == null) {
        break missingId;
      }

      id = R.id.state_dropdown;
      AutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (stateDropdown == null) {
        break missingId;
      }

      id = R.id.stateInputLayout;
      TextInputLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.submitbutton;
      RelativeLayout submitbutton = ViewBindings.findChildViewById(rootView, id);
      if (submitbutton == null) {
        break missingId;
      }

      // Fetched as a plain View because the toolbar is bound as a whole below, not used through a
      // widget type.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built straight after the toolbar check and before the later lookups, so
      // ToolbarBinding.bind runs even when a view further down turns out to be missing. If the
      // nested bind throws, that exception leaves this method directly instead of going through
      // the missing-id path here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Lookups resume after the nested bind; if udiseTextField is the first absent view, id is
      // reset here, so the message names it and not the toolbar.
      id = R.id.udiseTextField;
      TextInputLayout udiseTextField = ViewBindings.findChildViewById(rootView, id);
      if (udiseTextField == null) {
        break missingId;
      }

      id = R.id.udisetv;
      TextInputEditText udisetv = ViewBindings.findChildViewById(rootView, id);
      if (udisetv == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userphoto;
      ImageView userphoto = ViewBindings.findChildViewById(rootView, id);
      if (userphoto == null) {
        break missingId;
      }

      id = R.id.zipcodeTextField;
      TextInputLayout zipcodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeTextField == null) {
        break missingId;
      }

      id = R.id.zipcodetv;
      TextInputEditText zipcodetv = ViewBindings.findChildViewById(rootView, id);
      if (zipcodetv == null) {
        break missingId;
      }

      // Receives binding_toolbar, not the raw toolbar view, so the toolbar field holds the nested
      // binding; the cast to RelativeLayout runs last and throws ClassCastException for any other
      // root type.
      return new Register4EditProfileBinding((RelativeLayout) rootView, agegroupDropdown,
          agegroupInputLayout, districtDropdown, districtInputLayout, filledExposedDropdown,
          genderInputLayout, nametv, outlinedNameTextField, outlinedphoneTextField,
          outlinedschoolnameTextField, phoneNumberTextView, phonetv, profileDetailsTextView,
          schoolnametv, signinbtn, stateDropdown, stateInputLayout, submitbutton, binding_toolbar,
          udiseTextField, udisetv, userNameTextView, userphoto, zipcodeTextField, zipcodetv);
    }
    // Resolves the last id assigned before the break; for a missing zipcodetv the message ends in
    // id/zipcodetv.
    String missingId = rootView.getResources().getResourceName(id);
    // Every required view must be present; one absent view fails the whole bind, so no binding
    // with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
