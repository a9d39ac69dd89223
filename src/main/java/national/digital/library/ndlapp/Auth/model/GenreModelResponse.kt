/*
 * Wraps a genre list response: a message, a numeric status code, and the GenreModel entries.
 */
package national.digital.library.ndlapp.Auth.model

import com.google.gson.annotations.SerializedName

data class GenreModelResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status_code") val status_code: Int,
    @SerializedName("data") val data: List<GenreModel>
)
