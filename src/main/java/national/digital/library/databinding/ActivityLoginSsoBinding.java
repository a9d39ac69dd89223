/*
 * Wraps the activity_login_sso layout in a typed holder. inflate builds the view tree and passes
 * it to bind. bind looks up seven required children by ID: the create-account text, the footer
 * RelativeLayout, the Google icon, row and text, and two logo images. It returns the holder only
 * when all seven are present. Otherwise it throws a NullPointerException naming the first missing
 * ID in lookup order.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityLoginSsoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView createAccount;

  public final RelativeLayout footerLayout;

  public final ImageView googleIcon;

  public final LinearLayout googleLayout;

  public final TextView googleText;

  public final ImageView logoImage;

  public final ImageView nameLogo;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field of an
   * instance is null.
   */
  private ActivityLoginSsoBinding(RelativeLayout rootView, TextView createAccount,
      RelativeLayout footerLayout, ImageView googleIcon, LinearLayout googleLayout,
      TextView googleText, ImageView logoImage, ImageView nameLogo) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.footerLayout = footerLayout;
    this.googleIcon = googleIcon;
    this.googleLayout = googleLayout;
    this.googleText = googleText;
    this.logoImage = logoImage;
    this.nameLogo = nameLogo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginSsoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to size the inflated root; it is added to the parent by hand
   * afterwards, and only when attachToParent is true. Passing true with a null parent reaches
   * parent.addView.
   */
  public static ActivityLoginSsoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginSsoBinding bind(View rootView) {
    int id;
    // Each lookup that fails stores its ID and breaks out of the block, skipping the remaining
    // lookups and the return. The code after the block runs only on that path.
    missingId: {
      TextView createAccount = ViewBindings.findChildViewById(rootView, R.id.createAccount);
      if (createAccount == null) {
        id = R.id.createAccount;
        break missingId;
      }
      // The field is named footerLayout, but the layout ID is footer_layout. A search or rename in
      // the layout XML must use the underscore form.
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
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
      TextView googleText = ViewBindings.findChildViewById(rootView, R.id.googleText);
      if (googleText == null) {
        id = R.id.googleText;
        break missingId;
      }
      ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
      if (logoImage == null) {
        id = R.id.logoImage;
        break missingId;
      }
      ImageView nameLogo = ViewBindings.findChildViewById(rootView, R.id.nameLogo);
      if (nameLogo == null) {
        id = R.id.nameLogo;
        break missingId;
      }
      // The cast requires the layout's root element to be a RelativeLayout; the lookups above do
      // not check this.
      return new ActivityLoginSsoBinding((RelativeLayout) rootView, createAccount, footerLayout,
          googleIcon, googleLayout, googleText, logoImage, nameLogo);
    }
    // The message carries the full resource name of the missing ID, such as one ending in
    // id/nameLogo, instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
