/*
 * Holds one author parsed by Gson from matching JSON keys; total_books is kept as text and shown
 * unchanged.
 */
package national.digital.library.ndlapp.author

import com.google.gson.annotations.SerializedName

data class AuthorModel (
    @SerializedName("_id") val _id: Int,
    @SerializedName("author_name") val author_name: String,
    @SerializedName("author_img") val author_img: String,
    @SerializedName("author_desc") val author_desc: String,
    @SerializedName("total_books") val total_books: String
)
