/*
 * Wraps a list of MentorApiModel entries under one data field.
 */
package national.digital.library.ndlapp.Auth.model

data class MentorResponse(
    val data: List<MentorApiModel>
)
