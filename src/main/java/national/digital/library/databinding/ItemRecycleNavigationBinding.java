/*
 * Holds typed references to the views of the item_recycle_navigation layout. Both inflate methods
 * create the view and pass it to bind, and callers with an already inflated view call bind
 * directly. bind finds each child by ID and builds the instance, so every field is non-null once
 * construction succeeds.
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

public final class ItemRecycleNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indentation;

  @NonNull
  public final TextView navigationTextView;

  private ItemRecycleNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indentation, @NonNull TextView navigationTextView) {
    this.rootView = rootView;
    this.indentation = indentation;
    this.navigationTextView = navigationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters; attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleNavigationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a failed lookup leaves that view's ID in id: if
      // indentation is missing, the exception names indentation.
      id = R.id.indentation;
      ImageView indentation = ViewBindings.findChildViewById(rootView, id);
      if (indentation == null) {
        break missingId;
      }

      id = R.id.navigation_textView;
      TextView navigationTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemRecycleNavigationBinding((LinearLayout) rootView, indentation,
          navigationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
