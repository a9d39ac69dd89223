/*
 * Gives typed access to the six required children of the choose-language layout, among them a
 * RecyclerView, an EditText and a nested RelativeLayout. Both inflate methods lead into bind,
 * which resolves the children by ID in declaration order. It returns a binding only when every
 * child is found; otherwise it throws with the resource name of the first absent ID. The root is
 * reachable only through getRoot.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * This is a child found by ID and is separate from the private rootView, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout topRelativeLayout;

  private ActivityChooseLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull RelativeLayout topRelativeLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.subtitle = subtitle;
    this.title = title;
    this.topRelativeLayout = topRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere, so the caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the returned View equal to the layout
    // root, which bind needs. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its ID names the error.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The assignment casts the found view to RecyclerView. If a view of another type has this
      // ID, a ClassCastException is thrown here and the missing-ID path is not taken.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topRelativeLayout;
      RelativeLayout topRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRelativeLayout == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout throws ClassCastException if bind gets a root of
      // any other type, even after all children were found.
      return new ActivityChooseLanguageBinding((RelativeLayout) rootView, backButton, recyclerView,
          searchEditText, subtitle, title, topRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
