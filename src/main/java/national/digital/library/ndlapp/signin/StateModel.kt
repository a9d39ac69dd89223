/*
 * Holds one state's id and name, mapped from JSON by Gson.
 */
package national.digital.library.ndlapp.signin

import com.google.gson.annotations.SerializedName

data class StateModel(
    @SerializedName("_id") val _id: Int,
    @SerializedName("statename") val statename: String
)
