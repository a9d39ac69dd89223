/*
 * Wraps the inflated fragment_drm_management layout and exposes its children as final fields. The
 * root is a ScrollView that holds two buttons, two LinearLayout rows and ten text views. Callers
 * either use one of the inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up every required child by ID and throws as soon as one is
 * absent, so a binding that is returned always has every field set.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

/**
 * A view binding class for the layout file `fragment_drm_management.xml`.
 */
public final class FragmentDrmManagementBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view object that was passed to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button drmButtonRenew;

  @NonNull
  public final Button drmButtonReturn;

  @NonNull
  public final LinearLayout drmEnd;

  @NonNull
  public final TextView drmLabelActions;

  @NonNull
  public final LinearLayout drmStart;

  @NonNull
  public final TextView drmValueCopiesLeft;

  @NonNull
  public final TextView drmValueEnd;

  @NonNull
  public final TextView drmValueIssued;

  @NonNull
  public final TextView drmValueLicenseType;

  @NonNull
  public final TextView drmValuePrintsLeft;

  @NonNull
  public final TextView drmValueProvider;

  @NonNull
  public final TextView drmValueStart;

  @NonNull
  public final TextView drmValueState;

  @NonNull
  public final TextView drmValueUpdated;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor stores the references as given without checking them again.
   */
  private FragmentDrmManagementBinding(@NonNull ScrollView rootView, @NonNull Button drmButtonRenew,
      @NonNull Button drmButtonReturn, @NonNull LinearLayout drmEnd,
      @NonNull TextView drmLabelActions, @NonNull LinearLayout drmStart,
      @NonNull TextView drmValueCopiesLeft, @NonNull TextView drmValueEnd,
      @NonNull TextView drmValueIssued, @NonNull TextView drmValueLicenseType,
      @NonNull TextView drmValuePrintsLeft, @NonNull TextView drmValueProvider,
      @NonNull TextView drmValueStart, @NonNull TextView drmValueState,
      @NonNull TextView drmValueUpdated) {
    this.rootView = rootView;
    this.drmButtonRenew = drmButtonRenew;
    this.drmButtonReturn = drmButtonReturn;
    this.drmEnd = drmEnd;
    this.drmLabelActions = drmLabelActions;
    this.drmStart = drmStart;
    this.drmValueCopiesLeft = drmValueCopiesLeft;
    this.drmValueEnd = drmValueEnd;
    this.drmValueIssued = drmValueIssued;
    this.drmValueLicenseType = drmValueLicenseType;
    this.drmValuePrintsLeft = drmValuePrintsLeft;
    this.drmValueProvider = drmValueProvider;
    this.drmValueStart = drmValueStart;
    this.drmValueState = drmValueState;
    this.drmValueUpdated = drmValueUpdated;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrmManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not placed in any view
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrmManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // what bind needs; parent is still used to build the root's layout parameters. Attaching is
    // then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_drm_management, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrmManagementBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, and that break is the only way to reach
    // the error path; a full pass returns from inside the block.
    missingId: {
      id = R.id.drm_button_renew;
      // Lookups run in this fixed order and stop at the first absence, so when several views are
      // missing only the earliest one in this sequence is reported.
      Button drmButtonRenew = ViewBindings.findChildViewById(rootView, id);
      if (drmButtonRenew == null) {
        break missingId;
      }

      id = R.id.drm_button_return;
      Button drmButtonReturn = ViewBindings.findChildViewById(rootView, id);
      if (drmButtonReturn == null) {
        break missingId;
      }

      id = R.id.drm_end;
      LinearLayout drmEnd = ViewBindings.findChildViewById(rootView, id);
      if (drmEnd == null) {
        break missingId;
      }

      id = R.id.drm_label_actions;
      TextView drmLabelActions = ViewBindings.findChildViewById(rootView, id);
      if (drmLabelActions == null) {
        break missingId;
      }

      id = R.id.drm_start;
      LinearLayout drmStart = ViewBindings.findChildViewById(rootView, id);
      if (drmStart == null) {
        break missingId;
      }

      id = R.id.drm_value_copies_left;
      TextView drmValueCopiesLeft = ViewBindings.findChildViewById(rootView, id);
      if (drmValueCopiesLeft == null) {
        break missingId;
      }

      id = R.id.drm_value_end;
      TextView drmValueEnd = ViewBindings.findChildViewById(rootView, id);
      if (drmValueEnd == null) {
        break missingId;
      }

      id = R.id.drm_value_issued;
      TextView drmValueIssued = ViewBindings.findChildViewById(rootView, id);
      if (drmValueIssued == null) {
        break missingId;
      }

      id = R.id.drm_value_license_type;
      TextView drmValueLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (drmValueLicenseType == null) {
        break missingId;
      }

      id = R.id.drm_value_prints_left;
      TextView drmValuePrintsLeft = ViewBindings.findChildViewById(rootView, id);
      if (drmValuePrintsLeft == null) {
        break missingId;
      }

      id = R.id.drm_value_provider;
      TextView drmValueProvider = ViewBindings.findChildViewById(rootView, id);
      if (drmValueProvider == null) {
        break missingId;
      }

      id = R.id.drm_value_start;
      TextView drmValueStart = ViewBindings.findChildViewById(rootView, id);
      if (drmValueStart == null) {
        break missingId;
      }

      id = R.id.drm_value_state;
      TextView drmValueState = ViewBindings.findChildViewById(rootView, id);
      if (drmValueState == null) {
        break missingId;
      }

      id = R.id.drm_value_updated;
      TextView drmValueUpdated = ViewBindings.findChildViewById(rootView, id);
      if (drmValueUpdated == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type ends in
      // ClassCastException rather than in the missing-view error.
      return new FragmentDrmManagementBinding((ScrollView) rootView, drmButtonRenew, drmButtonReturn,
          drmEnd, drmLabelActions, drmStart, drmValueCopiesLeft, drmValueEnd, drmValueIssued,
          drmValueLicenseType, drmValuePrintsLeft, drmValueProvider, drmValueStart, drmValueState,
          drmValueUpdated);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the view by name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers see when the layout lacks a required child; nothing
    // else in this class signals that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
