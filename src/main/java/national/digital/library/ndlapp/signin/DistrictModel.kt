/*
 * Maps one district entry from JSON to its id, name and a state id.
 */
package national.digital.library.ndlapp.signin

import com.google.gson.annotations.SerializedName

data class DistrictModel(
    @SerializedName("_id")
    val _id: Int,
    @SerializedName("districtname")
    val districtname: String,
    @SerializedName("stateid")
    val stateid: Int
)
