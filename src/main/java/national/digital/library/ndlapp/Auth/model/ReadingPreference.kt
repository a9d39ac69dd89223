/*
 * Describes one reading preference, with a nullable image and an active flag.
 */
package national.digital.library.ndlapp.Auth.model

data class ReadingPreference(
    val id: Int,
    val name: String,
    val discription: String,
    val image: String?,
    val is_active: Boolean
)
