/*
 * Binds the event_item layout: a LinearLayout root holding an ImageView and four AppCompatTextView
 * fields. inflate builds the tree and passes the root to bind. bind finds the five views by ID and
 * builds the holder, or throws NullPointerException naming the first one it could not find. The
 * fields are final, so a caller binds once and then fills the views through them.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final AppCompatTextView txtEventDate;

  @NonNull
  public final AppCompatTextView txtEventName;

  @NonNull
  public final AppCompatTextView txtEventParticipants;

  @NonNull
  public final AppCompatTextView txtParticipants;

  private EventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEvent,
      @NonNull AppCompatTextView txtEventDate, @NonNull AppCompatTextView txtEventName,
      @NonNull AppCompatTextView txtEventParticipants,
      @NonNull AppCompatTextView txtParticipants) {
    this.rootView = rootView;
    this.imgEvent = imgEvent;
    this.txtEventDate = txtEventDate;
    this.txtEventName = txtEventName;
    this.txtEventParticipants = txtEventParticipants;
    this.txtParticipants = txtParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved against a container;
   * when the view will be placed in a known parent, use the three-argument form with
   * attachToParent false.
   */
  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the code below, so the method returns a binding for the
    // item root rather than for the parent.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is imgEvent first, then the four text views. If imgEvent is missing, the message
    // names id/imgEvent even when text views are also absent, because no later lookup runs.
    missingId: {
      id = R.id.imgEvent;
      ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.txtEventDate;
      AppCompatTextView txtEventDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDate == null) {
        break missingId;
      }

      id = R.id.txtEventName;
      AppCompatTextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txtEventParticipants;
      AppCompatTextView txtEventParticipants = ViewBindings.findChildViewById(rootView, id);
      if (txtEventParticipants == null) {
        break missingId;
      }

      // txtParticipants and txtEventParticipants are distinct IDs with distinct fields, and each
      // must be present for binding to succeed.
      id = R.id.txtParticipants;
      AppCompatTextView txtParticipants = ViewBindings.findChildViewById(rootView, id);
      if (txtParticipants == null) {
        break missingId;
      }

      // The cast assumes the item root is a LinearLayout.
      return new EventItemBinding((LinearLayout) rootView, imgEvent, txtEventDate, txtEventName,
          txtEventParticipants, txtParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
