/*
 * Describes one book record that Gson fills from JSON, mapping snake_case keys such as book_title
 * to camelCase properties.
 */
package national.digital.library.ndlapp.events.model

import com.google.gson.annotations.SerializedName

/**
 * Author, publisher, category, age group and language are integer ids rather than names, while the
 * cover image and book link are strings.
 */
data class BookModelGujarati(
    @SerializedName("_id") val id: Int,
    @SerializedName("book_title") val title: String,
    @SerializedName("book_desc") val description: String,
    @SerializedName("book_author") val authorId: Int,
    @SerializedName("book_status") val status: Boolean,
    @SerializedName("book_pages") val pages: Int,
    @SerializedName("agegroup_id") val ageGroupId: Int,
    @SerializedName("book_cat") val categoryId: Int,
    @SerializedName("book_cover_img") val coverImageUrl: String,
    @SerializedName("book_link") val bookLink: String,
    @SerializedName("book_year") val year: Int,
    @SerializedName("language_id") val languageId: Int,
    @SerializedName("book_publisher") val publisherId: Int
)
