/*
 * Gson fills the tokens, message and status code from snake_case JSON keys named by
 * SerializedName.
 */
package national.digital.library.ndlapp.Auth.model

import com.google.gson.annotations.SerializedName

import national.digital.library.ndlapp.signin.UserModel

data class VerifyOtpResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("user") val user: List<UserModel>?,
    @SerializedName("message") val message: String,
    @SerializedName("status_code") val statusCode: Int
)
