/*
 * Gson maps a JSON reply into a numeric status and a textual event status.
 */
package national.digital.library.ndlapp.ui.profile

import com.google.gson.annotations.SerializedName

data class EventStatusResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("event_status") val event_status: String
)
