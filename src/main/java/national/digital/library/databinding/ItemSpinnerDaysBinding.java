/*
 * Wraps the item_spinner_days layout, whose root is itself a TextView, so bind only checks and
 * casts the view it is given and searches for no children.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import national.digital.library.R;

public final class ItemSpinnerDaysBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView daysSpinner;

  private ItemSpinnerDaysBinding(@NonNull TextView rootView, @NonNull TextView daysSpinner) {
    this.rootView = rootView;
    this.daysSpinner = daysSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDaysBinding bind(@NonNull View rootView) {
    // Although rootView is annotated non-null, a null argument is turned into a
    // NullPointerException that carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView daysSpinner = (TextView) rootView;

    // The same TextView is passed as both rootView and daysSpinner, so getRoot() and daysSpinner
    // return one view.
    return new ItemSpinnerDaysBinding(daysSpinner, daysSpinner);
  }
}
