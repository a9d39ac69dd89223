/*
 * Binds the event_certificate layout under a RelativeLayout root: a search field, a download-all
 * TextView, a RecyclerView, a group of no-data views and an included toolbar. bind looks each view
 * up by ID in a fixed order and builds the holder once all are present. The toolbar is found as a
 * plain View and then wrapped by ToolbarBinding.bind, so its inner views are reached through the
 * nested toolbar field. The first missing ID stops binding with NullPointerException.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class EventCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the layout element must be a TextView or a subclass of it; another class
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final TextView btnDownloadAll;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout noDataBox;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * A nested binding object, not a View; callers reach the toolbar's own views through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private EventCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDownloadAll, @NonNull ImageView downloadImage,
      @NonNull LinearLayout downloadLayout, @NonNull EditText etSearch,
      @NonNull LinearLayout noDataBox, @NonNull ImageView noDataImage,
      @NonNull TextView noDataMessage, @NonNull TextView noDataTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDownloadAll = btnDownloadAll;
    this.downloadImage = downloadImage;
    this.downloadLayout = downloadLayout;
    this.etSearch = etSearch;
    this.noDataBox = noDataBox;
    this.noDataImage = noDataImage;
    this.noDataMessage = noDataMessage;
    this.noDataTitle = noDataTitle;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand, so bind receives the layout
    // root; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.event_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCertificateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The same labeled-block scheme applies: when a lookup returns null, the block exits with id
    // set to that lookup's ID, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.btnDownloadAll;
      TextView btnDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAll == null) {
        break missingId;
      }

      id = R.id.downloadImage;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The four no-data IDs use underscores (no_data_box, no_data_image, no_data_message,
      // no_data_title) while the fields are camel case.
      id = R.id.no_data_box;
      LinearLayout noDataBox = ViewBindings.findChildViewById(rootView, id);
      if (noDataBox == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View, and its null check runs first, so a missing
      // toolbar is reported as id/toolbar before any nested binding is attempted.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // No try or catch surrounds this call, so any exception raised inside ToolbarBinding.bind
      // propagates out of this method unchanged rather than as this method's missing-ID message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Passes the nested binding, not the raw toolbar View, into the constructor; the cast
      // expects a RelativeLayout root.
      return new EventCertificateBinding((RelativeLayout) rootView, btnDownloadAll, downloadImage,
          downloadLayout, etSearch, noDataBox, noDataImage, noDataMessage, noDataTitle, recyclerView,
          searchLayout, binding_toolbar);
    }
    // Names the first missing view; for example, if searchLayout is absent, the message ends in
    // id/searchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
