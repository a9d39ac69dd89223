/*
 * Binds the popup_certificate layout: an image and a progress bar inside a LinearLayout root.
 * inflate builds the tree and defers to bind, which finds the two children by id. If either is
 * absent, bind throws a NullPointerException naming the first one missing. The root is exposed
 * twice, through getRoot() and as popupContainer, and both refer to the same object.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class PopupCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final ProgressBar progressBar;

  private PopupCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certificateImage, @NonNull LinearLayout popupContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.certificateImage = certificateImage;
    this.popupContainer = popupContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run certificateImage, then progressBar. If both are missing, only certificateImage
    // is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.certificateImage;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      // popupContainer is the root view itself, so it is cast rather than searched for. A root of
      // another type fails here with ClassCastException, not with the missing-id error.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same LinearLayout fills both the rootView slot and the popupContainer slot.
      return new PopupCertificateBinding(popupContainer, certificateImage, popupContainer,
          progressBar);
    }
    // The message carries the resource name of whichever id was being looked up when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
