/*
 * Inflates the book_screen layout and binds its 15 child views (text labels, two text inputs,
 * previews, a back button and a submit button) under a RelativeLayout root. The inflate overloads
 * create the tree, and bind resolves each id in turn. The private constructor receives the views
 * only when every lookup has succeeded. A missing id aborts the lookups and throws
 * NullPointerException with the resource name, so callers get either a complete binding or an
 * exception.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class BookScreenBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView dividerOr;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView pdfFileName;

  @NonNull
  public final TextView postStoryLabel;

  @NonNull
  public final TextView postStoryTitle;

  /**
   * storyInput and storyTitleInput are the only EditText fields; every other text field here is a
   * TextView. The ids in this layout are camelCase, so each field name equals its id.
   */
  @NonNull
  public final EditText storyInput;

  @NonNull
  public final EditText storyTitleInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout uploadPreviewLayout;

  /**
   * Reached only from bind once all 15 views are found, so none of the fields is null. The
   * arguments must stay in the same order as the call in bind, because many of them share a type.
   */
  private BookScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView attachmentLabel,
      @NonNull LinearLayout attachmentLayout, @NonNull ImageView backButton,
      @NonNull TextView dividerOr, @NonNull TextView fileInfo, @NonNull ImageView imagePreview,
      @NonNull TextView pdfFileName, @NonNull TextView postStoryLabel,
      @NonNull TextView postStoryTitle, @NonNull EditText storyInput,
      @NonNull EditText storyTitleInput, @NonNull Button submitButton,
      @NonNull TextView timerTextView, @NonNull TextView titleText,
      @NonNull LinearLayout uploadPreviewLayout) {
    this.rootView = rootView;
    this.attachmentLabel = attachmentLabel;
    this.attachmentLayout = attachmentLayout;
    this.backButton = backButton;
    this.dividerOr = dividerOr;
    this.fileInfo = fileInfo;
    this.imagePreview = imagePreview;
    this.pdfFileName = pdfFileName;
    this.postStoryLabel = postStoryLabel;
    this.postStoryTitle = postStoryTitle;
    this.storyInput = storyInput;
    this.storyTitleInput = storyTitleInput;
    this.submitButton = submitButton;
    this.timerTextView = timerTextView;
    this.titleText = titleText;
    this.uploadPreviewLayout = uploadPreviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller owns placing the returned root and its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching through the inflater returns the parent
    // rather than the layout root. Attaching is done by hand below so that bind gets the real
    // root.
    View root = inflater.inflate(R.layout.book_screen, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error below.
    int id;
    // Ids are checked in field order, so if attachmentLabel and submitButton are both absent,
    // attachmentLabel is the one reported.
    missingId: {
      id = R.id.attachmentLabel;
      TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dividerOr;
      TextView dividerOr = ViewBindings.findChildViewById(rootView, id);
      if (dividerOr == null) {
        break missingId;
      }

      id = R.id.fileInfo;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.pdfFileName;
      TextView pdfFileName = ViewBindings.findChildViewById(rootView, id);
      if (pdfFileName == null) {
        break missingId;
      }

      id = R.id.postStoryLabel;
      TextView postStoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (postStoryLabel == null) {
        break missingId;
      }

      id = R.id.postStoryTitle;
      TextView postStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (postStoryTitle == null) {
        break missingId;
      }

      id = R.id.storyInput;
      EditText storyInput = ViewBindings.findChildViewById(rootView, id);
      if (storyInput == null) {
        break missingId;
      }

      id = R.id.storyTitleInput;
      EditText storyTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (storyTitleInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uploadPreviewLayout;
      LinearLayout uploadPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPreviewLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new BookScreenBinding((RelativeLayout) rootView, attachmentLabel, attachmentLayout,
          backButton, dividerOr, fileInfo, imagePreview, pdfFileName, postStoryLabel, postStoryTitle,
          storyInput, storyTitleInput, submitButton, timerTextView, titleText, uploadPreviewLayout);
    }
    // For a missing storyInput the message is "Missing required view with ID:
    // national.digital.library:id/storyInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
