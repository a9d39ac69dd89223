/*
 * Wraps the ReadingPreference list under one data field, like MentorResponse.
 */
package national.digital.library.ndlapp.Auth.model

data class ReadingPreferenceResponse(
    val data: List<ReadingPreference>
)
