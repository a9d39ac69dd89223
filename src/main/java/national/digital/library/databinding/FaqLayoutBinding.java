/*
 * Binds the views of the faq_layout resource to typed final fields: a card root holding a
 * question, an answer, two arrow images and an expandable section. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by ID, then either builds
 * the holder or throws a NullPointerException naming the first ID it could not find. The fields
 * are set once in the constructor and only read afterwards.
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

public final class FaqLayoutBinding implements ViewBinding {
  /**
   * The card that bind received; getRoot returns this same instance, so the holder and the view
   * tree share it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ArrowUp;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final RelativeLayout expandableLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView question;

  private FaqLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ArrowUp,
      @NonNull TextView answer, @NonNull ImageView arrowDown,
      @NonNull RelativeLayout expandableLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.ArrowUp = ArrowUp;
    this.answer = answer;
    this.arrowDown = arrowDown;
    this.expandableLayout = expandableLayout;
    this.linearLayout = linearLayout;
    this.question = question;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the layout's root element gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off even when attachToParent is true, because inflating attached would
    // return the parent rather than the card. The card is added by hand below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.faq_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    // The lookups run in a fixed order and id holds the last one tried, so if answer and question
    // were both absent, the message would name answer only.
    missingId: {
      id = R.id.ArrowUp;
      ImageView ArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ArrowUp == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      RelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; a root of any other type throws
      // ClassCastException here.
      return new FaqLayoutBinding((CardView) rootView, ArrowUp, answer, arrowDown, expandableLayout,
          linearLayout, question);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the thrown message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
