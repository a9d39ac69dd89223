/*
 * Binds the views of the settings_layout screen to final typed fields: ImageButtons,
 * RelativeLayouts, caption TextViews, three SwitchMaterial toggles, two CardViews, a theme
 * GridView with a preview image and name, and an included toolbar. The inflate overloads load the
 * layout and hand the root to bind, which resolves every required child by resource ID and builds
 * the instance only when all are present. The toolbar include is not exposed as a raw view: bind
 * finds its root and wraps it with ToolbarBinding.bind, so its contents are reached through the
 * toolbar field. No field changes after construction.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import national.digital.library.R;

/**
 * Instances exist only after bind has found all 37 referenced views, 36 direct children plus the
 * toolbar include, so no field is ever null.
 */
public final class SettingsLayoutBinding implements ViewBinding {
  /**
   * Cast from the root handed to bind; no public field points at it, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton aboutapp;

  @NonNull
  public final TextView aboutappban;

  @NonNull
  public final RelativeLayout aboutappbutton;

  /**
   * Reads the view with ID diksha_cark; IDs written with underscores, such as help_button or
   * nightmode_switch1, become camelCase fields, so search the layout by the ID form.
   */
  @NonNull
  public final CardView dikshaCark;

  @NonNull
  public final TextView dmban;

  @NonNull
  public final CardView evidhyaCard;

  @NonNull
  public final TextView faqban;

  @NonNull
  public final ImageButton faqs;

  @NonNull
  public final RelativeLayout faqsbutton;

  /**
   * A GridView, not a GridLayout, whatever the name suggests; this binding attaches no adapter to
   * it.
   */
  @NonNull
  public final GridView gridLayoutThemes;

  @NonNull
  public final ImageButton help;

  @NonNull
  public final RelativeLayout helpButton;

  @NonNull
  public final TextView hsban;

  @NonNull
  public final ImageView imageViewTheme;

  @NonNull
  public final TextView langban;

  @NonNull
  public final ImageButton langeee;

  @NonNull
  public final RelativeLayout languagebutton;

  @NonNull
  public final TextView logoutban;

  /**
   * This class neither reads nor changes any of the three SwitchMaterial toggles; their initial
   * checked state is whatever inflation produced.
   */
  @NonNull
  public final SwitchMaterial logoutbuttonSwitch;

  @NonNull
  public final SwitchMaterial nightmodeSwitch1;

  @NonNull
  public final TextView otherPortalBan;

  @NonNull
  public final TextView ppban;

  @NonNull
  public final ImageButton privacy;

  @NonNull
  public final RelativeLayout privaybutton;

  @NonNull
  public final RelativeLayout publicProfile;

  @NonNull
  public final LinearLayout publicProfileLine;

  @NonNull
  public final SwitchMaterial publicProfileSwitch;

  @NonNull
  public final TextView publicprofileban;

  @NonNull
  public final ImageButton shareapp;

  @NonNull
  public final TextView shareban;

  @NonNull
  public final RelativeLayout sharebutton;

  @NonNull
  public final TextView tcban;

  @NonNull
  public final ImageButton termsconditions;

  @NonNull
  public final RelativeLayout termsconditionsButton;

  @NonNull
  public final TextView textViewThemeName;

  @NonNull
  public final TextView themeban;

