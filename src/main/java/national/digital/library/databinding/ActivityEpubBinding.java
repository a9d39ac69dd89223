/*
 * Wraps the activity_epub layout in a typed holder. inflate builds the view tree from the layout
 * XML and passes it to bind. bind finds the one required child, the FragmentContainerView with ID
 * main_content, and stores it beside the root. Callers use getRoot as the content view and
 * mainContent as the fragment host instead of calling findViewById.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ActivityEpubBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView mainContent;

  private ActivityEpubBinding(ConstraintLayout rootView, FragmentContainerView mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEpubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEpubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it. Adding the view to the parent is then done on the next lines, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_epub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEpubBinding bind(View rootView) {
    int id;
    missingId: {
      FragmentContainerView mainContent = ViewBindings.findChildViewById(rootView, R.id.main_content);
      if (mainContent == null) {
        id = R.id.main_content;
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityEpubBinding((ConstraintLayout) rootView, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
