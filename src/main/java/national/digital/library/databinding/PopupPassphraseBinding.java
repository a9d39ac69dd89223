/*
 * Binds popup_passphrase: a ScrollView root holding title, description and hint texts, a Material
 * password field with its TextInputLayout, and four buttons. inflate builds the tree and calls
 * bind, which resolves the nine children in a fixed order. bind builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id. getRoot
 * returns the ScrollView, so callers add or show that view rather than an inner container.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import national.digital.library.R;

public final class PopupPassphraseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button forgotLink;

  @NonNull
  public final Button helpLink;

  @NonNull
  public final TextView hint;

  /**
   * password and passwordLayout are both held because the text field and its wrapping layout are
   * separate views with their own ids.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView title;

  private PopupPassphraseBinding(@NonNull ScrollView rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull TextView description, @NonNull Button forgotLink,
      @NonNull Button helpLink, @NonNull TextView hint, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.forgotLink = forgotLink;
    this.helpLink = helpLink;
    this.hint = hint;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; parent gets it only through the addView call below.
    View root = inflater.inflate(R.layout.popup_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPassphraseBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order. If, for example, both forgot_link and hint are absent,
    // id still holds forgot_link when the block breaks, so only that one is named.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.forgot_link;
      Button forgotLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotLink == null) {
        break missingId;
      }

      id = R.id.help_link;
      Button helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.password;
      // findChildViewById is generic in its result type, so the declared type decides the cast. A
      // view with this id of a different class fails with ClassCastException rather than the
      // missing-view error.
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, or this cast throws.
      return new PopupPassphraseBinding((ScrollView) rootView, cancelButton, confirmButton,
          description, forgotLink, helpLink, hint, password, passwordLayout, title);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
