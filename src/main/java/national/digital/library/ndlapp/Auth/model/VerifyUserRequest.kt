package national.digital.library.ndlapp.Auth.model

/**
 * Body of verifyUser: the contact (email or mobile number) to check before signing up.
 */
data class VerifyUserRequest(
    val email: String
)
