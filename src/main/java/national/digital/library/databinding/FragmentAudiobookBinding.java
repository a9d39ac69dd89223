/*
 * Binds the fragment_audiobook layout to a holder of nine final view fields. The LinearLayout root
 * holds a cover image, a title, play/pause and skip buttons, a seek bar, and position and duration
 * labels. Both inflate overloads pass the inflated root to bind, which resolves each child by ID
 * in the order the fields are declared. It then either builds the holder in one constructor call
 * or throws naming the first ID it could not find. The holder sets no listeners and keeps no other
 * state.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class FragmentAudiobookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * controls is a LinearLayout found as a child of the root, separate from the root LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final TextView publicationTitle;

  @NonNull
  public final ImageButton skipBackward;

  @NonNull
  public final ImageButton skipForward;

  /**
   * timelineBar, timelineDuration and timelinePosition are independent views; nothing here links
   * the bar's progress to the two labels.
   */
  @NonNull
  public final SeekBar timelineBar;

  @NonNull
  public final TextView timelineDuration;

  @NonNull
  public final TextView timelinePosition;

  private FragmentAudiobookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controls,
      @NonNull ImageView coverView, @NonNull ImageButton playPause,
      @NonNull TextView publicationTitle, @NonNull ImageButton skipBackward,
      @NonNull ImageButton skipForward, @NonNull SeekBar timelineBar,
      @NonNull TextView timelineDuration, @NonNull TextView timelinePosition) {
    this.rootView = rootView;
    this.controls = controls;
    this.coverView = coverView;
    this.playPause = playPause;
    this.publicationTitle = publicationTitle;
    this.skipBackward = skipBackward;
    this.skipForward = skipForward;
    this.timelineBar = timelineBar;
    this.timelineDuration = timelineDuration;
    this.timelinePosition = timelinePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiobookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiobookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here so the inflater returns the layout's root. Attaching is done
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiobookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    // The nine lookups run in declaration order. If, say, playPause and timelineBar were both
    // missing, id would still hold playPause's ID and the message would name it.
    missingId: {
      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.publicationTitle;
      TextView publicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicationTitle == null) {
        break missingId;
      }

      id = R.id.skipBackward;
      ImageButton skipBackward = ViewBindings.findChildViewById(rootView, id);
      if (skipBackward == null) {
        break missingId;
      }

      id = R.id.skipForward;
      ImageButton skipForward = ViewBindings.findChildViewById(rootView, id);
      if (skipForward == null) {
        break missingId;
      }

      id = R.id.timelineBar;
      SeekBar timelineBar = ViewBindings.findChildViewById(rootView, id);
      if (timelineBar == null) {
        break missingId;
      }

      id = R.id.timelineDuration;
      TextView timelineDuration = ViewBindings.findChildViewById(rootView, id);
      if (timelineDuration == null) {
        break missingId;
      }

      id = R.id.timelinePosition;
      TextView timelinePosition = ViewBindings.findChildViewById(rootView, id);
      if (timelinePosition == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, such as the two ImageButton skips or
      // the three TextViews. Swapping two of them would still compile but would bind the wrong
      // views.
      return new FragmentAudiobookBinding((LinearLayout) rootView, controls, coverView, playPause,
          publicationTitle, skipBackward, skipForward, timelineBar, timelineDuration,
          timelinePosition);
    }
    // Resolves the numeric ID to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
