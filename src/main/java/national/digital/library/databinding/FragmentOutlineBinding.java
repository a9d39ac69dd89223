/*
 * Binds the fragment_outline layout, a LinearLayout root, to its ViewPager2 and TabLayout
 * children. The inflate overloads create the root and pass it to bind, which looks up the pager
 * first and then the tab layout. bind throws on the first one that is missing, so a returned
 * binding holds both.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import national.digital.library.R;

/**
 * A view binding class for the layout file `fragment_outline.xml`.
 */
public final class FragmentOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 outlinePager;

  @NonNull
  public final TabLayout outlineTabLayout;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private FragmentOutlineBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 outlinePager,
      @NonNull TabLayout outlineTabLayout) {
    this.rootView = rootView;
    this.outlinePager = outlinePager;
    this.outlineTabLayout = outlineTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself, which bind needs; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_outline, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.outline_pager;
      // The pager is checked first, so when both children are absent the pager's ID is the one
      // reported.
      ViewPager2 outlinePager = ViewBindings.findChildViewById(rootView, id);
      if (outlinePager == null) {
        break missingId;
      }

      id = R.id.outline_tab_layout;
      TabLayout outlineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlineTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOutlineBinding((LinearLayout) rootView, outlinePager, outlineTabLayout);
    }
    // id holds the ID of the failed lookup, and getResourceName converts it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
