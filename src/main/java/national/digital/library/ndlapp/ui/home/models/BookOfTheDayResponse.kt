package national.digital.library.ndlapp.ui.home.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// BookOfTheDayResponse: Wrapper for the API response
data class BookOfTheDayResponse(
    @SerializedName("data") val data: BookDetails?, // Book details
    @SerializedName("message") val message: String?, // Response message
    @SerializedName("status_code") val statusCode: Int // Status code
) : Serializable
