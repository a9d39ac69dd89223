/*
 * Holds a genre's display name alongside an integer icon value.
 */
package national.digital.library.ndlapp.Auth.model

data class Genre(
    val name: String,
    val icon: Int
)
