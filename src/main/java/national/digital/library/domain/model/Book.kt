package national.digital.library.domain.model

/**
 * A book kept on the bookshelf: the link it was imported from (href), its title and author, the
 * path of the stored EPUB file, and the last reading position as a locator JSON (progression).
 * id is null until the row is stored.
 */
data class Book(
    val id: Long? = null,
    val href: String,
    val title: String,
    val author: String? = null,
    val path: String,
    val progression: String? = null
)