  /**
   * Holds a nested binding rather than a View: bind finds the include's root by the ID toolbar and
   * wraps it, so views inside the toolbar are reached through this field's own members.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private: only bind calls it, with every argument already checked for null and the toolbar
   * already wrapped.
   */
  private SettingsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton aboutapp,
      @NonNull TextView aboutappban, @NonNull RelativeLayout aboutappbutton,
      @NonNull CardView dikshaCark, @NonNull TextView dmban, @NonNull CardView evidhyaCard,
      @NonNull TextView faqban, @NonNull ImageButton faqs, @NonNull RelativeLayout faqsbutton,
      @NonNull GridView gridLayoutThemes, @NonNull ImageButton help,
      @NonNull RelativeLayout helpButton, @NonNull TextView hsban,
      @NonNull ImageView imageViewTheme, @NonNull TextView langban, @NonNull ImageButton langeee,
      @NonNull RelativeLayout languagebutton, @NonNull TextView logoutban,
      @NonNull SwitchMaterial logoutbuttonSwitch, @NonNull SwitchMaterial nightmodeSwitch1,
      @NonNull TextView otherPortalBan, @NonNull TextView ppban, @NonNull ImageButton privacy,
      @NonNull RelativeLayout privaybutton, @NonNull RelativeLayout publicProfile,
      @NonNull LinearLayout publicProfileLine, @NonNull SwitchMaterial publicProfileSwitch,
      @NonNull TextView publicprofileban, @NonNull ImageButton shareapp,
      @NonNull TextView shareban, @NonNull RelativeLayout sharebutton, @NonNull TextView tcban,
      @NonNull ImageButton termsconditions, @NonNull RelativeLayout termsconditionsButton,
      @NonNull TextView textViewThemeName, @NonNull TextView themeban,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aboutapp = aboutapp;
    this.aboutappban = aboutappban;
    this.aboutappbutton = aboutappbutton;
    this.dikshaCark = dikshaCark;
    this.dmban = dmban;
    this.evidhyaCard = evidhyaCard;
    this.faqban = faqban;
    this.faqs = faqs;
    this.faqsbutton = faqsbutton;
    this.gridLayoutThemes = gridLayoutThemes;
    this.help = help;
    this.helpButton = helpButton;
    this.hsban = hsban;
    this.imageViewTheme = imageViewTheme;
    this.langban = langban;
    this.langeee = langeee;
    this.languagebutton = languagebutton;
    this.logoutban = logoutban;
    this.logoutbuttonSwitch = logoutbuttonSwitch;
    this.nightmodeSwitch1 = nightmodeSwitch1;
    this.otherPortalBan = otherPortalBan;
    this.ppban = ppban;
    this.privacy = privacy;
    this.privaybutton = privaybutton;
    this.publicProfile = publicProfile;
    this.publicProfileLine = publicProfileLine;
    this.publicProfileSwitch = publicProfileSwitch;
    this.publicprofileban = publicprofileban;
    this.shareapp = shareapp;
    this.shareban = shareban;
    this.sharebutton = sharebutton;
    this.tcban = tcban;
    this.termsconditions = termsconditions;
    this.termsconditionsButton = termsconditionsButton;
    this.textViewThemeName = textViewThemeName;
    this.themeban = themeban;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top-level RelativeLayout, the view to pass to setContentView or to return from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout parameters from any
   * container.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent only supplies layout parameters for the
   * root; when attachToParent is true the root is added with addView, so parent must then be
   * non-null or a NullPointerException follows.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 37 lookups and returns a binding only if all succeed; it inflates nothing, so
   * rootView must already contain every required ID.
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break leaves the block with it still set, and the
    // code after the block reports it.
    int id;
    // Lookups run in the order written and stop at the first absent view, so only that one is
    // reported: a layout lacking both faqs and shareapp fails naming faqs.
    missingId: {
      id = R.id.aboutapp;
      ImageButton aboutapp = ViewBindings.findChildViewById(rootView, id);
      if (aboutapp == null) {
        break missingId;
      }

      id = R.id.aboutappban;
      TextView aboutappban = ViewBindings.findChildViewById(rootView, id);
      if (aboutappban == null) {
        break missingId;
      }

      id = R.id.aboutappbutton;
      RelativeLayout aboutappbutton = ViewBindings.findChildViewById(rootView, id);
      if (aboutappbutton == null) {
        break missingId;
      }

      id = R.id.diksha_cark;
      CardView dikshaCark = ViewBindings.findChildViewById(rootView, id);
      if (dikshaCark == null) {
        break missingId;
      }

      id = R.id.dmban;
      TextView dmban = ViewBindings.findChildViewById(rootView, id);
      if (dmban == null) {
        break missingId;
      }

      id = R.id.evidhya_card;
      CardView evidhyaCard = ViewBindings.findChildViewById(rootView, id);
      if (evidhyaCard == null) {
        break missingId;
      }

      id = R.id.faqban;
      TextView faqban = ViewBindings.findChildViewById(rootView, id);
      if (faqban == null) {
        break missingId;
      }

      id = R.id.faqs;
      ImageButton faqs = ViewBindings.findChildViewById(rootView, id);
      if (faqs == null) {
        break missingId;
      }

      id = R.id.faqsbutton;
      RelativeLayout faqsbutton = ViewBindings.findChildViewById(rootView, id);
      if (faqsbutton == null) {
        break missingId;
      }

      id = R.id.gridLayoutThemes;
      GridView gridLayoutThemes = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutThemes == null) {
        break missingId;
      }

      id = R.id.help;
      ImageButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_button;
      RelativeLayout helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.hsban;
      TextView hsban = ViewBindings.findChildViewById(rootView, id);
      if (hsban == null) {
        break missingId;
      }

