/*
 * Runs importing, opening and deleting of books in viewModelScope, moving file, network and
 * database work onto Dispatchers.IO and reporting each outcome as an Event. An import writes the
 * EPUB to a new randomly named file, checks that the reader engine opens it, and only then inserts
 * a row; each failing step deletes the file before it reports. books is reloaded from the database
 * once at creation and after every import, close and deletion. openBook puts the opened
 * publication into ReaderRepository under the book id before it sends LaunchReader with that id,
 * and closeBook closes that entry.
 */
package national.digital.library.bookshelf

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import national.digital.library.Readium
import national.digital.library.domain.model.Book
import national.digital.library.reader.ReaderActivityContract
import national.digital.library.reader.ReaderRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.util.UUID

/**
 * Imports EPUBs (downloaded from an http(s) link or copied from a content/file URI) into the
 * app's files folder, keeps them as [Book] rows, opens them through the app's [Readium] and tells
 * the screen what happened through [channel].
 */
class BookshelfViewModel(application: Application) : AndroidViewModel(application) {

    private val app = application
    private val readium = Readium(application)
    private val database = BookDatabase(application)
    private val httpClient = OkHttpClient()

    /**
     * Unlimited capacity means sending never waits, and events queue up while no screen is
     * collecting them.
     */
    val channel = EventChannel(Channel<Event>(Channel.UNLIMITED), viewModelScope)

    private val _books = MutableLiveData<List<Book>>()
    val books: LiveData<List<Book>> = _books

    init {
        // Loads the list once, so books holds a value before any import.
        viewModelScope.launch { refreshBooks() }
    }

    /**
     * Stores the EPUB at [uri] and adds it to the bookshelf. With [openAfterImport], the book is
     * opened in the reader once it is stored.
     */
    fun importPublicationFromUri(uri: Uri, openAfterImport: Boolean = false, activity: Activity? = null) {
        viewModelScope.launch {
            // A random name keeps two imports of the same link from writing into the same file.
            val file = File(app.filesDir, "${UUID.randomUUID()}.epub")
            // The scheme is compared in lower case, so an uppercase HTTPS link is downloaded too;
            // every other URI, such as a content or file URI, is copied through the content
            // resolver.
            val scheme = uri.scheme?.lowercase()
            if (scheme == "http" || scheme == "https") {
                val error = withContext(Dispatchers.IO) { download(uri.toString(), file) }
                if (error != null) {
                    file.delete()
                    channel.send(Event.ImportPublicationFailed(error))
                    return@launch
                }
            } else {
                val copied = withContext(Dispatchers.IO) { copy(uri, file) }
                if (!copied) {
                    file.delete()
                    channel.send(Event.UnableToMovePublication)
                    return@launch
                }
            }

            // The file is opened here to reject anything the reader cannot open before a row is
            // written, and to read its title and authors.
            val publication = readium.streamer.open(file).let {
                it.getOrNull() ?: run {
                    file.delete()
                    channel.send(Event.ImportPublicationFailed(it.failureOrNull()?.message))
                    return@launch
                }
            }

            // href keeps the source URI, which getBookByHref later matches. With no title, the
            // random file name without ".epub" is used, and an empty author list joins to "" and
            // is stored as null.
            val book = Book(
                href = uri.toString(),
                title = publication.title ?: file.nameWithoutExtension,
                author = publication.authors.joinToString(", ").ifEmpty { null },
                path = file.path
            )
            val id = withContext(Dispatchers.IO) { database.insertBook(book) }
            // insert reports failure by returning -1 rather than by throwing.
            if (id == -1L) {
                file.delete()
                channel.send(Event.ImportDatabaseFailed)
                return@launch
            }
            // books already holds the new row when the success event is sent.
            refreshBooks()
            channel.send(Event.ImportPublicationSuccess)
            // Without an activity the import stops here, even when openAfterImport is set.
            if (openAfterImport && activity != null) {
                openBook(id, activity)
            }
        }
    }

    /** Downloads [url] into [file]; returns the error message, or null once it is stored. */
    private fun download(url: String, file: File): String? =
        try {
            // execute blocks until the answer arrives, which is why download runs only inside
            // Dispatchers.IO. A non-2xx answer such as 404 gives "Download failed: HTTP 404" and
            // writes nothing.
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    "Download failed: HTTP ${response.code}"
                } else {
                    file.outputStream().use { output -> response.body!!.byteStream().copyTo(output) }
                    null
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Any exception, a failed file write included, becomes its message; an exception
            // without a message becomes "Download failed".
            e.message ?: "Download failed"
        }

    private fun copy(uri: Uri, file: File): Boolean =
        try {
            // openInputStream can return null, which !! turns into an exception; the catch below
            // then makes copy return false.
            app.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }

    /** Opens the stored book [bookId] and asks the screen to launch the reader on it. */
    fun openBook(bookId: Long, activity: Activity) {
        viewModelScope.launch {
            val book = withContext(Dispatchers.IO) { database.getBook(bookId) }
            if (book == null) {
                channel.send(Event.OpenBookError("Book not found"))
                return@launch
            }
            val result = readium.streamer.open(File(book.path))
            val publication = result.getOrNull()
            if (publication == null) {
                channel.send(Event.OpenBookError(result.failureOrNull()?.message))
                return@launch
            }
            // The publication is stored before LaunchReader is sent, so it is already in
            // ReaderRepository when the screen handles that event.
            ReaderRepository.put(bookId, publication)
            channel.send(Event.LaunchReader(ReaderActivityContract.Arguments(bookId)))
        }
    }

    fun closeBook(bookId: Long) {
        // After the publication is closed, the list is reloaded from the database.
        ReaderRepository.close(bookId)
        viewModelScope.launch { refreshBooks() }
    }

    /** The id of the book imported from [url], or 0 when there is none. */
    suspend fun getBookidfromDatabase(url: String): Long =
        withContext(Dispatchers.IO) { database.getBookByHref(url)?.id ?: 0L }

    /**
     * Returns null when no row has this id.
     */
    suspend fun getBookfromDatabase(id: Long): Book? =
        withContext(Dispatchers.IO) { database.getBook(id) }

    /** The stored locator JSON of the book imported from [url], or null. */
    suspend fun getBooksProgress(url: String): String? =
        withContext(Dispatchers.IO) { database.getBookByHref(url)?.progression }

    /** Removes [book]'s row and its file. */
    fun deleteBook(book: Book) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A book without an id has no row, so only its file is deleted; a file that is
                // already gone is ignored.
                book.id?.let { database.deleteBook(it) }
                File(book.path).delete()
            }
            refreshBooks()
        }
    }

    override fun onCleared() {
        database.close()
        super.onCleared()
    }

    private suspend fun refreshBooks() {
        // The query runs on IO, and the result is assigned back on viewModelScope's main
        // dispatcher, so value can be set directly instead of through postValue.
        _books.value = withContext(Dispatchers.IO) { database.getBooks() }
    }

    /**
     * Everything the screen is told through channel; errorMessage is null when the failure carried
     * no message.
     */
    sealed class Event {

        class ImportPublicationFailed(val errorMessage: String?) : Event()

        object UnableToMovePublication : Event()

        object ImportPublicationSuccess : Event()

        object ImportDatabaseFailed : Event()

        class OpenBookError(val errorMessage: String?) : Event()

        class LaunchReader(val arguments: ReaderActivityContract.Arguments) : Event()
    }
}
