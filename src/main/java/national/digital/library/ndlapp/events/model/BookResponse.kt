/*
 * Wraps a list of book records with the status and message sent beside them.
 */
package national.digital.library.ndlapp.events.model

import com.google.gson.annotations.SerializedName

data class BookResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<BookModelGujarati>
)
