/*
 * Binds the languages_default layout, a RelativeLayout root, to nine typed child fields, including
 * a RecyclerView, a ProgressBar and a group of no_data views. Both inflate methods create the view
 * and defer to bind. bind resolves every child by ID in a fixed sequence and constructs the
 * binding only when all nine are found. The first missing child stops the sequence and its ID goes
 * into the thrown exception.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class LanguagesDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RR;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView logoImage;

  /**
   * noDataBox, noDataButton, noDataImage, noDataMessage and noDataTitle come from the no_data IDs
   * and are each required by bind like every other field.
   */
  @NonNull
  public final LinearLayout noDataBox;

  @NonNull
  public final Button noDataButton;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerView;

  private LanguagesDefaultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RR,
      @NonNull TextView appName, @NonNull ImageView logoImage, @NonNull LinearLayout noDataBox,
      @NonNull Button noDataButton, @NonNull ImageView noDataImage,
      @NonNull TextView noDataMessage, @NonNull TextView noDataTitle,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.RR = RR;
    this.appName = appName;
    this.logoImage = logoImage;
    this.noDataBox = noDataBox;
    this.noDataButton = noDataButton;
    this.noDataImage = noDataImage;
    this.noDataMessage = noDataMessage;
    this.noDataTitle = noDataTitle;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout parameters only; with attachToRoot false, adding the
    // root is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.languages_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesDefaultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds exactly one ID, the first
      // in this sequence whose view was not found. For example, with appName and logoImage both
      // absent, the lookup for appName fails first and the message names appName.
      id = R.id.RR;
      RelativeLayout RR = ViewBindings.findChildViewById(rootView, id);
      if (RR == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.no_data_box;
      LinearLayout noDataBox = ViewBindings.findChildViewById(rootView, id);
      if (noDataBox == null) {
        break missingId;
      }

      id = R.id.no_data_button;
      Button noDataButton = ViewBindings.findChildViewById(rootView, id);
      if (noDataButton == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The recycler_view lookup is the last one, so reaching the constructor means all nine
      // lookups returned non-null views.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here
      // rather than a missing-view error.
      return new LanguagesDefaultBinding((RelativeLayout) rootView, RR, appName, logoImage,
          noDataBox, noDataButton, noDataImage, noDataMessage, noDataTitle, progressBar2,
          recyclerView);
    }
    // getResourceName converts the stored int into its package:type/entry name, which is appended
    // to the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
