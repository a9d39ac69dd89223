/*
 * Binds the activity_login_step_4 layout: its RelativeLayout root plus nine children, among them
 * an EditText, an ImageView and a LinearLayout, exposed as typed final fields. inflate parses the
 * layout, optionally attaches it to a parent, and passes the root to bind, which can also wrap an
 * already inflated tree. bind looks the nine ids up in a fixed order and builds the binding only
 * when all of them resolve. The first id that does not resolve is reported by name in a
 * NullPointerException.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityLoginStep4Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final LinearLayout dynamicContainer;

  @NonNull
  public final EditText etDynamicInput;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView ivReadingImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDynamicLabel;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so instances only come from bind and each field has passed its null check.
   */
  private ActivityLoginStep4Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull LinearLayout dynamicContainer,
      @NonNull EditText etDynamicInput, @NonNull RelativeLayout footerLayout,
      @NonNull ImageView ivReadingImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDynamicLabel, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.dynamicContainer = dynamicContainer;
    this.etDynamicInput = etDynamicInput;
    this.footerLayout = footerLayout;
    this.ivReadingImage = ivReadingImage;
    this.recyclerView = recyclerView;
    this.tvDynamicLabel = tvDynamicLabel;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_step_4, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflating with attachToRoot false. A true attachToParent with
      // a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginStep4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor parameters. A null result jumps past the
    // return below to the error path, with id still set to the failed lookup.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.dynamicContainer;
      LinearLayout dynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer == null) {
        break missingId;
      }

      id = R.id.etDynamicInput;
      EditText etDynamicInput = ViewBindings.findChildViewById(rootView, id);
      if (etDynamicInput == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ivReadingImage;
      ImageView ivReadingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDynamicLabel;
      TextView tvDynamicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLabel == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the layout root is some other view type.
      return new ActivityLoginStep4Binding((RelativeLayout) rootView, btnNext, btnPrevious,
          dynamicContainer, etDynamicInput, footerLayout, ivReadingImage, recyclerView,
          tvDynamicLabel, tvHeading);
    }
    // For an absent etDynamicInput, id is R.id.etDynamicInput here, and getResourceName gives a
    // name ending in id/etDynamicInput for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
