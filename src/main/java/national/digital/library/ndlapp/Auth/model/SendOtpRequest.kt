/*
 * Carries an email for an OTP request; the language defaults to null.
 */
package national.digital.library.ndlapp.Auth.model

data class SendOtpRequest(
    val email: String,
    val user_app_language: String? =null
)
