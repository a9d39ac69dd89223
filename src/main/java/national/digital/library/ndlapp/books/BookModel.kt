/*
 * Holds one book record as Gson decodes it from JSON, with each property bound to its wire key
 * through @SerializedName. These records arrive inside the books list of EventData, which
 * EventBookResponse carries as its data payload.
 */
package national.digital.library.ndlapp.books

import com.google.gson.annotations.SerializedName

/**
 * The properties from book_id onward are var, so they can be changed after parsing. Because this
 * is a data class, such a change also alters what equals and hashCode return for the object.
 */
data class BookModel(
    @SerializedName("_id")
    val _id: Int,

    @SerializedName("book_title")
    val book_title: String,

    @SerializedName("book_cover_img")
    val book_cover_img: String,

    @SerializedName("book_desc")
    val book_desc: String,

    @SerializedName("book_cat")
    val book_cat: String,

    @SerializedName("book_year")
    val book_year: Int,

    @SerializedName("book_pages")
    val book_pages: Int,

    @SerializedName("book_author")
    val book_author: String,

    @SerializedName("book_publisher")
    val book_publisher: String,

    @SerializedName("author_name")
    val author_name: String,

    @SerializedName("language_id")
    val language_id: Int,

    @SerializedName("language")
    val language: String,

    @SerializedName("book_rating")
    val book_rating: String,

    @SerializedName("book_link")
    val book_link: String,

    @SerializedName("book_id")
    var book_id: Long,

    @SerializedName("progression")
    var progression: String,

    @SerializedName("avg_rating")
    var avg_rating: Float,

    @SerializedName("publisher_name")
    var publisher_name: String,

    @SerializedName("category_name")
    var category_name: String,

    @SerializedName("reading_start_time")
    var reading_start_time: Long,

    @SerializedName("reading_end_time")
    var reading_end_time: Long,

    @SerializedName("is_completed")
    var is_completed: Boolean
)
