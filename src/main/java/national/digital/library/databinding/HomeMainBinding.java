/*
 * Gives typed access to the home_main screen: a DrawerLayout root with top and bottom bars, a
 * container, two navigation views and an included recent-book section. inflate creates the tree
 * and passes its root to bind. bind resolves twelve ids in field order and also casts the root to
 * DrawerLayout. The recent_book view is not stored directly; it is wrapped by
 * RecentBookBinding.bind, so this binding holds a nested binding for that section. Any missing id
 * aborts the lookups and raises an exception with that id's resource name.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import national.digital.library.R;

public final class HomeMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView appNameTv1;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final RelativeLayout container;

  /**
   * The same object as the private root. It is assigned from the cast in bind, not found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout items;

  @NonNull
  public final ImageButton langIcon;

  @NonNull
  public final ImageButton menuButton;

  /**
   * navView and navview are separate fields of different types. One is a BottomNavigationView
   * looked up from nav_view; the other is a NavigationView looked up from navview.
   */
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final NavigationView navview;

  /**
   * Holds the binding built from the view found for recent_book, not that view itself.
   */
  @NonNull
  public final RecentBookBinding recentBook;

  @NonNull
  public final ImageButton settingsbutton;

  @NonNull
  public final RelativeLayout topbar;

  private HomeMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView appNameTv1,
      @NonNull TextView appVersion, @NonNull LinearLayout bottombar,
      @NonNull RelativeLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout items, @NonNull ImageButton langIcon,
      @NonNull ImageButton menuButton, @NonNull BottomNavigationView navView,
      @NonNull NavigationView navview, @NonNull RecentBookBinding recentBook,
      @NonNull ImageButton settingsbutton, @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.appNameTv1 = appNameTv1;
    this.appVersion = appVersion;
    this.bottombar = bottombar;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.items = items;
    this.langIcon = langIcon;
    this.menuButton = menuButton;
    this.navView = navView;
    this.navview = navview;
    this.recentBook = recentBook;
    this.settingsbutton = settingsbutton;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_name_tv_1;
      TextView appNameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv1 == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottombar;
      LinearLayout bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs after container is found and before items is
      // checked. It throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.items;
      RelativeLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.langIcon;
      ImageButton langIcon = ViewBindings.findChildViewById(rootView, id);
      if (langIcon == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navview;
      NavigationView navview = ViewBindings.findChildViewById(rootView, id);
      if (navview == null) {
        break missingId;
      }

      id = R.id.recent_book;
      // Typed as a plain View because it is only passed on to RecentBookBinding.bind.
      View recentBook = ViewBindings.findChildViewById(rootView, id);
      if (recentBook == null) {
        break missingId;
      }
      // This runs before settingsbutton and topbar are checked. Any exception it throws leaves
      // this method before those ids are examined.
      RecentBookBinding binding_recentBook = RecentBookBinding.bind(recentBook);

      id = R.id.settingsbutton;
      ImageButton settingsbutton = ViewBindings.findChildViewById(rootView, id);
      if (settingsbutton == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // drawerLayout is passed twice: once as the root and once as the public field.
      return new HomeMainBinding(drawerLayout, appNameTv1, appVersion, bottombar,
          container, drawerLayout, items, langIcon, menuButton, navView, navview, binding_recentBook,
          settingsbutton, topbar);
    }
    // For example, if menu_button is missing, id was last set to R.id.menu_button, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
