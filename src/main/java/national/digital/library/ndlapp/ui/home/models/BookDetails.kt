package national.digital.library.ndlapp.ui.home.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// BookDetails: Data model for a book's details
data class BookDetails(
    @SerializedName("id") val id: Int, // Book ID
    @SerializedName("book_id") val bookId: String, // Book identifier
    @SerializedName("book_name") val bookName: String, // Book name
    @SerializedName("book_author") val bookAuthor: String, // Author name
    @SerializedName("book_genre") val bookGenre: String, // Genre
    @SerializedName("book_lang") val bookLanguage: String, // Language
    @SerializedName("title") val title: String, // Title
    @SerializedName("description") val description: String, // Description
    @SerializedName("image") val image: String, // Image
    @SerializedName("pop_up") val popUp: Boolean, // Popup flag
    @SerializedName("schedule_date") val scheduleDate: String, // Schedule date
    @SerializedName("end_date") val endDate: String // End date
) : Serializable
