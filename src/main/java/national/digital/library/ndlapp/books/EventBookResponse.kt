/*
 * Wraps one decoded reply, putting a status code and a message around a single EventData payload.
 */
package national.digital.library.ndlapp.books

import com.google.gson.annotations.SerializedName

data class EventBookResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: EventData
)
