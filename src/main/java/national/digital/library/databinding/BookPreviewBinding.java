/*
 * Binds the book_preview layout to typed fields, one per required child view plus a nested
 * ToolbarBinding for the toolbar child. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up all 31 ids under that root in a fixed order, and the private
 * constructor runs only after every lookup has succeeded. The first lookup that returns null ends
 * bind with a NullPointerException carrying that id's resource name, so callers get either a fully
 * populated binding or an exception. The RelativeLayout root is kept privately and is reached only
 * through getRoot.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once there.
 */
public final class BookPreviewBinding implements ViewBinding {
  /**
   * Kept private; the same object is returned by getRoot and was the starting point of every
   * lookup in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is non-null once the object exists, because bind checks every lookup before it
   * calls the constructor.
   */
  @NonNull
  public final AppCompatButton addToLibrary;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorname;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final CardView bookCoverCard;

  @NonNull
  public final RelativeLayout bookDesign;

  @NonNull
  public final TextView bookDetail;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookLanguage;

  @NonNull
  public final RatingBar bookRating;

  @NonNull
  public final TextView bookRatingText;

  @NonNull
  public final TextView bookYearCount;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final FrameLayout circleBackground;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView headphoneIcon;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView pagecount;

  @NonNull
  public final LinearLayout pagesLayout;

  @NonNull
  public final LinearLayout publisherLayout;

  @NonNull
  public final TextView publisherName;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final AppCompatButton readbutton;

  @NonNull
  public final RelativeLayout relativeLL;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatButton shareButton;

