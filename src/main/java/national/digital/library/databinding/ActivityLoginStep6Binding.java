/*
 * Binds the activity_login_step_6 layout, exposing its RelativeLayout root and eighteen children
 * as typed final fields. Among them are two Material TextInputLayout views and two platform
 * AutoCompleteTextView views. Both inflate methods end in bind, which also accepts an already
 * inflated tree. bind looks up the eighteen ids in a fixed order, each lookup setting id before it
 * runs, and calls the private constructor only after all have returned views. The first id that
 * does not resolve is turned into its resource name and thrown in a NullPointerException, so no
 * partly filled binding is ever returned.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import national.digital.library.R;

public final class ActivityLoginStep6Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the very view passed to bind, since the
   * constructor stores the cast reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * Typed as the Material TextInputLayout, so the layout's view with this id must be that class or
   * a subclass. The generic return of findChildViewById is unchecked, so any other class fails
   * with ClassCastException at the assignment in bind rather than at the null check.
   */
  @NonNull
  public final TextInputLayout districtInputLayout;

  @NonNull
  public final TextView dobLabel;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdownDistrict;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final AutoCompleteTextView stateDropdown;

  @NonNull
  public final TextInputLayout stateInputLayout;

  @NonNull
  public final TextView stateNameLabel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseLocation;

  /**
   * Private and called only from bind once all eighteen lookups succeed, so every public field
   * here is non-null.
   */
  private ActivityLoginStep6Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull TextInputLayout districtInputLayout,
      @NonNull TextView dobLabel, @NonNull EditText etPincode,
      @NonNull AutoCompleteTextView filledExposedDropdownDistrict,
      @NonNull RelativeLayout footerLayout, @NonNull TextView genderLabel, @NonNull ImageView ivMap,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll7,
      @NonNull AutoCompleteTextView stateDropdown, @NonNull TextInputLayout stateInputLayout,
      @NonNull TextView stateNameLabel, @NonNull TextView tvNote, @NonNull TextView tvTitle,
      @NonNull TextView tvUseLocation) {
    // Fields are final and set once here, so a binding always refers to the views found during its
    // own bind call.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.districtInputLayout = districtInputLayout;
    this.dobLabel = dobLabel;
    this.etPincode = etPincode;
    this.filledExposedDropdownDistrict = filledExposedDropdownDistrict;
    this.footerLayout = footerLayout;
    this.genderLabel = genderLabel;
    this.ivMap = ivMap;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll7 = ll7;
    this.stateDropdown = stateDropdown;
    this.stateInputLayout = stateInputLayout;
    this.stateNameLabel = stateNameLabel;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvUseLocation = tvUseLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is inflated without parent layout params and left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_login_step_6, parent, false);
    // Needs a non-null parent when attachToParent is true; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginStep6Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the single failure path for all eighteen lookups. With several
    // ids absent, the earliest in this order, starting from btn_next, is the one reported.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.districtInputLayout;
      TextInputLayout districtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtInputLayout == null) {
        break missingId;
      }

      id = R.id.dobLabel;
      TextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.etPincode;
      EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown_district;
      AutoCompleteTextView filledExposedDropdownDistrict = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdownDistrict == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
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

      id = R.id.stateNameLabel;
      TextView stateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_location;
      TextView tvUseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLocation == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new ActivityLoginStep6Binding((RelativeLayout) rootView, btnNext, btnPrevious,
          districtInputLayout, dobLabel, etPincode, filledExposedDropdownDistrict, footerLayout,
          genderLabel, ivMap, ll3, ll4, ll7, stateDropdown, stateInputLayout, stateNameLabel, tvNote,
          tvTitle, tvUseLocation);
    }
    // If etPincode is absent, id equals R.id.etPincode here, and the message ends with
    // id/etPincode instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
