/*
 * Binds the item_uploaded_file layout, a LinearLayout root holding a TextView and an ImageButton,
 * to typed fields. Inflating and binding share one path: inflate creates the view, optionally adds
 * it to a parent, and delegates to bind, which requires both children to be present.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ItemUploadedFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageButton removeFileButton;

  private ItemUploadedFileBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName,
      @NonNull ImageButton removeFileButton) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.removeFileButton = removeFileButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get the parent's layout parameters
    // without being added twice.
    View root = inflater.inflate(R.layout.item_uploaded_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadedFileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Setting id before each search keeps the failing view's ID available to the message after
      // the block.
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.removeFileButton;
      ImageButton removeFileButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFileButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type would throw
      // ClassCastException here instead of the missing-view error.
      return new ItemUploadedFileBinding((LinearLayout) rootView, fileName, removeFileButton);
    }
    // getResourceName gives the full resource name for id, for example the entry for
    // removeFileButton when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
