/*
 * Binds the activity_login_step_3 layout, handing its root and eight children to callers as typed
 * final fields. An instance comes only from bind, reached directly or through either inflate
 * method. bind builds it only when each child lookup has returned a view and the root casts to
 * RelativeLayout. Any failed lookup ends in an exception naming the first absent id, so callers
 * never receive a partly filled binding.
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

public final class ActivityLoginStep3Binding implements ViewBinding {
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

  /**
   * Private so that bind, after checking every lookup, is the only caller and the NonNull
   * annotations on the fields hold.
   */
  private ActivityLoginStep3Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnNext,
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
  public static ActivityLoginStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and false must be
    // passed because attaching needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_login_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id holds the id of the lookup in progress, so breaking from this block leaves the first
    // absent view in it. For example, if only tvHeading is absent, the seven earlier lookups
    // succeed and id ends as R.id.tvHeading.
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

      return new ActivityLoginStep3Binding((RelativeLayout) rootView, btnNext, btnPrevious,
          footerLayout, header, nestedScrollView, recyclerView, selectAll, tvHeading);
    }
    // The id is turned into its resource name before throwing, giving a message such as Missing
    // required view with ID: package:id/tvHeading rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
