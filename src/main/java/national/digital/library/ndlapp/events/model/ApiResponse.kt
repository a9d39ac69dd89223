/*
 * Holds a status code and message that Gson reads from JSON.
 */
package national.digital.library.ndlapp.events.model

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String
)
