/*
 * Binds the filter_window layout, a ConstraintLayout holding one ListView of facets, to a typed
 * holder. Both inflate overloads end in bind, which finds the list by ID and throws a
 * NullPointerException naming that ID if it is not present.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class FilterWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView facetList;

  private FilterWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ListView facetList) {
    this.rootView = rootView;
    this.facetList = facetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout parameters. Attaching happens below, so bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.filter_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.facetList;
      ListView facetList = ViewBindings.findChildViewById(rootView, id);
      if (facetList == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws.
      return new FilterWindowBinding((ConstraintLayout) rootView, facetList);
    }
    // There is a single lookup, so the ID named here is always facetList's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
