/*
 * Describes one selectable theme: the key saved on selection, its preview image and its display
 * name.
 */
package national.digital.library.ndlapp.settings

data class Theme(
    val theme_key: String,
    val imageResourceId: Int,
    val name: String
)
