/*
 * One review as Gson reads it from the JSON keys named in @SerializedName. Both the reviews and
 * user_reviews lists of BookReviewModel hold these rows.
 */
package national.digital.library.ndlapp.reviews

import com.google.gson.annotations.SerializedName

data class ReviewModel(
    @SerializedName("_id")
    val _id: Int,
    @SerializedName("bookid")
    val bookid: Int,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("review")
    val review: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("rating_date")
    val rating_date: String
)
