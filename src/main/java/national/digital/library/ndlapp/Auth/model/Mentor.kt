/*
 * Holds a mentor's name together with an Int icon value.
 */
package national.digital.library.ndlapp.Auth.model

data class Mentor(
    val name: String,
    val icon: Int,
)
