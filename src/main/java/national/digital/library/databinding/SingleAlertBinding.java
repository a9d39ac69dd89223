/*
 * Wraps an inflated single_alert layout and gives direct access to its answer text, question text
 * and image views. The root LinearLayout is exposed both by getRoot and as the public ll1 field.
 * The inflate overloads inflate the layout and hand the result to bind. bind resolves each
 * required child by id in order and throws on the first missing one.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anstv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView questiontv;

  private SingleAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView anstv,
      @NonNull ImageView imageView, @NonNull LinearLayout ll1, @NonNull TextView questiontv) {
    this.rootView = rootView;
    this.anstv = anstv;
    this.imageView = imageView;
    this.ll1 = ll1;
    this.questiontv = questiontv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so layout params come from the parent while adding stays
    // optional. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anstv;
      TextView anstv = ViewBindings.findChildViewById(rootView, id);
      if (anstv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // ll1 is the root cast, not a looked-up child. A root of another type throws
      // ClassCastException before questiontv is checked.
      LinearLayout ll1 = (LinearLayout) rootView;

      id = R.id.questiontv;
      TextView questiontv = ViewBindings.findChildViewById(rootView, id);
      if (questiontv == null) {
        break missingId;
      }

      // ll1 is passed twice, so getRoot and the ll1 field refer to the same LinearLayout.
      return new SingleAlertBinding(ll1, anstv, imageView, ll1, questiontv);
    }
    // id holds the first id that failed. If anstv exists but imageView does not, the message names
    // imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
