/*
 * Pairs a status string with a message string as one immutable value.
 */
package national.digital.library.ndlapp.languages

data class UpdateLanguageResponse(
val status: String,
val message: String
)
