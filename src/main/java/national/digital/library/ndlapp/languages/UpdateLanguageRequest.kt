/*
 * A plain holder that pairs a user id with a language id.
 */
package national.digital.library.ndlapp.languages

data class UpdateLanguageRequest(
    val userid: String,
    val lang_id: String
)
