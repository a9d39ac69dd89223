/*
 * Binds the event_participation layout under a RelativeLayout root: a search field, a download-all
 * TextView, a FrameLayout container and an included toolbar. inflate builds the tree and passes
 * its root to bind. bind checks each ID in order and builds the holder only when all are present,
 * wrapping the toolbar view in its own ToolbarBinding. A missing view stops binding with
 * NullPointerException naming its ID.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class EventParticipationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDownloadAll;

  @NonNull
  public final EditText etSearch;

  /**
   * Exposed as FrameLayout, so the layout element with ID fragment_container must be a FrameLayout
   * or a subclass of it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private EventParticipationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDownloadAll, @NonNull EditText etSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout searchLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDownloadAll = btnDownloadAll;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to attach, then adds the root by hand; this keeps
    // bind working on the layout root, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.event_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventParticipationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the current lookup, so the first null result exits the block with
    // the exact ID to report.
    missingId: {
      id = R.id.btnDownloadAll;
      TextView btnDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The layout ID fragment_container uses an underscore, while the field is fragmentContainer.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The toolbar is first checked as a plain View, so its absence is reported as id/toolbar
      // before ToolbarBinding.bind is ever called.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Stores the nested toolbar binding in place of the raw View; the cast requires a
      // RelativeLayout root.
      return new EventParticipationBinding((RelativeLayout) rootView, btnDownloadAll, etSearch,
          fragmentContainer, searchLayout, binding_toolbar);
    }
    // For example, if etSearch is missing, the message ends in id/etSearch, and
    // fragment_container, searchLayout and toolbar are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
