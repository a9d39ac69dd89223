/*
 * Pairs a display name with a letter string, compared by value.
 */
package national.digital.library.ndlapp.Auth.model

data class Language(val name: String, val letter: String)
