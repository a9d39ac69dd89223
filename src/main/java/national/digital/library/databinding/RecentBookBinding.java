/*
 * Binds recent_book: a RelativeLayout root holding two texts, a card and three images. inflate
 * builds the tree and calls bind, which resolves the six children in order and returns the
 * binding. If any child is missing, bind throws a NullPointerException naming the first one
 * absent. The recentClickbutton field and getRoot() return the same view.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class RecentBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recentAuthorname;

  @NonNull
  public final CardView recentBookcover;

  @NonNull
  public final TextView recentBookname;

  @NonNull
  public final ImageView recentBookphoto;

  @NonNull
  public final RelativeLayout recentClickbutton;

  @NonNull
  public final ImageView recentClose;

  @NonNull
  public final ImageView recentPlay;

  private RecentBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView recentAuthorname,
      @NonNull CardView recentBookcover, @NonNull TextView recentBookname,
      @NonNull ImageView recentBookphoto, @NonNull RelativeLayout recentClickbutton,
      @NonNull ImageView recentClose, @NonNull ImageView recentPlay) {
    this.rootView = rootView;
    this.recentAuthorname = recentAuthorname;
    this.recentBookcover = recentBookcover;
    this.recentBookname = recentBookname;
    this.recentBookphoto = recentBookphoto;
    this.recentClickbutton = recentClickbutton;
    this.recentClose = recentClose;
    this.recentPlay = recentPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the addView call below does that only on request.
    View root = inflater.inflate(R.layout.recent_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recent_authorname, recent_bookcover, recent_bookname, recent_bookphoto,
    // recent_close, recent_play. The root itself is never looked up.
    missingId: {
      id = R.id.recent_authorname;
      TextView recentAuthorname = ViewBindings.findChildViewById(rootView, id);
      if (recentAuthorname == null) {
        break missingId;
      }

      id = R.id.recent_bookcover;
      CardView recentBookcover = ViewBindings.findChildViewById(rootView, id);
      if (recentBookcover == null) {
        break missingId;
      }

      id = R.id.recent_bookname;
      TextView recentBookname = ViewBindings.findChildViewById(rootView, id);
      if (recentBookname == null) {
        break missingId;
      }

      id = R.id.recent_bookphoto;
      ImageView recentBookphoto = ViewBindings.findChildViewById(rootView, id);
      if (recentBookphoto == null) {
        break missingId;
      }

      // recentClickbutton is the root itself, taken by cast between the lookups. Its only failure
      // case is a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout recentClickbutton = (RelativeLayout) rootView;

      id = R.id.recent_close;
      ImageView recentClose = ViewBindings.findChildViewById(rootView, id);
      if (recentClose == null) {
        break missingId;
      }

      id = R.id.recent_play;
      ImageView recentPlay = ViewBindings.findChildViewById(rootView, id);
      if (recentPlay == null) {
        break missingId;
      }

      // recentClickbutton is passed both as the root and as its own field.
      return new RecentBookBinding(recentClickbutton, recentAuthorname, recentBookcover,
          recentBookname, recentBookphoto, recentClickbutton, recentClose, recentPlay);
    }
    // Names the resource of the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
