/*
 * Robolectric tests drive BookshelfViewModel and ReaderActivity on EPUBs fetched from Host.server:
 * importing from a URL, the database record and file copy, pages rendered in a WebView, stored
 * progression, and reading sessions. Shelf pairs a bare ComponentActivity with a view model and
 * records every event the model sends. Its import and open wait for a new event and return the
 * latest one. bookModel asks the same server for a book's metadata through Retrofit, and
 * ReaderActivity is launched with the intent ReaderActivityContract builds.
 */
package national.digital.library

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.bookshelf.BookshelfViewModel.Event
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.retrofit.ApiInterface
import national.digital.library.reader.ReaderActivity
import national.digital.library.reader.ReaderActivityContract
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Issue 5: the bookshelf and the reader, on the EPUBs that the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    /**
     * Each call builds a new Retrofit client and runs the request synchronously; the first element
     * of the returned list is taken, and !! fails on a null body.
     */
    private fun bookModel(id: Int): BookModel =
        Retrofit.Builder().baseUrl(Host.server.url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiInterface::class.java).getBookById("en", id).execute().body()!![0]

    /** A screen that receives the bookshelf's events, as the app's screens do. */
    private class Shelf {
        val screen: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = BookshelfViewModel(Host.app)
        val events = mutableListOf<Event>()
        /**
         * Every event the model sends to this screen is appended to events in arrival order.
         */
        init { vm.channel.receive(screen) { events += it } }

        fun import(url: String, open: Boolean = false): Event {
            val before = events.size
            vm.importPublicationFromUri(Uri.parse(url), open, screen)
            // With open set, an import success is followed by a further event, so the wait also
            // skips a trailing ImportPublicationSuccess and returns the later one.
            Host.idleUntil { events.size > before && (!open || events.last() !is Event.ImportPublicationSuccess) }
            return events.last()
        }

        fun open(id: Long): Event {
            val before = events.size
            vm.openBook(id, screen)
            // Whatever event comes next is returned, an error included.
            Host.idleUntil { events.size > before }
            return events.last()
        }
    }

    /**
     * The intent comes from the contract, as the app's launcher would build it, and setup runs the
     * activity through create, start and resume.
     */
    private fun reader(arguments: ReaderActivityContract.Arguments): ReaderActivity =
        Robolectric.buildActivity(ReaderActivity::class.java, ReaderActivityContract().createIntent(Host.app, arguments)).setup().get()

    private fun page(activity: Activity): String {
        // find searches the view tree depth-first and returns the first WebView.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The page is the HTML last passed to loadDataWithBaseURL on that WebView.
        return shadowOf(find(activity.window.decorView)!!).lastLoadDataWithBaseURL.data
    }

    private fun progression(shelf: Shelf, url: String): Double =
        JSONObject(MyPersonalData(shelf.screen).get_books_progress(url, shelf.vm)).getJSONObject("locations").getDouble("totalProgression")

    @Test
    fun downloadsImportsReadsAndRecordsTheSession() {
        val user = Host.signIn("reading-main@example.com")
        val model = bookModel(1)
        val shelf = Shelf()
        // The read button stores the book as the recent book before it imports.
        MyPersonalData(shelf.screen).saveRecentBook("recentBookModel", model)

        // Opening after import ends in a LaunchReader event, and the cast fails on anything else.
        val launch = shelf.import(model.book_link, open = true) as Event.LaunchReader
        assertTrue(shelf.events[0] is Event.ImportPublicationSuccess)
        // The database id stored for the book's URL must be the one the reader is launched with.
        val id = runBlocking { shelf.vm.getBookidfromDatabase(model.book_link) }
        assertEquals(id, launch.arguments.bookId)
        // The title and author come from the EPUB's package, read by the app's Readium streamer (J27).
        val book = runBlocking { shelf.vm.getBookfromDatabase(id) }!!
        assertEquals("The Thirsty Crow" to "Asha Rao", book.title to book.author)
        assertTrue(File(book.path).isFile)

        val reader = reader(launch.arguments)
        assertTrue(page(reader).contains("<h1>A Hot Day</h1>"))
        // The stored progression is 0.5 on the first page and 1.0 after one step forward, compared
        // within 1e-9.
        assertEquals(0.5, progression(shelf, model.book_link), 1e-9)
        assertTrue(reader.goForward())
        assertTrue(page(reader).contains("<h1>Pebble by Pebble</h1>"))
        assertEquals(1.0, progression(shelf, model.book_link), 1e-9)

        // Finishing the reader saves exactly one session: id 1, for the signed-in user and book 1,
        // the recent book saved before the import.
        reader.finish()
        val sessions = ReadingSessionUtils(shelf.screen).getReadingSessionList("reading_session")!!
        assertEquals(listOf(Triple(1, user.id, 1)), sessions.map { Triple(it._id, it.user_id, it.bookid) })
    }

    @Test
    fun failedImportsStoreNothingAndTellTheUser() {
        val shelf = Shelf()
        // A launcher with an empty callback gives handleEvent something to launch with.
        val launcher = shelf.screen.activityResultRegistry.register("reader", ReaderActivityContract()) {}
        val data = MyPersonalData(shelf.screen)
        val missing = Host.server.url + "files/missing.epub"
        val notEpub = Host.server.url + "files/banner1.png"
        val unreadable = "content://nowhere/book.epub"
        // Each URL is imported without opening; handleEvent then shows its toast, and the event is
        // paired with that toast's text.
        val failed = listOf(missing, notEpub, unreadable).map { url ->
            shelf.import(url).let { data.handleEvent(it, launcher); it to ShadowToast.getTextOfLatestToast() }
        }

        assertEquals("Download failed: HTTP 404", (failed[0].first as Event.ImportPublicationFailed).errorMessage)
        // The streamer refuses a file that is no EPUB, and the user reads why.
        assertTrue(failed[1].first is Event.ImportPublicationFailed)
        assertTrue(failed[2].first is Event.UnableToMovePublication)
        assertEquals(listOf("Download failed: HTTP 404", (failed[1].first as Event.ImportPublicationFailed).errorMessage,
            Host.app.getString(R.string.unable_to_move_pub)), failed.map { it.second })
        // 0 is what the lookup gives for a URL with no stored book, so none of the three left a
        // record or, per the next check, an .epub file.
        for (url in listOf(missing, notEpub, unreadable)) assertEquals(0L, runBlocking { shelf.vm.getBookidfromDatabase(url) })
        assertEquals(emptyList<String>(), Host.app.filesDir.list()!!.filter { it.endsWith(".epub") })
    }

    @Test
    fun aBookNotOnTheShelfDoesNotOpen() {
        val shelf = Shelf()
        assertEquals("Book not found", (shelf.open(99) as Event.OpenBookError).errorMessage)
        // A reader launched with an id not on the shelf finishes itself at once.
        assertTrue(reader(ReaderActivityContract.Arguments(99)).isFinishing)
    }

    @Test
    fun theReaderReopensAtTheStoredPageAndDeletingRemovesTheCopy() {
        val url = bookModel(2).book_link
        val shelf = Shelf()
        assertTrue(shelf.import(url) is Event.ImportPublicationSuccess)
        val id = runBlocking { shelf.vm.getBookidfromDatabase(url) }

        val first = reader((shelf.open(id) as Event.LaunchReader).arguments)
        first.goForward()
        val second = page(first)
        first.finish()
        shelf.vm.closeBook(id)
        // After finishing, closing and reopening, the reader shows the page it was left on, so the
        // location survives the close.
        assertEquals(second, page(reader((shelf.open(id) as Event.LaunchReader).arguments)))

        val book = runBlocking { shelf.vm.getBookfromDatabase(id) }!!
        shelf.vm.deleteBook(book)
        // Deletion completes asynchronously; the wait is on the books list becoming empty.
        Host.idleUntil { shelf.vm.books.value?.isEmpty() == true }
        assertNull(runBlocking { shelf.vm.getBookfromDatabase(id) })
        assertTrue(!File(book.path).exists())
    }

    @Test
    fun readingSessionsNeedARecentBookAndAreNumberedInOrder() {
        val user = Host.signIn("reading-sessions@example.com")
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sessions = ReadingSessionUtils(screen)
        // Without a recent book, creation only shows a toast, and saving afterwards stores
        // nothing, so the list stays null.
        sessions.createReadingSession(screen)
        assertEquals("Could not create reading session because book data is unavailable", ShadowToast.getTextOfLatestToast())
        sessions.saveReadingSession()
        assertNull(sessions.getReadingSessionList("reading_session"))

        sessions.saveRecentBook("recentBookModel", bookModel(3))
        // Two create-and-save pairs are numbered 1 and 2; they run back to back, so each session
        // lasts between 0 and 5 seconds.
        repeat(2) {
            sessions.createReadingSession(screen)
            sessions.saveReadingSession()
        }
        val saved = sessions.getReadingSessionList("reading_session")!!
        assertEquals(listOf(1, 2), saved.map { it._id })
        assertTrue(saved.all { it.user_id == user.id && it.bookid == 3 && it.reading_seconds in 0..5 })
    }
}
