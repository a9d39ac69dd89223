/*
 * Shows a book's reviews as one list with a header row on top. getItemViewType makes position 0
 * the header and every other position a review, and getItemCount adds one row for the header, so a
 * review is read at position - 1. The header uses only the first entry of bookList and of
 * userReviews and leaves parts of itself unset when those lists are empty. The adapter keeps the
 * caller's lists themselves, so changing them calls for a notify call on the adapter.
 */
package national.digital.library.ndlapp.reviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.BookReviewIntroBinding
import national.digital.library.databinding.SingleRatingBinding
import national.digital.library.ndlapp.books.BookModel

/**
 * Row 0 introduces the book (cover, title, author, average rating) with the user's own review when
 * there is one; rows 1..n show the other readers' reviews.
 */
class BookReviewAdapter(
    private val activity: Activity,
    private val bookList: ArrayList<BookModel>,
    private val userReviews: ArrayList<ReviewModel>,
    private val reviewList: ArrayList<ReviewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Used only to format review dates.
     */
    private val myPersonalData = MyPersonalData(activity)

    class HeaderViewHolder(val binding: BookReviewIntroBinding) : RecyclerView.ViewHolder(binding.root)

    class ViewHolder(val binding: SingleRatingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the header gets a review row.
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(BookReviewIntroBinding.inflate(inflater, parent, false))
        } else {
            ViewHolder(SingleRatingBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val hb = holder.binding
            // With an empty bookList, the header's book views keep whatever they were inflated or
            // last bound with.
            val book = bookList.getOrNull(0)
            if (book != null) {
                hb.bookname.text = book.book_title
                hb.authorname.text = book.author_name
                hb.bookLanguage.text = book.language
                hb.rBar.rating = book.avg_rating
                // One decimal, as the preview shows it: 2.8461537 shows "2.8"; a book without ratings shows nothing.
                hb.ratingNum.text = if (book.avg_rating > 0f) String.format("%.1f", book.avg_rating) else ""
                Glide.with(activity)
                    .load(book.book_cover_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.sample_book)
                    .into(hb.bookphoto)
            }
            // No screen sends a new review, so the button stays hidden.
            hb.addReviewButton.visibility = View.GONE
            // Only the first of the user's own reviews is shown.
            val myReview = userReviews.getOrNull(0)
            if (myReview != null) {
                hb.userReviewLayout.visibility = View.VISIBLE
                hb.username.text = myReview.name
                hb.ratingBar.rating = myReview.rating
                hb.yourreview.text = myReview.review
            } else {
                hb.userReviewLayout.visibility = View.GONE
            }
        } else {
            // Row 1 shows reviewList[0].
            val review = reviewList[position - 1]
            val rb = (holder as ViewHolder).binding
            rb.bookname.text = review.name
            // rating_date is passed through date_anyddmmyyyy, and the result fills the
            // bookLanguage view of the row.
            rb.bookLanguage.text = myPersonalData.date_anyddmmyyyy(review.rating_date)
            rb.rBar.rating = review.rating
            rb.review.text = review.review
        }
    }

    /**
     * An empty reviewList still gives one row, the header; three reviews give four rows.
     */
    override fun getItemCount(): Int = reviewList.size + 1

    /**
     * Ids follow positions, so a row's id changes when rows are inserted above it. They are used
     * only if setHasStableIds(true) is called.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }
}
