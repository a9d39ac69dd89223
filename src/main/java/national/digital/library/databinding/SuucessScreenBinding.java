/*
 * Binds the success screen layout to typed fields: two images, three texts, two buttons and a
 * frame container under a RelativeLayout root. Both inflate methods end in bind, which looks up
 * each child by id in a fixed order. It builds the binding only after every lookup succeeds, so
 * any instance has all eight fields non-null. The first absent view stops the checks and is named
 * in a NullPointerException.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SuucessScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView circleBackground;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final FrameLayout thumbsUpContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button viewStoryButton;

  private SuucessScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView circleBackground, @NonNull TextView descriptionText,
      @NonNull Button homeButton, @NonNull TextView thankYouText,
      @NonNull FrameLayout thumbsUpContainer, @NonNull TextView titleText,
      @NonNull Button viewStoryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.circleBackground = circleBackground;
    this.descriptionText = descriptionText;
    this.homeButton = homeButton;
    this.thankYouText = thankYouText;
    this.thumbsUpContainer = thumbsUpContainer;
    this.titleText = titleText;
    this.viewStoryButton = viewStoryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuucessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuucessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation does not attach the root; the parent is used only for layout
    // parameters. The explicit addView then attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.suucess_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuucessScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump to the throw with id still set to the view that
    // failed. The ids are checked in field order, so if both the home button and the title are
    // absent, only home_button is reported.
    missingId: {
      // findChildViewById searches the root's child views, so these ids must belong to views
      // inside the layout and not to the root itself.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.circle_background;
      ImageView circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.home_button;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.thank_you_text;
      TextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      id = R.id.thumbs_up_container;
      FrameLayout thumbsUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_story_button;
      Button viewStoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root fails here
      // with ClassCastException after all lookups have passed.
      return new SuucessScreenBinding((RelativeLayout) rootView, backButton, circleBackground,
          descriptionText, homeButton, thankYouText, thumbsUpContainer, titleText, viewStoryButton);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
