/*
 * Binds the view_action_mode_reverse layout under a LinearLayout root. It has the same field
 * names, types and lookup order as ViewActionModeBinding, but it inflates a different layout
 * resource. Bind looks up all eight children by id and creates the binding only when every lookup
 * succeeds, so no field is left null. The first absent view ends the lookups and is named in a
 * NullPointerException.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ViewActionModeReverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton annotation;

  @NonNull
  public final RadioButton blue;

  @NonNull
  public final ImageButton del;

  @NonNull
  public final RadioButton green;

  @NonNull
  public final ImageView notch;

  @NonNull
  public final RadioButton purple;

  @NonNull
  public final RadioButton red;

  @NonNull
  public final RadioButton yellow;

  private ViewActionModeReverseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton annotation, @NonNull RadioButton blue, @NonNull ImageButton del,
      @NonNull RadioButton green, @NonNull ImageView notch, @NonNull RadioButton purple,
      @NonNull RadioButton red, @NonNull RadioButton yellow) {
    this.rootView = rootView;
    this.annotation = annotation;
    this.blue = blue;
    this.del = del;
    this.green = green;
    this.notch = notch;
    this.purple = purple;
    this.red = red;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionModeReverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionModeReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to the parent below, so a true attachToParent
    // needs a non-null parent. Without attaching, the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_action_mode_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionModeReverseBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id pointing at the lookup that returned null. For example, a layout
    // without the notch stops after green succeeds and reports R.id.notch.
    missingId: {
      // Each lookup searches the root's children, so an id placed on the root view itself would
      // not be found here.
      id = R.id.annotation;
      ImageButton annotation = ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }

      id = R.id.blue;
      RadioButton blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.del;
      ImageButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.green;
      RadioButton green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.notch;
      ImageView notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      id = R.id.purple;
      RadioButton purple = ViewBindings.findChildViewById(rootView, id);
      if (purple == null) {
        break missingId;
      }

      id = R.id.red;
      RadioButton red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.yellow;
      RadioButton yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is checked only after all eight views are
      // found.
      return new ViewActionModeReverseBinding((LinearLayout) rootView, annotation, blue, del, green,
          notch, purple, red, yellow);
    }
    // The resource name, in package:type/entry form, is looked up only on the failure path, so a
    // successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
