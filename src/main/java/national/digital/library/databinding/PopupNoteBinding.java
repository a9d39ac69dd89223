/*
 * Binds the popup_note layout: an EditText, three TextViews and a plain View under a LinearLayout
 * root. inflate creates the tree and hands it to bind, which looks up the five children in a fixed
 * order. bind builds the binding only when all five are present. A missing child stops the lookups
 * at once and raises a NullPointerException naming that child's resource.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class PopupNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final View sidemark;

  private PopupNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView negative,
      @NonNull EditText note, @NonNull TextView positive, @NonNull TextView selectText,
      @NonNull View sidemark) {
    this.rootView = rootView;
    this.negative = negative;
    this.note = note;
    this.positive = positive;
    this.selectText = selectText;
    this.sidemark = sidemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is attached in the next step when
    // requested.
    View root = inflater.inflate(R.layout.popup_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run negative, note, positive, select_text, sidemark. If several are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.sidemark;
      // sidemark is looked up as a plain View, so any view type carrying this id is accepted.
      View sidemark = ViewBindings.findChildViewById(rootView, id);
      if (sidemark == null) {
        break missingId;
      }

      return new PopupNoteBinding((LinearLayout) rootView, negative, note, positive, selectText,
          sidemark);
    }
    // The id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
