/*
 * Carries the email, OTP code and a required, non-null app language.
 */
package national.digital.library.ndlapp.Auth.model

data class VerifyOtpRequest(
    val email: String,
    val otp_code: String,
    val user_app_language: String
)
