/*
 * A Gson-mapped record of a string value and its title, bound by the annotated JSON keys.
 */
package national.digital.library.ndlapp.languages

import com.google.gson.annotations.SerializedName

data class LanguagesStringModel(
    @SerializedName("_id") val _id: String,
    @SerializedName("stringvalue") val stringvalue: String,
    @SerializedName("title") val title: String,
)
