/*
 * Gives typed access to five views of R.layout.fragment_publication_detail under a
 * CoordinatorLayout root. The inflate overloads inflate that layout and hand the root to bind,
 * which looks up the five ids in turn. On the first missing id it breaks out of a labelled block
 * and throws a NullPointerException with that id's resource name. Only when all five views are
 * found does it cast the root and build the object.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

/**
 * Holds the root and five views for one inflated tree. All are final, so a new tree needs a new
 * binding.
 */
public final class FragmentPublicationDetailBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;

    @NonNull public final ImageView catalogDetailCoverImage;

    @NonNull public final TextView catalogDetailDescriptionText;

    @NonNull public final Button catalogDetailDownloadButton;

    @NonNull public final ProgressBar catalogDetailProgressBar;

    @NonNull public final TextView catalogDetailTitleText;

    private FragmentPublicationDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView catalogDetailCoverImage, @NonNull TextView catalogDetailDescriptionText,
            @NonNull Button catalogDetailDownloadButton, @NonNull ProgressBar catalogDetailProgressBar,
            @NonNull TextView catalogDetailTitleText) {
        this.rootView = rootView;
        this.catalogDetailCoverImage = catalogDetailCoverImage;
        this.catalogDetailDescriptionText = catalogDetailDescriptionText;
        this.catalogDetailDownloadButton = catalogDetailDownloadButton;
        this.catalogDetailProgressBar = catalogDetailProgressBar;
        this.catalogDetailTitleText = catalogDetailTitleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; if attachToParent is true and parent
     * is null, the call fails at addView.
     */
    @NonNull
    public static FragmentPublicationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_publication_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicationDetailBinding bind(@NonNull View rootView) {
        // Assigned before each lookup and read after the block. When a break leaves the block, it
        // still holds the id that was not found. For example, if the first two lookups succeed and
        // the third returns null, it holds the download button id.
        int id;
        // Any missing view leaves this block and is reported below.
        missingId: {
            id = R.id.catalogDetail_coverImage;
            ImageView catalogDetailCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (catalogDetailCoverImage == null) {
                break missingId;
            }

            id = R.id.catalogDetail_descriptionText;
            TextView catalogDetailDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (catalogDetailDescriptionText == null) {
                break missingId;
            }

            id = R.id.catalogDetail_downloadButton;
            Button catalogDetailDownloadButton = ViewBindings.findChildViewById(rootView, id);
            if (catalogDetailDownloadButton == null) {
                break missingId;
            }

            id = R.id.catalogDetail_progressBar;
            ProgressBar catalogDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (catalogDetailProgressBar == null) {
                break missingId;
            }

            id = R.id.catalogDetail_titleText;
            TextView catalogDetailTitleText = ViewBindings.findChildViewById(rootView, id);
            if (catalogDetailTitleText == null) {
                break missingId;
            }

            // Reached only when all five views are found. The CoordinatorLayout cast comes last,
            // so a wrong root class shows up as a ClassCastException after the id checks pass.
            return new FragmentPublicationDetailBinding((CoordinatorLayout) rootView, catalogDetailCoverImage,
                    catalogDetailDescriptionText, catalogDetailDownloadButton, catalogDetailProgressBar,
                    catalogDetailTitleText);
        }
        // This local String shares its name with the block label without conflict, because labels
        // and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
