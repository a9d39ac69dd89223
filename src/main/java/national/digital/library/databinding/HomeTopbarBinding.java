/*
 * Binds the home_topbar layout: a RelativeLayout root holding a profile button and edit card, a
 * search field, a ViewPager2 with its dot strip, a stats box and four text views. No public field
 * aliases the root here; every public field comes from an id lookup under it. bind resolves ten
 * ids in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import national.digital.library.R;

public final class HomeTopbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), since no public field points at the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final CardView profileEditCard;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LinearLayout slideDotLL;

  @NonNull
  public final RelativeLayout statsBox;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt2;

  @NonNull
  public final ViewPager2 viewpager2;

  @NonNull
  public final TextView vistorCount;

  @NonNull
  public final TextView vistorCountTv;

  private HomeTopbarBinding(@NonNull RelativeLayout rootView, @NonNull Button profileButton,
      @NonNull CardView profileEditCard, @NonNull EditText searchBar,
      @NonNull LinearLayout slideDotLL, @NonNull RelativeLayout statsBox, @NonNull TextView tt1,
      @NonNull TextView tt2, @NonNull ViewPager2 viewpager2, @NonNull TextView vistorCount,
      @NonNull TextView vistorCountTv) {
    this.rootView = rootView;
    this.profileButton = profileButton;
    this.profileEditCard = profileEditCard;
    this.searchBar = searchBar;
    this.slideDotLL = slideDotLL;
    this.statsBox = statsBox;
    this.tt1 = tt1;
    this.tt2 = tt2;
    this.viewpager2 = viewpager2;
    this.vistorCount = vistorCount;
    this.vistorCountTv = vistorCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot supply parent-derived layout params, so the caller
    // sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own view. Passing true to the inflater would
    // return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.home_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopbarBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the same order as the fields. Reordering them changes which id is reported
    // when several are missing.
    missingId: {
      id = R.id.profile_button;
      Button profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_card;
      CardView profileEditCard = ViewBindings.findChildViewById(rootView, id);
      if (profileEditCard == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.slideDotLL;
      LinearLayout slideDotLL = ViewBindings.findChildViewById(rootView, id);
      if (slideDotLL == null) {
        break missingId;
      }

      id = R.id.stats_box;
      RelativeLayout statsBox = ViewBindings.findChildViewById(rootView, id);
      if (statsBox == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.tt2;
      TextView tt2 = ViewBindings.findChildViewById(rootView, id);
      if (tt2 == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.vistor_count;
      TextView vistorCount = ViewBindings.findChildViewById(rootView, id);
      if (vistorCount == null) {
        break missingId;
      }

      id = R.id.vistor_count_tv;
      TextView vistorCountTv = ViewBindings.findChildViewById(rootView, id);
      if (vistorCountTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups succeed.
      return new HomeTopbarBinding((RelativeLayout) rootView, profileButton, profileEditCard,
          searchBar, slideDotLL, statsBox, tt1, tt2, viewpager2, vistorCount, vistorCountTv);
    }
    // For example, a missing search_bar leaves id at R.id.search_bar, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
