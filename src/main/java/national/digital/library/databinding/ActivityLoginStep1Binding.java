/*
 * Wraps the activity_login_step_1 layout in a typed holder with nineteen required child views.
 * These include next and previous ImageButtons, EditTexts for name, contact and date of birth, a
 * Material TextInputLayout with an AutoCompleteTextView, and several LinearLayouts. inflate builds
 * the view tree from the layout and passes it to bind. bind fetches each child by ID in a fixed
 * order and returns the holder only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import national.digital.library.R;

public final class ActivityLoginStep1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton btnNext;

  public final ImageButton btnPrevious;

  public final ImageView contactImg;

  public final TextView contactLabel;

  public final TextView dobLabel;

  public final EditText etContact;

  public final EditText etName;

  public final EditText etdob;

  /**
   * Bound from the ID filled_exposed_dropdown; the camel-case field name differs from the
   * underscore form used in the layout.
   */
  public final AutoCompleteTextView filledExposedDropdown;

  public final RelativeLayout footerLayout;

  /**
   * Typed as the Material TextInputLayout, so the layout must declare that class, or a subclass of
   * it, under the ID genderInputLayout.
   */
  public final TextInputLayout genderInputLayout;

  public final TextView genderLabel;

  public final ImageView ivReadingImage;

  public final LinearLayout ll3;

  public final LinearLayout ll4;

  public final LinearLayout ll7;

  public final LinearLayout ll8;

  public final TextView nameLabel;

  public final TextView tvHeading;

  /**
   * Twenty parameters, many of the same type (five TextViews, four LinearLayouts, three
   * EditTexts). The order must match the call at the end of bind exactly, because a swapped pair
   * of same-typed arguments would compile and put a view in the wrong field.
   */
  private ActivityLoginStep1Binding(RelativeLayout rootView, ImageButton btnNext,
      ImageButton btnPrevious, ImageView contactImg, TextView contactLabel, TextView dobLabel,
      EditText etContact, EditText etName, EditText etdob, AutoCompleteTextView filledExposedDropdown,
      RelativeLayout footerLayout, TextInputLayout genderInputLayout, TextView genderLabel,
      ImageView ivReadingImage, LinearLayout ll3, LinearLayout ll4, LinearLayout ll7,
      LinearLayout ll8, TextView nameLabel, TextView tvHeading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.contactImg = contactImg;
    this.contactLabel = contactLabel;
    this.dobLabel = dobLabel;
    this.etContact = etContact;
    this.etName = etName;
    this.etdob = etdob;
    this.filledExposedDropdown = filledExposedDropdown;
    this.footerLayout = footerLayout;
    this.genderInputLayout = genderInputLayout;
    this.genderLabel = genderLabel;
    this.ivReadingImage = ivReadingImage;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.nameLabel = nameLabel;
    this.tvHeading = tvHeading;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginStep1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps attaching optional. The
   * parent still supplies layout params for the root. Either way the new view tree goes to bind.
   */
  public static ActivityLoginStep1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginStep1Binding bind(View rootView) {
    int id;
    // The labeled block makes the first missing view end the search: its ID is stored in id, and
    // the break jumps past the remaining lookups to the throw. For example, if only etName is
    // absent, seven lookups succeed, the eighth sets id to R.id.etName, and the last eleven are
    // never tried.
    missingId: {
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (btnNext == null) {
        id = R.id.btnNext;
        break missingId;
      }
      // This layout ID uses underscores (btn_previous) while the neighbouring btnNext does not.
      // The field name is the camel-case form, so the two spellings must be kept in step when
      // either is renamed.
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, R.id.btn_previous);
      if (btnPrevious == null) {
        id = R.id.btn_previous;
        break missingId;
      }
      ImageView contactImg = ViewBindings.findChildViewById(rootView, R.id.contactImg);
      if (contactImg == null) {
        id = R.id.contactImg;
        break missingId;
      }
      TextView contactLabel = ViewBindings.findChildViewById(rootView, R.id.contactLabel);
      if (contactLabel == null) {
        id = R.id.contactLabel;
        break missingId;
      }
      TextView dobLabel = ViewBindings.findChildViewById(rootView, R.id.dobLabel);
      if (dobLabel == null) {
        id = R.id.dobLabel;
        break missingId;
      }
      EditText etContact = ViewBindings.findChildViewById(rootView, R.id.etContact);
      if (etContact == null) {
        id = R.id.etContact;
        break missingId;
      }
      EditText etName = ViewBindings.findChildViewById(rootView, R.id.etName);
      if (etName == null) {
        id = R.id.etName;
        break missingId;
      }
      EditText etdob = ViewBindings.findChildViewById(rootView, R.id.etdob);
      if (etdob == null) {
        id = R.id.etdob;
        break missingId;
      }
      AutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView, R.id.filled_exposed_dropdown);
      if (filledExposedDropdown == null) {
        id = R.id.filled_exposed_dropdown;
        break missingId;
      }
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }
      // If the view under this ID is not a TextInputLayout, the unchecked cast in
      // findChildViewById surfaces here as a ClassCastException, not as the missing-view exception
      // below.
      TextInputLayout genderInputLayout = ViewBindings.findChildViewById(rootView, R.id.genderInputLayout);
      if (genderInputLayout == null) {
        id = R.id.genderInputLayout;
        break missingId;
      }
      TextView genderLabel = ViewBindings.findChildViewById(rootView, R.id.genderLabel);
      if (genderLabel == null) {
        id = R.id.genderLabel;
        break missingId;
      }
      ImageView ivReadingImage = ViewBindings.findChildViewById(rootView, R.id.ivReadingImage);
      if (ivReadingImage == null) {
        id = R.id.ivReadingImage;
        break missingId;
      }
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, R.id.ll3);
      if (ll3 == null) {
        id = R.id.ll3;
        break missingId;
      }
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, R.id.ll4);
      if (ll4 == null) {
        id = R.id.ll4;
        break missingId;
      }
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, R.id.ll7);
      if (ll7 == null) {
        id = R.id.ll7;
        break missingId;
      }
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, R.id.ll8);
      if (ll8 == null) {
        id = R.id.ll8;
        break missingId;
      }
      TextView nameLabel = ViewBindings.findChildViewById(rootView, R.id.nameLabel);
      if (nameLabel == null) {
        id = R.id.nameLabel;
        break missingId;
      }
      TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tvHeading);
      if (tvHeading == null) {
        id = R.id.tvHeading;
        break missingId;
      }
      // Reached only after all nineteen lookups returned views. The cast needs the layout's root
      // element to be a RelativeLayout.
      return new ActivityLoginStep1Binding((RelativeLayout) rootView, btnNext, btnPrevious,
          contactImg, contactLabel, dobLabel, etContact, etName, etdob, filledExposedDropdown,
          footerLayout, genderInputLayout, genderLabel, ivReadingImage, ll3, ll4, ll7, ll8,
          nameLabel, tvHeading);
    }
    // The numeric ID recorded by the failing lookup is turned into its resource name for the
    // message. Only that one name is reported, whichever other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
