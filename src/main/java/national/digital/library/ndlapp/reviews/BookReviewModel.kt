/*
 * Gson maps one server response for a book's reviews into these three lists. The activity appends
 * the reviews of later pages to the first response's list.
 */
package national.digital.library.ndlapp.reviews

import com.google.gson.annotations.SerializedName
import national.digital.library.ndlapp.books.BookModel

data class BookReviewModel(
    @SerializedName("book_data")
    val book_data: ArrayList<BookModel>,
    @SerializedName("user_reviews")
    val user_reviews: ArrayList<ReviewModel>,
    @SerializedName("reviews")
    val reviews: ArrayList<ReviewModel>
)
