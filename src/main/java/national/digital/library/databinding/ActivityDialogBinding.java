/*
 * Holds typed references to the eight required children of the activity_dialog layout: TextViews,
 * ImageViews and a LinearLayout container. inflate builds the view tree and passes its root to
 * bind. bind checks each ID in turn and either returns a fully filled binding or throws, naming
 * the first missing resource. Every field is final and set once in the private constructor, which
 * is called only after all null checks pass, so a binding never holds a null view.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final LinearLayout bookContainer;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView imageViewCross;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ImageView popUp;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already passed
   * its null check.
   */
  private ActivityDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorName,
      @NonNull LinearLayout bookContainer, @NonNull ImageView bookImage, @NonNull TextView bookName,
      @NonNull TextView categoryName, @NonNull ImageView imageViewCross,
      @NonNull TextView languageName, @NonNull ImageView popUp) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookContainer = bookContainer;
    this.bookImage = bookImage;
    this.bookName = bookName;
    this.categoryName = categoryName;
    this.imageViewCross = imageViewCross;
    this.languageName = languageName;
    this.popUp = popUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not attached and gets
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of inside inflate, keeps root pointing at the layout's
      // top view, which bind and its RelativeLayout cast expect.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its ID names the error.
    int id;
    // Lookups run in field order, and that order decides which ID is reported. If bookImage and
    // popUp are both absent, authorName and bookContainer pass, bookImage comes back null, and the
    // exception names bookImage; popUp is never searched.
    missingId: {
      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.bookContainer;
      LinearLayout bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.imageViewCross;
      ImageView imageViewCross = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCross == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.popUp;
      ImageView popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      return new ActivityDialogBinding((RelativeLayout) rootView, authorName, bookContainer,
          bookImage, bookName, categoryName, imageViewCross, languageName, popUp);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
