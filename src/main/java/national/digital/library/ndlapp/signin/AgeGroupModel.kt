/*
 * Maps one age-group entry from JSON to an id, label and book count.
 */
package national.digital.library.ndlapp.signin

import com.google.gson.annotations.SerializedName

data class AgeGroupModel(
    @SerializedName("_id")
    val _id: Int,
    @SerializedName("agegroup")
    val agegroup: String,
    @SerializedName("book_count")
    val book_count: Int
)
