/*
 * Maps one gender entry from JSON to an integer id and label.
 */
package national.digital.library.ndlapp.signin

import com.google.gson.annotations.SerializedName

data class GenderModel(
    @SerializedName("_id")
    val _id: Int,
    @SerializedName("gender")
    val gender: String
)