      id = R.id.imageViewTheme;
      ImageView imageViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTheme == null) {
        break missingId;
      }

      id = R.id.langban;
      TextView langban = ViewBindings.findChildViewById(rootView, id);
      if (langban == null) {
        break missingId;
      }

      id = R.id.langeee;
      ImageButton langeee = ViewBindings.findChildViewById(rootView, id);
      if (langeee == null) {
        break missingId;
      }

      id = R.id.languagebutton;
      RelativeLayout languagebutton = ViewBindings.findChildViewById(rootView, id);
      if (languagebutton == null) {
        break missingId;
      }

      id = R.id.logoutban;
      TextView logoutban = ViewBindings.findChildViewById(rootView, id);
      if (logoutban == null) {
        break missingId;
      }

      id = R.id.logoutbutton_switch;
      SwitchMaterial logoutbuttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (logoutbuttonSwitch == null) {
        break missingId;
      }

      id = R.id.nightmode_switch1;
      SwitchMaterial nightmodeSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (nightmodeSwitch1 == null) {
        break missingId;
      }

      id = R.id.other_portal_ban;
      TextView otherPortalBan = ViewBindings.findChildViewById(rootView, id);
      if (otherPortalBan == null) {
        break missingId;
      }

      id = R.id.ppban;
      TextView ppban = ViewBindings.findChildViewById(rootView, id);
      if (ppban == null) {
        break missingId;
      }

      id = R.id.privacy;
      ImageButton privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privaybutton;
      RelativeLayout privaybutton = ViewBindings.findChildViewById(rootView, id);
      if (privaybutton == null) {
        break missingId;
      }

      id = R.id.public_profile;
      RelativeLayout publicProfile = ViewBindings.findChildViewById(rootView, id);
      if (publicProfile == null) {
        break missingId;
      }

      id = R.id.public_profile_line;
      LinearLayout publicProfileLine = ViewBindings.findChildViewById(rootView, id);
      if (publicProfileLine == null) {
        break missingId;
      }

      id = R.id.public_profile_switch;
      SwitchMaterial publicProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicProfileSwitch == null) {
        break missingId;
      }

      id = R.id.publicprofileban;
      TextView publicprofileban = ViewBindings.findChildViewById(rootView, id);
      if (publicprofileban == null) {
        break missingId;
      }

      id = R.id.shareapp;
      ImageButton shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.shareban;
      TextView shareban = ViewBindings.findChildViewById(rootView, id);
      if (shareban == null) {
        break missingId;
      }

      id = R.id.sharebutton;
      RelativeLayout sharebutton = ViewBindings.findChildViewById(rootView, id);
      if (sharebutton == null) {
        break missingId;
      }

      id = R.id.tcban;
      TextView tcban = ViewBindings.findChildViewById(rootView, id);
      if (tcban == null) {
        break missingId;
      }

      id = R.id.termsconditions;
      ImageButton termsconditions = ViewBindings.findChildViewById(rootView, id);
      if (termsconditions == null) {
        break missingId;
      }

      id = R.id.termsconditions_button;
      RelativeLayout termsconditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsconditionsButton == null) {
        break missingId;
      }

      id = R.id.textViewThemeName;
      TextView textViewThemeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewThemeName == null) {
        break missingId;
      }

      id = R.id.themeban;
      TextView themeban = ViewBindings.findChildViewById(rootView, id);
      if (themeban == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root is needed here; if it is
      // absent the error names toolbar, and the views inside it are handled by
      // ToolbarBinding.bind, called next.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Placing this after the null check means ToolbarBinding.bind never receives null from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // but also lacks a child reports the missing ID, and otherwise fails here with
      // ClassCastException.
      return new SettingsLayoutBinding((RelativeLayout) rootView, aboutapp, aboutappban,
          aboutappbutton, dikshaCark, dmban, evidhyaCard, faqban, faqs, faqsbutton, gridLayoutThemes,
          help, helpButton, hsban, imageViewTheme, langban, langeee, languagebutton, logoutban,
          logoutbuttonSwitch, nightmodeSwitch1, otherPortalBan, ppban, privacy, privaybutton,
          publicProfile, publicProfileLine, publicProfileSwitch, publicprofileban, shareapp,
          shareban, sharebutton, tcban, termsconditions, termsconditionsButton, textViewThemeName,
          themeban, binding_toolbar);
    }
    // getResourceName returns the full package:type/entry name of the failing ID, so the message
    // points at one view; the failure is thrown as NullPointerException though nothing null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