  /**
   * Wraps the toolbar child in its own binding rather than exposing the bare view, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout yearLayout;

  /**
   * Parameters follow field order, and many share a type, such as the TextViews. Swapping two
   * arguments of the same type still compiles but binds the wrong views to those fields.
   */
  private BookPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addToLibrary, @NonNull LinearLayout authorLayout,
      @NonNull TextView authorname, @NonNull TextView bookCategory,
      @NonNull CardView bookCoverCard, @NonNull RelativeLayout bookDesign,
      @NonNull TextView bookDetail, @NonNull ImageView bookImage, @NonNull TextView bookLanguage,
      @NonNull RatingBar bookRating, @NonNull TextView bookRatingText,
      @NonNull TextView bookYearCount, @NonNull TextView bookname, @NonNull LinearLayout bottomLL,
      @NonNull LinearLayout categoryLayout, @NonNull FrameLayout circleBackground,
      @NonNull TextView description, @NonNull RelativeLayout footerLayout,
      @NonNull ImageView headphoneIcon, @NonNull LinearLayout languageLayout,
      @NonNull TextView pagecount, @NonNull LinearLayout pagesLayout,
      @NonNull LinearLayout publisherLayout, @NonNull TextView publisherName,
      @NonNull LinearLayout ratingLayout, @NonNull AppCompatButton readbutton,
      @NonNull RelativeLayout relativeLL, @NonNull ScrollView scrollview,
      @NonNull AppCompatButton shareButton, @NonNull ToolbarBinding toolbar,
      @NonNull LinearLayout yearLayout) {
    this.rootView = rootView;
    this.addToLibrary = addToLibrary;
    this.authorLayout = authorLayout;
    this.authorname = authorname;
    this.bookCategory = bookCategory;
    this.bookCoverCard = bookCoverCard;
    this.bookDesign = bookDesign;
    this.bookDetail = bookDetail;
    this.bookImage = bookImage;
    this.bookLanguage = bookLanguage;
    this.bookRating = bookRating;
    this.bookRatingText = bookRatingText;
    this.bookYearCount = bookYearCount;
    this.bookname = bookname;
    this.bottomLL = bottomLL;
    this.categoryLayout = categoryLayout;
    this.circleBackground = circleBackground;
    this.description = description;
    this.footerLayout = footerLayout;
    this.headphoneIcon = headphoneIcon;
    this.languageLayout = languageLayout;
    this.pagecount = pagecount;
    this.pagesLayout = pagesLayout;
    this.publisherLayout = publisherLayout;
    this.publisherName = publisherName;
    this.ratingLayout = ratingLayout;
    this.readbutton = readbutton;
    this.relativeLL = relativeLL;
    this.scrollview = scrollview;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.yearLayout = yearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout; unlike the children, it has no public field of its
    // own.
    return rootView;
  }

  @NonNull
  public static BookPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is left to the next step.
    // Passing true would make inflate return the parent, and bind would then search from the wrong
    // root.
    View root = inflater.inflate(R.layout.book_preview, parent, false);
    // With the flag set, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go through the ids one by one and stop at the first null. Each view is found by
    // searching under rootView, so ids also used by the completion page, such as book_design and
    // bookname, do not clash here.
    missingId: {
      id = R.id.add_to_library;
      // The returned view is cast to the declared type at this assignment. A view of another class
      // under this id therefore throws ClassCastException instead of taking the missing-view path.
      AppCompatButton addToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (addToLibrary == null) {
        break missingId;
      }

      id = R.id.author_layout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorname;
      TextView authorname = ViewBindings.findChildViewById(rootView, id);
      if (authorname == null) {
        break missingId;
      }

      id = R.id.book_category;
      TextView bookCategory = ViewBindings.findChildViewById(rootView, id);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_cover_card;
      CardView bookCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverCard == null) {
        break missingId;
      }

      id = R.id.book_design;
      RelativeLayout bookDesign = ViewBindings.findChildViewById(rootView, id);
      if (bookDesign == null) {
        break missingId;
      }

      id = R.id.book_detail;
      TextView bookDetail = ViewBindings.findChildViewById(rootView, id);
      if (bookDetail == null) {
        break missingId;
      }

      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_language;
      TextView bookLanguage = ViewBindings.findChildViewById(rootView, id);
      if (bookLanguage == null) {
        break missingId;
      }

      id = R.id.book_rating;
      RatingBar bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
        break missingId;
      }

      id = R.id.book_rating_text;
      TextView bookRatingText = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingText == null) {
        break missingId;
      }

      id = R.id.book_year_count;
      TextView bookYearCount = ViewBindings.findChildViewById(rootView, id);
      if (bookYearCount == null) {
        break missingId;
      }

      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.circleBackground;
      FrameLayout circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headphoneIcon;
      ImageView headphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.pagecount;
      TextView pagecount = ViewBindings.findChildViewById(rootView, id);
      if (pagecount == null) {
        break missingId;
      }

      id = R.id.pages_layout;
      LinearLayout pagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagesLayout == null) {
        break missingId;
      }

      id = R.id.publisher_layout;
      LinearLayout publisherLayout = ViewBindings.findChildViewById(rootView, id);
      if (publisherLayout == null) {
        break missingId;
      }

      id = R.id.publisher_name;
      TextView publisherName = ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.readbutton;
      AppCompatButton readbutton = ViewBindings.findChildViewById(rootView, id);
      if (readbutton == null) {
        break missingId;
      }

      // relativeLL is a child found by id, not the root; the root is reached only through getRoot.
      id = R.id.relativeLL;
      RelativeLayout relativeLL = ViewBindings.findChildViewById(rootView, id);
      if (relativeLL == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is only checked for presence here and typed as a plain View, because it is
      // wrapped by ToolbarBinding.bind on the next line instead of being stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Checked last, after the toolbar, so a missing toolbar ends bind before year_layout is ever
      // looked up.
      id = R.id.year_layout;
      LinearLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind requires that root type; every other argument
      // here has already passed its null check.
      return new BookPreviewBinding((RelativeLayout) rootView, addToLibrary, authorLayout,
          authorname, bookCategory, bookCoverCard, bookDesign, bookDetail, bookImage, bookLanguage,
          bookRating, bookRatingText, bookYearCount, bookname, bottomLL, categoryLayout,
          circleBackground, description, footerLayout, headphoneIcon, languageLayout, pagecount,
          pagesLayout, publisherLayout, publisherName, ratingLayout, readbutton, relativeLL,
          scrollview, shareButton, binding_toolbar, yearLayout);
    }
    // Only reached by break, so id is the last value assigned, the one whose lookup failed. If
    // readbutton were absent, the message would end with the resource name of R.id.readbutton, in
    // package:id/readbutton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
