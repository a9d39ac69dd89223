/*
 * Binds the item_recycle_horizontal layout, a LinearLayout with a header title, a more button and
 * a RecyclerView. It can be inflated on its own or bound over an included section, as
 * ItemGroupViewBinding does. In both cases bind finds the three children by id and throws, naming
 * the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ItemRecycleHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRecycleHeaderTitle;

  @NonNull
  public final ImageButton itemRecycleMoreButton;

  /**
   * Holds the reference only; nothing in this class configures the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemRecycleHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRecycleHeaderTitle, @NonNull ImageButton itemRecycleMoreButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemRecycleHeaderTitle = itemRecycleHeaderTitle;
    this.itemRecycleMoreButton = itemRecycleMoreButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from ItemGroupViewBinding, rootView is the included section's root, so the ids are
   * searched under it, not under the outer layout.
   */
  @NonNull
  public static ItemRecycleHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRecycle_headerTitle;
      TextView itemRecycleHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycleHeaderTitle == null) {
        break missingId;
      }

      id = R.id.itemRecycle_moreButton;
      ImageButton itemRecycleMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycleMoreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a wrong root
      // type causes ClassCastException.
      return new ItemRecycleHorizontalBinding((LinearLayout) rootView, itemRecycleHeaderTitle,
          itemRecycleMoreButton, recyclerView);
    }
    // Resolves the id still held from the failed lookup into its resource name, for example
    // national.digital.library:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
