/*
 * Inflates custom_pop_up and binds a message text and an OK button under a LinearLayout root.
 * inflate builds the tree and hands it to bind, which needs both ids and throws
 * NullPointerException naming the first one missing.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class CustomPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupMessage;

  @NonNull
  public final Button popupOkButton;

  private CustomPopUpBinding(@NonNull LinearLayout rootView, @NonNull TextView popupMessage,
      @NonNull Button popupOkButton) {
    this.rootView = rootView;
    this.popupMessage = popupMessage;
    this.popupOkButton = popupOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the popup layout itself. Manual
    // attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error below.
    int id;
    missingId: {
      id = R.id.popup_message;
      TextView popupMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      id = R.id.popup_ok_button;
      Button popupOkButton = ViewBindings.findChildViewById(rootView, id);
      if (popupOkButton == null) {
        break missingId;
      }

      // Both views were found, so neither field is null. A root other than LinearLayout throws
      // ClassCastException.
      return new CustomPopUpBinding((LinearLayout) rootView, popupMessage, popupOkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
