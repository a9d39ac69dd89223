/*
 * A Gson-mapped language entry, as returned in the list from the languages request. Each property
 * binds to the JSON key in its annotation, so renaming a property keeps the mapping.
 */
package national.digital.library.ndlapp.languages

import com.google.gson.annotations.SerializedName

data class LanguagesModel(
    @SerializedName("_id") val _id: Int,
    @SerializedName("language") val language: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("book_count") val book_count: Int,
    @SerializedName("localname") val localName: String,
    @SerializedName("status") val status: Int,
    @SerializedName("image") val image: String,
    @SerializedName("display_name") val display_name: String,
)
