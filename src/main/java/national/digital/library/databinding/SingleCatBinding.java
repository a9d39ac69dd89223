/*
 * Binds the single_cat view tree to typed public fields. inflate builds the tree from the layout
 * resource and hands its root to bind. bind looks up six children by ID in a fixed order, casts
 * the root to RelativeLayout, and passes everything to the private constructor. The root is
 * exposed both through getRoot and as clickButton. If any child is absent, bind throws, so a
 * returned instance never has an unset field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView authorname;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout clickButton;

  @NonNull
  public final CardView langCard;

  @NonNull
  public final LinearLayout textContainer;

  private SingleCatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView authorname, @NonNull TextView bookname, @NonNull ImageView cardIcon,
      @NonNull RelativeLayout clickButton, @NonNull CardView langCard,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.authorname = authorname;
    this.bookname = bookname;
    this.cardIcon = cardIcon;
    this.clickButton = clickButton;
    this.langCard = langCard;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes; pass the container
    // through the other overload for list rows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // Lookups run in this order and id tracks the current one. If arrow_icon and textContainer are
    // both absent, the message names arrow_icon.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.authorname;
      TextView authorname = ViewBindings.findChildViewById(rootView, id);
      if (authorname == null) {
        break missingId;
      }

      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of another type throws ClassCastException.
      RelativeLayout clickButton = (RelativeLayout) rootView;

      id = R.id.langCard;
      CardView langCard = ViewBindings.findChildViewById(rootView, id);
      if (langCard == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // clickButton fills both the root slot and the clickButton field.
      return new SingleCatBinding(clickButton, arrowIcon, authorname, bookname,
          cardIcon, clickButton, langCard, textContainer);
    }
    // id holds the ID that was not found. getResourceName expands it into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
