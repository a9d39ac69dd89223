/*
 * Wraps the view tree of the activity_login_step_2 layout and exposes eight of its children as
 * typed final fields. Both inflate methods end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each child in a fixed order and calls the private constructor
 * only after all eight are found, so every instance holds non-null views and a RelativeLayout
 * root. Otherwise bind throws and returns nothing.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityLoginStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView tvHeading;

  private ActivityLoginStep2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull RelativeLayout footerLayout,
      @NonNull RelativeLayout header, @NonNull ScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull CheckBox selectAll,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.footerLayout = footerLayout;
    this.header = header;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // attachToRoot stays false, so the inflated view itself is returned and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.activity_login_step_2, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and leaving id
    // on the view that was not found. When several views are absent, only the first in this order
    // is reported.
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

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout, even if
      // every child was found.
      return new ActivityLoginStep2Binding((RelativeLayout) rootView, btnNext, btnPrevious,
          footerLayout, header, nestedScrollView, recyclerView, selectAll, tvHeading);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so an absent
    // btn_previous gives a message ending in id/btn_previous.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
