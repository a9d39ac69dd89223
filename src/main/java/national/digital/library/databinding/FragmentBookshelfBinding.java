/*
 * Binds the fragment_bookshelf layout to typed final fields: a CoordinatorLayout holding a
 * floating add button, a RecyclerView of books, a progress bar and a show-books button. Each
 * inflate overload produces the tree and calls bind. bind looks up the four children by ID and
 * throws naming the first one missing.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import national.digital.library.R;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as the Material FloatingActionButton, so the layout's element with this ID must be
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final FloatingActionButton bookshelfAddBookFab;

  @NonNull
  public final RecyclerView bookshelfBookList;

  @NonNull
  public final ProgressBar bookshelfProgressBar;

  @NonNull
  public final Button showBooksButton;

  private FragmentBookshelfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton bookshelfAddBookFab,
      @NonNull RecyclerView bookshelfBookList, @NonNull ProgressBar bookshelfProgressBar,
      @NonNull Button showBooksButton) {
    this.rootView = rootView;
    this.bookshelfAddBookFab = bookshelfAddBookFab;
    this.bookshelfBookList = bookshelfBookList;
    this.bookshelfProgressBar = bookshelfProgressBar;
    this.showBooksButton = showBooksButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the CoordinatorLayout as the returned view. A true attachToParent
    // adds it below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    // The XML IDs use underscores, such as bookshelf_addBookFab, while the field names drop them.
    // Lookups follow field order, so the add button is checked first.
    missingId: {
      id = R.id.bookshelf_addBookFab;
      FloatingActionButton bookshelfAddBookFab = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfAddBookFab == null) {
        break missingId;
      }

      id = R.id.bookshelf_bookList;
      RecyclerView bookshelfBookList = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfBookList == null) {
        break missingId;
      }

      id = R.id.bookshelf_progressBar;
      ProgressBar bookshelfProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfProgressBar == null) {
        break missingId;
      }

      id = R.id.show_books_button;
      Button showBooksButton = ViewBindings.findChildViewById(rootView, id);
      if (showBooksButton == null) {
        break missingId;
      }

      // Builds the holder only once all four lookups have succeeded; the cast requires a
      // CoordinatorLayout root.
      return new FragmentBookshelfBinding((CoordinatorLayout) rootView, bookshelfAddBookFab,
          bookshelfBookList, bookshelfProgressBar, showBooksButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
