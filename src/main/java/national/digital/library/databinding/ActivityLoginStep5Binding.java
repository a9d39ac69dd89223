/*
 * Binds the activity_login_step_5 layout, exposing its RelativeLayout root and six children as
 * typed final fields. inflate parses the layout and hands the root to bind, which also works on
 * trees inflated elsewhere. bind checks the six ids in a fixed order and constructs the binding
 * only when all resolve. Otherwise it throws a NullPointerException naming the first id that did
 * not resolve.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityLoginStep5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView ivReadingImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeading;

  private ActivityLoginStep5Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull RelativeLayout footerLayout,
      @NonNull ImageView ivReadingImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.footerLayout = footerLayout;
    this.ivReadingImage = ivReadingImage;
    this.recyclerView = recyclerView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false keeps the inflater from attaching, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_login_step_5, parent, false);
    // Requires a non-null parent when true; the view is attached only after inflation has
    // finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginStep5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup leaves this block early, so the constructor below runs only when all six views
    // were found, and id keeps the failed lookup's id.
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

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other type
      // throws ClassCastException.
      return new ActivityLoginStep5Binding((RelativeLayout) rootView, btnNext, btnPrevious,
          footerLayout, ivReadingImage, recyclerView, tvHeading);
    }
    // Resolving the name of ivReadingImage, for example, yields a name ending in
    // id/ivReadingImage, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
