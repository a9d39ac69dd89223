/*
 * Gson maps the JSON keys message and status_code onto these fields.
 */
package national.digital.library.ndlapp.Auth.model

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status_code") val status_code: Int
)
