/*
 * Binds the genre_card_item_home layout: a RelativeLayout root, an icon, a category name text and
 * a nested LinearLayout named langCard. A caller either inflates the layout or binds an existing
 * tree. bind resolves card_icon, catname and langCard in that order. Any absent view stops the
 * search and produces an exception carrying that id's resource name.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class GenreCardItemHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView catname;

  @NonNull
  public final LinearLayout langCard;

  /**
   * Only bind calls this, after confirming that every view is non-null.
   */
  private GenreCardItemHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardIcon,
      @NonNull TextView catname, @NonNull LinearLayout langCard) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.catname = catname;
    this.langCard = langCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreCardItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreCardItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned view is the layout root. It is then added to
    // parent when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.genre_card_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreCardItemHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.catname;
      TextView catname = ViewBindings.findChildViewById(rootView, id);
      if (catname == null) {
        break missingId;
      }

      id = R.id.langCard;
      LinearLayout langCard = ViewBindings.findChildViewById(rootView, id);
      if (langCard == null) {
        break missingId;
      }

      // langCard is a LinearLayout found by id inside the root, not the root itself.
      return new GenreCardItemHomeBinding((RelativeLayout) rootView, cardIcon, catname, langCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
