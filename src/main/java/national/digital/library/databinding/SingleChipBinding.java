/*
 * Binds the single_chip layout, whose root is itself a Chip, so bind looks up no children and only
 * casts the root. rootView and scip refer to the same Chip.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import national.digital.library.R;

public final class SingleChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip scip;

  private SingleChipBinding(@NonNull Chip rootView, @NonNull Chip scip) {
    this.rootView = rootView;
    this.scip = scip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChipBinding bind(@NonNull View rootView) {
    // With no ID lookup to fail first, a null root is caught here and reported with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    Chip scip = (Chip) rootView;

    // The one Chip fills both the root slot and the scip field.
    return new SingleChipBinding(scip, scip);
  }
}
