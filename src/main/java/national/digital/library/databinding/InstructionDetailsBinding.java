/*
 * Holds typed references to the views of the instruction_details layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated tree straight to bind. bind
 * looks up each required child by id in a fixed order. The first one not found stops the search
 * and raises an exception naming that id; otherwise every reference is stored once in final
 * fields. getRoot hands back the top RelativeLayout for use as a screen's content.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class InstructionDetailsBinding implements ViewBinding {
  /**
   * The top view of the tree. bind casts the view it receives to RelativeLayout, so this is the
   * same object the caller supplied.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalInfoDescription;

  @NonNull
  public final TextView additionalInfoTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView competitionDate;

  @NonNull
  public final TextView competitionDescription;

  @NonNull
  public final TextView competitionTitle;

  @NonNull
  public final TextView formatDescription;

  @NonNull
  public final TextView formatTitle;

  @NonNull
  public final TextView judgingCriteriaDescription;

  @NonNull
  public final TextView judgingCriteriaTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView suggestedThemesHighSchool;

  @NonNull
  public final TextView suggestedThemesTitle;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private InstructionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalInfoDescription, @NonNull TextView additionalInfoTitle,
      @NonNull ImageView backButton, @NonNull TextView competitionDate,
      @NonNull TextView competitionDescription, @NonNull TextView competitionTitle,
      @NonNull TextView formatDescription, @NonNull TextView formatTitle,
      @NonNull TextView judgingCriteriaDescription, @NonNull TextView judgingCriteriaTitle,
      @NonNull ImageView logo, @NonNull Button nextButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView suggestedThemesHighSchool, @NonNull TextView suggestedThemesTitle,
      @NonNull TextView themeTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.additionalInfoDescription = additionalInfoDescription;
    this.additionalInfoTitle = additionalInfoTitle;
    this.backButton = backButton;
    this.competitionDate = competitionDate;
    this.competitionDescription = competitionDescription;
    this.competitionTitle = competitionTitle;
    this.formatDescription = formatDescription;
    this.formatTitle = formatTitle;
    this.judgingCriteriaDescription = judgingCriteriaDescription;
    this.judgingCriteriaTitle = judgingCriteriaTitle;
    this.logo = logo;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.suggestedThemesHighSchool = suggestedThemesHighSchool;
    this.suggestedThemesTitle = suggestedThemesTitle;
    this.themeTitle = themeTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; same as calling
   * the three-argument overload with null and false.
   */
  @NonNull
  public static InstructionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout root itself
    // rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.instruction_details, parent, false);
    // Attaching by hand keeps bind working on the inflated root. When attachToParent is true the
    // parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all the listed ids among its
   * descendants. The lookup goes through the root's children, so the root's own id is not matched.
   */
  @NonNull
  public static InstructionDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below; reaching its end means every view was found.
    missingId: {
      id = R.id.additional_info_description;
      TextView additionalInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDescription == null) {
        break missingId;
      }

      id = R.id.additional_info_title;
      TextView additionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.competition_date;
      TextView competitionDate = ViewBindings.findChildViewById(rootView, id);
      if (competitionDate == null) {
        break missingId;
      }

      id = R.id.competition_description;
      TextView competitionDescription = ViewBindings.findChildViewById(rootView, id);
      if (competitionDescription == null) {
        break missingId;
      }

      id = R.id.competition_title;
      TextView competitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionTitle == null) {
        break missingId;
      }

      id = R.id.format_description;
      TextView formatDescription = ViewBindings.findChildViewById(rootView, id);
      if (formatDescription == null) {
        break missingId;
      }

      id = R.id.format_title;
      TextView formatTitle = ViewBindings.findChildViewById(rootView, id);
      if (formatTitle == null) {
        break missingId;
      }

      id = R.id.judging_criteria_description;
      TextView judgingCriteriaDescription = ViewBindings.findChildViewById(rootView, id);
      if (judgingCriteriaDescription == null) {
        break missingId;
      }

      id = R.id.judging_criteria_title;
      TextView judgingCriteriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (judgingCriteriaTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suggested_themes_high_school;
      TextView suggestedThemesHighSchool = ViewBindings.findChildViewById(rootView, id);
      if (suggestedThemesHighSchool == null) {
        break missingId;
      }

      id = R.id.suggested_themes_title;
      TextView suggestedThemesTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedThemesTitle == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. The views are
      // passed in the constructor's parameter order, which matches the lookup order above.
      return new InstructionDetailsBinding((RelativeLayout) rootView, additionalInfoDescription,
          additionalInfoTitle, backButton, competitionDate, competitionDescription,
          competitionTitle, formatDescription, formatTitle, judgingCriteriaDescription,
          judgingCriteriaTitle, logo, nextButton, scrollView, suggestedThemesHighSchool,
          suggestedThemesTitle, themeTitle, titleText);
    }
    // Turns the numeric id into its full resource name, for example
    // national.digital.library:id/logo, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for a layout lacking a required child, even though
    // no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
