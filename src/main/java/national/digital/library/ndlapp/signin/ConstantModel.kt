/*
 * Maps one keyed text entry from JSON; AccountModel uses this shape for both app constants and
 * language strings.
 */
package national.digital.library.ndlapp.signin

import com.google.gson.annotations.SerializedName

data class ConstantModel(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("str")
    val str: String,
    @SerializedName("value")
    val value: String
)
