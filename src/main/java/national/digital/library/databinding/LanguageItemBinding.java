/*
 * Binds the language_item layout, whose root is a LinearLayoutCompat, to typed fields for an icon,
 * a text and a radio image. The inflate methods create the view and hand it to bind. bind uses the
 * root itself as cardViewLanguage and looks up the other three children by ID, failing on the
 * first that is missing.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat cardViewLanguage;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final ImageView radioImage;

  private LanguageItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cardViewLanguage, @NonNull ImageView languageIcon,
      @NonNull TextView languageText, @NonNull ImageView radioImage) {
    this.rootView = rootView;
    this.cardViewLanguage = cardViewLanguage;
    this.languageIcon = languageIcon;
    this.languageText = languageText;
    this.radioImage = radioImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // The root itself serves as cardViewLanguage, so it is cast rather than searched for; a root
    // of another type throws ClassCastException before any child lookup.
    LinearLayoutCompat cardViewLanguage = (LinearLayoutCompat) rootView;

    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Each ID goes into id before its search, so a failure at radio_image, for example, reports
      // radio_image and not an earlier view.
      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.radio_image;
      ImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      // cardViewLanguage is passed twice, so getRoot() and the cardViewLanguage field hold the
      // same view.
      return new LanguageItemBinding(cardViewLanguage, cardViewLanguage, languageIcon,
          languageText, radioImage);
    }
    // Reached only after a break, with id naming the view whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
