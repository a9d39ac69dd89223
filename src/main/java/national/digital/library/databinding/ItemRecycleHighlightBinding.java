/*
 * Binds the item_recycle_highlight layout, a ConstraintLayout with an annotation, chapter,
 * highlighted text and timestamp, plus an overflow icon. inflate creates the tree and calls bind,
 * which finds each child by id in a fixed order and throws, naming the id, at the first missing
 * one. The root is stored twice, as rootView and as bookmarkItem.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class ItemRecycleHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annotation;

  /**
   * Holds the root ConstraintLayout itself, the same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout bookmarkItem;

  @NonNull
  public final TextView highlightChapter;

  @NonNull
  public final ImageView highlightOverflow;

  @NonNull
  public final TextView highlightText;

  @NonNull
  public final TextView highlightTimeStamp;

  private ItemRecycleHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annotation, @NonNull ConstraintLayout bookmarkItem,
      @NonNull TextView highlightChapter, @NonNull ImageView highlightOverflow,
      @NonNull TextView highlightText, @NonNull TextView highlightTimeStamp) {
    this.rootView = rootView;
    this.annotation = annotation;
    this.bookmarkItem = bookmarkItem;
    this.highlightChapter = highlightChapter;
    this.highlightOverflow = highlightOverflow;
    this.highlightText = highlightText;
    this.highlightTimeStamp = highlightTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_recycle_highlight with attachToRoot false and adds the root by hand, so bind
   * receives the root rather than the parent. The parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemRecycleHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.annotation;
      TextView annotation = ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }

      // The item is the root, so it is cast rather than looked up; findChildViewById searches only
      // the root's descendants. Because annotation is checked first, a tree lacking it reports
      // that id before the cast can fail with ClassCastException.
      ConstraintLayout bookmarkItem = (ConstraintLayout) rootView;

      id = R.id.highlight_chapter;
      TextView highlightChapter = ViewBindings.findChildViewById(rootView, id);
      if (highlightChapter == null) {
        break missingId;
      }

      id = R.id.highlight_overflow;
      ImageView highlightOverflow = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverflow == null) {
        break missingId;
      }

      id = R.id.highlight_text;
      TextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      // The last lookup; control reaches the return only when it succeeds, so all five children
      // must be present.
      id = R.id.highlight_time_stamp;
      TextView highlightTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (highlightTimeStamp == null) {
        break missingId;
      }

      // Argument order follows the constructor: root, annotation, root again, then chapter,
      // overflow, text and timestamp.
      return new ItemRecycleHighlightBinding(bookmarkItem, annotation, bookmarkItem,
          highlightChapter, highlightOverflow, highlightText, highlightTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
