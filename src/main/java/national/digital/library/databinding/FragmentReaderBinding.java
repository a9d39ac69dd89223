/*
 * Binds R.layout.fragment_reader, whose FrameLayout root holds a fragment container and a Compose
 * overlay, to typed fields. inflate inflates that layout and passes the root to bind. bind finds
 * the two ids in order, throws a NullPointerException naming the first one missing, then casts the
 * root to FrameLayout and builds the object.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class FragmentReaderBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final FragmentContainerView fragmentReaderContainer;

    /**
     * Typed as ComposeView, the Compose UI host view, so callers reach its Compose content API
     * without a cast.
     */
    @NonNull public final ComposeView overlay;

    private FragmentReaderBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView fragmentReaderContainer, @NonNull ComposeView overlay) {
        this.rootView = rootView;
        this.fragmentReaderContainer = fragmentReaderContainer;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReaderBinding bind(@NonNull View rootView) {
        // Read after the block when a break exits it, so it names the id whose lookup returned
        // null. For example, it names R.id.overlay when the container exists but the overlay does
        // not.
        int id;
        // Any missing view leaves this block and is reported below.
        missingId: {
            id = R.id.fragment_reader_container;
            FragmentContainerView fragmentReaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentReaderContainer == null) {
                break missingId;
            }

            id = R.id.overlay;
            ComposeView overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            return new FragmentReaderBinding((FrameLayout) rootView, fragmentReaderContainer, overlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
