/*
 * Binds the item_recycle_button layout, a LinearLayout holding one button. bind casts the root,
 * then looks up the button and throws, naming its id, if it is absent.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ItemRecycleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root is exposed under this name as well.
   */
  @NonNull
  public final LinearLayout catalogLinearLayout;

  @NonNull
  public final Button catalogListButton;

  private ItemRecycleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout catalogLinearLayout, @NonNull Button catalogListButton) {
    this.rootView = rootView;
    this.catalogLinearLayout = catalogLinearLayout;
    this.catalogListButton = catalogListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleButtonBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, unlike the lookups, so a root that is not a LinearLayout
    // throws ClassCastException before any id is checked.
    LinearLayout catalogLinearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.catalogList_button;
      // The only required child. If it is missing, the break leads to the exception below, with id
      // still holding its value.
      Button catalogListButton = ViewBindings.findChildViewById(rootView, id);
      if (catalogListButton == null) {
        break missingId;
      }

      // The root is passed as both rootView and catalogLinearLayout.
      return new ItemRecycleButtonBinding(catalogLinearLayout, catalogLinearLayout,
          catalogListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
