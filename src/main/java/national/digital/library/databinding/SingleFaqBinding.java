/*
 * Binds the single_faq view tree to typed public fields for four child views. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks each child up by ID in a
 * fixed order and casts the root to RelativeLayout. If a child is missing, bind throws with that
 * ID's resource name.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class SingleFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anstv;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView questiontv;

  @NonNull
  public final TextView qunum;

  private SingleFaqBinding(@NonNull RelativeLayout rootView, @NonNull TextView anstv,
      @NonNull LinearLayout ll1, @NonNull TextView questiontv, @NonNull TextView qunum) {
    this.rootView = rootView;
    this.anstv = anstv;
    this.ll1 = ll1;
    this.questiontv = questiontv;
    this.qunum = qunum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped; use the three-argument form for
    // items inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // Order matters for the report: if anstv and qunum are both absent, the message names anstv.
    missingId: {
      id = R.id.anstv;
      TextView anstv = ViewBindings.findChildViewById(rootView, id);
      if (anstv == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.questiontv;
      TextView questiontv = ViewBindings.findChildViewById(rootView, id);
      if (questiontv == null) {
        break missingId;
      }

      id = R.id.qunum;
      TextView qunum = ViewBindings.findChildViewById(rootView, id);
      if (qunum == null) {
        break missingId;
      }

      // The root is cast inline and kept only as rootView; there is no separate public field for
      // it. A non-RelativeLayout root throws ClassCastException here.
      return new SingleFaqBinding((RelativeLayout) rootView, anstv, ll1, questiontv, qunum);
    }
    // id holds the first ID that was not found, expanded into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
