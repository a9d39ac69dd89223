/*
 * Carries one mentor entry with id, category, role and image string.
 */
package national.digital.library.ndlapp.Auth.model

data class MentorApiModel(
    val id: Int,
    val category: String,
    val role: String,
    val image: String
)
