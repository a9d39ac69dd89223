/*
 * Binds the children of the aboutapp layout to typed fields. Both inflate methods end in bind, and
 * a caller can also pass bind a root it inflated itself. bind looks up the five required children
 * by ID in a fixed order. It builds the object only when all five are found, and it wraps the
 * toolbar child in its own ToolbarBinding.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class AboutappLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appdetails;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView testdetail;

  @NonNull
  public final TextView teststring;

  /**
   * Holds a nested binding instead of a View; bind builds it from the toolbar child.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private AboutappLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView appdetails,
      @NonNull ImageView imageView, @NonNull TextView testdetail, @NonNull TextView teststring,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appdetails = appdetails;
    this.imageView = imageView;
    this.testdetail = testdetail;
    this.teststring = teststring;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutappLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutappLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, so it returns the layout's own
    // root and not the parent. The parent still supplies layout parameters, and addView attaches
    // the root afterwards. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.aboutapp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutappLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its ID names the error.
    int id;
    missingId: {
      id = R.id.appdetails;
      TextView appdetails = ViewBindings.findChildViewById(rootView, id);
      if (appdetails == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.testdetail;
      TextView testdetail = ViewBindings.findChildViewById(rootView, id);
      if (testdetail == null) {
        break missingId;
      }

      id = R.id.teststring;
      TextView teststring = ViewBindings.findChildViewById(rootView, id);
      if (teststring == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and null-checked, and only then passed to
      // ToolbarBinding.bind. A missing toolbar is therefore reported by this method's own error
      // path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new AboutappLayoutBinding((RelativeLayout) rootView, appdetails, imageView, testdetail,
          teststring, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
