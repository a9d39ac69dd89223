package national.digital.library.reader

import org.readium.r2.shared.publication.Publication

/**
 * The publications opened for the reader, by book id, within this process. BookshelfViewModel.openBook
 * puts one here before the reader starts, and closeBook takes it out when the reader returns.
 */
object ReaderRepository {

    private val publications = HashMap<Long, Publication>()

    operator fun get(bookId: Long): Publication? = synchronized(publications) { publications[bookId] }

    fun put(bookId: Long, publication: Publication) {
        synchronized(publications) { publications[bookId] = publication }
    }

    fun close(bookId: Long) {
        synchronized(publications) { publications.remove(bookId) }
    }
}
