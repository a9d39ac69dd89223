/*
 * Robolectric tests that drive the app's download, reading, completion, delete, My Library and
 * session-upload flows against the backend at Host.server. Each test signs in with Host.signIn,
 * then seeds state through the server API (api()) or MyPersonalData preferences. It opens screens
 * with Robolectric and waits on background work with Host.idleUntil before asserting. Checks cover
 * both sides: views, stored preferences and .epub files in filesDir on the device, and book counts
 * and library lists read back from the server. Helpers such as read, readerStarted and confirm
 * repeat the user steps several tests share.
 */
package national.digital.library

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.ndlapp.books.BookCompletionActivity
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.retrofit.ApiInterface
import national.digital.library.reader.ReaderActivity
import national.digital.library.reader.ReaderActivityContract
import national.digital.library.reader.ReaderRepository
import national.digital.library.ui.mylibrary.LibraryFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Jobs J12-J16: download and read, mark complete, delete, the My Library tab and the reading sessions upload. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * Used as both the title and title_lang_key extras when opening the history list.
     */
    private val history get() = Host.app.getString(R.string.books_history)
    /**
     * A getter, so every use builds a new MyPersonalData on an uncreated Activity; it keeps no
     * state of its own between reads.
     */
    private val data get() = MyPersonalData(Robolectric.buildActivity(Activity::class.java).get())

    /** The stand-in's API, called as the signed-in user. */
    private fun api(): ApiInterface {
        // The token is read on each call, so api() only works after Host.signIn has stored it; the
        // interceptor adds it as a Bearer header to every request.
        val token = data.readSharedPref("token")
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        // The base URL is always Host.server.url, so these calls reach the server even while the
        // app's ndl.api.url property points at a dead port.
        return Retrofit.Builder().baseUrl(Host.server.url).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterface::class.java)
    }

    /**
     * The endpoint answers with a list; the first element is taken and a null body fails the test.
     */
    private fun book(id: Int): BookModel = api().getBookById("en", id).execute().body()!![0]

    /**
     * Reads the raw JSON without the token and takes total_downloads of the first object; use
     * closes the response.
     */
    private fun downloads(id: Int): Int = OkHttpClient().newCall(Request.Builder().url(Host.server.url + "book/?bookid=$id").build())
        .execute().use { JSONArray(it.body!!.string()).getJSONObject(0).getInt("total_downloads") }

    /**
     * Ids of the first page, up to 100 entries, of the user's library in server order.
     */
    private fun myBooks(userId: Int) = api().myBooksData("en", userId.toString(), 0, 100).execute().body()!!.map { it._id }

    /**
     * Counts downloaded copies; j12 expects this to stay 1 across reopenings and j14 expects 0
     * after a delete.
     */
    private fun storedCopies() = Host.app.filesDir.list()!!.count { it.endsWith(".epub") }

    /** Downloads [model] and reads [pages] pages of it, as the read button and the reader do. */
    private fun read(model: BookModel, pages: Int) {
        // A set-up ComponentActivity gives the view model's channel a lifecycle owner to deliver
        // events to.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = BookshelfViewModel(Host.app)
        var arguments: ReaderActivityContract.Arguments? = null
        // Only a LaunchReader event is kept; its arguments are what the reader intent is built
        // from.
        vm.channel.receive(screen) { if (it is BookshelfViewModel.Event.LaunchReader) arguments = it.arguments }
        vm.importPublicationFromUri(Uri.parse(model.book_link), true, screen)
        // Waits for the import to finish and the event to arrive; without this the `!!` below
        // would fail.
        Host.idleUntil { arguments != null }
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, ReaderActivityContract().createIntent(Host.app, arguments!!)).setup().get()
        // The reader starts on the first page, so pages = 2 moves forward once and pages = 1 does
        // not move.
        repeat(pages - 1) { reader.goForward() }
        reader.finish()
    }

    /** The next reader that the app starts. */
    private fun readerStarted(): Intent {
        // nextStartedActivity removes each intent it returns, so any non-reader activities started
        // meanwhile are dropped while polling.
        var found: Intent? = null
        Host.idleUntil {
            shadowOf(Host.app).nextStartedActivity?.takeIf { it.component?.className == ReaderActivity::class.java.name }?.let { found = it }
            found != null
        }
        // Fails the test if no reader intent appears before idleUntil gives up.
        return found ?: throw AssertionError("the reader was not started")
    }

    private fun page(activity: Activity): String {
        // Depth-first search of the view tree for the first WebView, or null if there is none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The reader's page HTML is taken from the last loadDataWithBaseURL call on that WebView.
        return shadowOf(find(activity.window.decorView)!!).lastLoadDataWithBaseURL.data
    }

    /**
     * is_local_data makes the screen list what is stored on the device; the tests fill it through
     * reading_history_books.
     */
    private fun historyScreen(): BooksActivity = Host.launch(BooksActivity::class.java, Intent(Host.app, BooksActivity::class.java)
        .putExtra("title", history).putExtra("title_lang_key", history).putExtra("is_local_data", true))

    /**
     * Waits up to 2000 for rows to be laid out but returns the list even if none appear.
     */
    private fun rows(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerview).also { Host.idleUntil(2000) { it.childCount > 0 } }

    /**
     * Presses the positive button of the most recent dialog, then idles briefly so the confirmed
     * action can run.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idleUntil(300)
    }

    // ------------------------------------------------------------------ J12 download and read

    @Test
    fun j12ReadButtonDownloadsAndOpensTheBookThenEveryEntryOpensTheStoredCopy() {
        val user = Host.signIn("j12@example.com")
        // Counted first so the +1 check holds whatever earlier runs did to book 3.
        val before = downloads(3)
        val controller = Robolectric.buildActivity(BookPreviewActivity::class.java,
            Intent(Host.app, BookPreviewActivity::class.java).putExtra("bookid", 3).putExtra("bookpos", 0)
                .putExtra("type_title", "").putExtra("title_lang_key", "")).setup()
        val preview = controller.get()
        // The read button is pressed only after the book's details have loaded.
        Host.idleUntil { preview.bookname.text == "The Mango Tree" }

        preview.readbutton.performClick()
        val started = readerStarted()
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, started).setup().get()
        // The reader's own id for the opened copy; later openings must carry the same id, showing
        // they reuse the stored copy.
        val bookId = ReaderActivityContract.parseIntent(reader).bookId
        assertTrue(page(reader).contains("<h1>A Seed in the Yard</h1>"))
        assertEquals("The Mango Tree", data.getBookModel("recentBookModel")!!.book_title)
        assertEquals(listOf(3), data.getBooksList("reading_history_books")!!.map { it._id })
        // idleUntil returns whether the condition was met; the server's count may update after the
        // reader is already open.
        assertTrue(Host.idleUntil { downloads(3) == before + 1 })

        reader.finish()
        // Hands the reader's result back to the preview as a real return would; after this the
        // repository no longer holds the book and one reading session is stored.
        shadowOf(preview).receiveResult(started, Activity.RESULT_OK, shadowOf(reader).resultIntent)
        assertNull(ReaderRepository[bookId])
        val session = ReadingSessionUtils(preview).getReadingSessionList("reading_session")!!.single()
        assertEquals(user.id to 3, session.user_id to session.bookid)

        // Back on the preview, the same button opens the stored copy.
        controller.pause().resume()
        // The button is usable again once the preview has resumed.
        Host.idleUntil { preview.readbutton.isClickable }
        preview.readbutton.performClick()
        // -1 as the default makes a missing bookId extra fail the check.
        assertEquals(bookId, readerStarted().getLongExtra("bookId", -1))

        // A history row shows the stored progression and opens the stored copy through the preview.
        val row = rows(historyScreen()).getChildAt(0)
        // After the read above, the row shows its progress line with a remaining weight of 50 and
        // hides the complete mark.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.line_progress).visibility)
        assertEquals(50f, (row.findViewById<View>(R.id.remain).layoutParams as LinearLayout.LayoutParams).weight)
        assertEquals(View.GONE, row.findViewById<View>(R.id.mark_as_complete).visibility)
        row.performClick()
        val fromRow = Host.follow() as BookPreviewActivity
        assertEquals("The Mango Tree", fromRow.bookname.text)
        fromRow.readbutton.performClick()
        assertEquals(bookId, readerStarted().getLongExtra("bookId", -1))

        // Home's recent-book card opens it too.
        Host.launch(HomeActivity::class.java).findViewById<View>(R.id.recent_play).performClick()
        assertEquals(bookId, readerStarted().getLongExtra("bookId", -1))
        // No reopening downloaded again: the server count is still one more than before and only
        // one copy is stored.
        assertEquals(before + 1, downloads(3))
        assertEquals(1, storedCopies())

        // A link that fails tells the user, and the preview can be used again.
        data.saveBooksList("broken_books", listOf(book(3).copy(book_link = Host.server.url + "files/missing.epub")))
        // Opens the preview whose saved book points at a file the server lacks, so the download
        // gets HTTP 404.
        val broken = Host.launch(BookPreviewActivity::class.java, Intent(Host.app, BookPreviewActivity::class.java)
            .putExtra("bookid", 3).putExtra("type_title", "Broken"))
        broken.readbutton.performClick()
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() == "Download failed: HTTP 404" })
        // After the failure no progress dialog is left, the button works again and no new copy was
        // stored.
        assertFalse(broken.progressDialog.isShowing)
        assertTrue(broken.readbutton.isClickable)
        assertEquals(1, storedCopies())
    }

    // ------------------------------------------------------------------ J13 mark complete

    @Test
    fun j13MarkingAHistoryRowCompleteFlagsThatBookInTheLibrary() {
        Host.signIn("j13@example.com")
        val rain = book(4)
        // Reading two pages leaves a stored copy with progress for book 4.
        read(rain, pages = 2)
        data.saveBooksList("reading_history_books", listOf(rain))
        // Book 5 is listed first so the check below shows only book 4 flips and the order is kept.
        data.saveBooksList("my_library_books", listOf(book(5), rain))

        // Unlike the row in j12, this row offers the complete mark.
        val mark = rows(historyScreen()).getChildAt(0).findViewById<View>(R.id.mark_as_complete)
        assertEquals(View.VISIBLE, mark.visibility)
        mark.performClick()
        confirm()
        // Confirming opens the completion screen for that book.
        val done = Host.follow() as BookCompletionActivity
        assertEquals("Rain Song", done.findViewById<TextView>(R.id.bookname).text)
        // The local library is updated in place with its order kept; the server copy is checked
        // next.
        assertEquals(listOf(5 to false, 4 to true), data.getBooksList("my_library_books")!!.map { it._id to it.is_completed })
        assertTrue(book(4).is_completed)
    }

    @Test
    fun theCompletionScreenSharesTheBookAndItsCancelUnmarksIt() {
        Host.signIn("j13-cancel@example.com")
        // Marks book 4 complete on the server first so cancelling has something to undo; user_id
        // was stored by signing in.
        api().set_book_completed(data.readSharedPref("user_id")!!.toInt(), 4, true).execute()
        val rain = book(4)
        data.saveBooksList("my_library_books", listOf(rain))
        // completion_book tells the completion screen which book it shows.
        data.saveRecentBook("completion_book", rain)

        val done = Host.launch(BookCompletionActivity::class.java)
        done.findViewById<View>(R.id.share_with_friends).performClick()
        // The share goes through a chooser, so the started intent carries the real share intent in
        // EXTRA_INTENT.
        val share = shadowOf(Host.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Rain Song Book"))

        // Cancel finishes the screen and unmarks the book both in the local library and on the
        // server.
        done.findViewById<View>(R.id.cancel_course).performClick()
        assertTrue(Host.idleUntil { done.isFinishing })
        assertFalse(data.getBooksList("my_library_books")!!.single().is_completed)
        assertFalse(book(4).is_completed)
    }

    // ------------------------------------------------------------------ J14 delete

    @Test
    fun j14DeletingAHistoryRowRemovesTheBookItsCopyAndTheRecentBook() {
        val user = Host.signIn("j14@example.com")
        val trip = book(6)
        // One page is enough to leave a stored copy to delete.
        read(trip, pages = 1)
        api().upsertUserBook(6, user.id.toString(), 1, true, 1).execute()
        // Recent book and a second history row are seeded so the delete can be seen clearing one
        // and keeping the other.
        data.saveRecentBook("recentBookModel", trip)
        data.saveBooksList("reading_history_books", listOf(trip, book(7)))

        val rows = rows(historyScreen())
        // A long press asks for confirmation before deleting.
        rows.getChildAt(0).performLongClick()
        confirm()
        assertEquals("Book deleted from your library", ShadowToast.getTextOfLatestToast())
        // The stored copy and the server library entry are both gone.
        assertTrue(Host.idleUntil { storedCopies() == 0 && myBooks(user.id).isEmpty() })
        // The adapter drops the row; the next line waits for the list to be laid out again.
        assertEquals(1, rows.adapter!!.itemCount)
        Host.idleUntil(2000) { rows.childCount == 1 }
        // The remaining row is book 7.
        assertEquals("चतुर खरगोश", rows.getChildAt(0).findViewById<TextView>(R.id.bookname).text)
        assertEquals(listOf(7), data.getBooksList("reading_history_books")!!.map { it._id })
        // The recent book is cleared because it was the deleted one.
        assertNull(data.getBookModel("recentBookModel"))
    }

    // ------------------------------------------------------------------ J15 My Library tab

    private fun libraryTab(home: HomeActivity = Host.launch(HomeActivity::class.java)): LibraryFragment {
        // The default argument starts a new HomeActivity on each call.
        home.findViewById<View>(R.id.navigation_library).performClick()
        Host.idleUntil(2000)
        // The cast fails if the nav host's primary fragment is not the library tab.
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as LibraryFragment
    }

    /**
     * Reads only the attached child views, so it lists what is laid out, not the whole adapter.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.bookname).text.toString() }

    @Test
    fun j15LibraryTabListsMyBooksOpensOneAndRemovesOne() {
        val user = Host.signIn("j15@example.com")
        // Book 8 is added before book 9.
        for (id in listOf(8, 9)) api().upsertUserBook(id, user.id.toString(), 1, false, 0).execute()

        val tab = libraryTab()
        assertTrue(Host.idleUntil { tab.recyclerview.childCount == 2 })
        // Shown and cached in reverse of the order added: 9, then 8.
        assertEquals(listOf("ચાંદની રાત", "How Seeds Travel"), titles(tab.recyclerview))
        assertEquals(listOf(9, 8), data.getBooksList("my_library_books")!!.map { it._id })

        // Child 1 is book 8.
        tab.recyclerview.getChildAt(1).performClick()
        val preview = Host.follow() as BookPreviewActivity
        assertEquals("How Seeds Travel", preview.bookname.text)

        // Child 0 is book 9; deleting it leaves only 8 on the server, in the view and in the
        // cache.
        tab.recyclerview.getChildAt(0).findViewById<View>(R.id.delete_book).performClick()
        confirm()
        assertTrue(Host.idleUntil { myBooks(user.id) == listOf(8) })
        Host.idleUntil(2000) { tab.recyclerview.childCount == 1 }
        assertEquals(listOf("How Seeds Travel"), titles(tab.recyclerview))
        assertEquals(listOf(8), data.getBooksList("my_library_books")!!.map { it._id })
    }

    @Test
    fun theLibraryTabShowsItsCacheAndAnEmptyLibrarySaysSo() {
        Host.signIn("j15-cache@example.com")
        // This user has no library books on the server, so book 10 can only come from the cache.
        data.saveBooksList("my_library_books", listOf(book(10)))
        val cached = libraryTab()
        assertTrue(Host.idleUntil { cached.recyclerview.childCount == 1 })
        assertEquals(listOf("The Kite Maker"), titles(cached.recyclerview))

        // With the cache cleared and nothing on the server, a new tab shows the empty box.
        data.clearpref("my_library_books")
        val empty = libraryTab()
        Host.idleUntil(2000)
        assertEquals(View.VISIBLE, empty.requireView().findViewById<View>(R.id.no_data_box).visibility)
        // takeIf makes a missing list and an empty list both count as no cache.
        assertEquals(null, data.getBooksList("my_library_books")?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun leavingTheLibraryBeforeItsListArrivesKeepsTheApp() {
        val user = Host.signIn("j15-leave@example.com")
        api().upsertUserBook(8, user.id.toString(), 1, false, 0).execute()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val tabs = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager
        // The tab opens and the user goes back out of the app before the looper runs, so its list arrives after it is gone.
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_library
        // Runs the navigation now so the fragment exists before the looper has delivered the list.
        tabs.executePendingTransactions()
        val library = tabs.primaryNavigationFragment as LibraryFragment
        // The activity is destroyed while the list request is still out, leaving the fragment
        // detached.
        controller.pause().stop().destroy()
        assertFalse(library.isAdded)
        // Lets the late answer be handled; the test fails if handling it without an attached
        // fragment throws.
        Host.idleUntil(1500)
        val again = libraryTab()
        assertTrue(Host.idleUntil { again.recyclerview.childCount == 1 })
    }

    @Test
    fun aFailedLibraryPageStopsTheSpinnerAndIsAskedForAgain() {
        val user = Host.signIn("j15-failed-page@example.com")
        for (id in listOf(8, 9)) api().upsertUserBook(id, user.id.toString(), 1, false, 0).execute()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The controller's activity is passed in so its lifecycle can be driven below.
        val tab = libraryTab(controller.get())
        assertTrue(Host.idleUntil { tab.bookModels?.size == 2 })
        // Pages of one book; the app is left and opened again with no list kept, so the tab asks for its first page,
        // which goes to the stand-in before the app points at a dead port. The next page then fails.
        tab.itemcount = 1
        // With no cache the resumed tab requests its first page.
        data.clearpref("my_library_books")
        controller.pause().resume()
        // After this, the app's API requests go to port 1 and fail.
        System.setProperty("ndl.api.url", "http://127.0.0.1:1/")
        val spinner = tab.requireView().findViewById<View>(R.id.bottomprogressbar)
        // The first page arrives with one book and the next page fails.
        assertTrue(Host.idleUntil { tab.bookModels?.size == 1 })
        Host.idleUntil(1500)
        assertEquals(View.GONE, spinner.visibility)
        // As in the alert test, reading Host.server points the app back at the server so the
        // retried page succeeds.
        Host.server
        // Lays the list out so the scroll below can move it; the scroll is what asks for the
        // failed page again.
        ProfileSettingsTest.layout(tab.recyclerview, 40)
        tab.recyclerview.scrollBy(0, 20)
        assertTrue(Host.idleUntil { tab.bookModels?.size == 2 })
        // After the retry both books are loaded in the order 9, then 8.
        assertEquals(listOf(9, 8), tab.bookModels!!.map { it._id })
    }

    // ------------------------------------------------------------------ J16 reading sessions upload

    private fun recordSession(bookId: Int): ReadingSessionUtils {
        // A set-up activity is the context for ReadingSessionUtils and the session.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        return ReadingSessionUtils(screen).apply {
            // The recent book is stored before createReadingSession builds the session, which
            // saveReadingSession then stores under reading_session.
            saveRecentBook("recentBookModel", book(bookId))
            createReadingSession(screen)
            saveReadingSession()
        }
    }

    @Test
    fun j16LaunchUploadsTheRecordedSessionsAndStoresTheStatistics() {
        val user = Host.signIn("j16@example.com")
        val sessions = recordSession(10)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Firing the splash video's completion listener by hand moves the splash on, starting the
        // upload.
        shadowOf(splash.findViewById<VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
        // A successful upload removes the stored sessions.
        assertTrue(Host.idleUntil { sessions.getReadingSessionList("reading_session") == null })
        // The server records one visited book for the user.
        assertEquals(1, api().getBasicData("en", user.userId, "en").execute().body()!!.user_statistics.single().visited_books)
        Host.idleUntil(1000)
        // The returned statistics are stored on the device for this user.
        assertEquals(user.id, sessions.getUserStatisticsList("my_user_statistics")!!.single().user_id)
    }

    @Test
    fun sessionsAreClearedAndTheStatisticsStoredOnlyWhenTheUploadSucceeds() {
        Host.signIn("j16-kept@example.com")
        val sessions = recordSession(10)
        // Kept so the finally block can point the app back at the server for later tests.
        val url = Host.server.url
        System.setProperty("ndl.api.url", "http://127.0.0.1:1/")
        try {
            // The request to port 1 fails, so the session is kept.
            sessions.save_session_on_server()
            Host.idleUntil(1500)
        } finally {
            System.setProperty("ndl.api.url", url)
        }
        assertEquals(1, sessions.getReadingSessionList("reading_session")!!.size)

        val cm = Host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = cm.activeNetworkInfo
        // With no active network the upload stores nothing and keeps the session.
        shadowOf(cm).setActiveNetworkInfo(null)
        sessions.save_session_on_server()
        Host.idleUntil(500)
        assertEquals(1, sessions.getReadingSessionList("reading_session")!!.size)
        assertNull(sessions.getUserStatisticsList("my_user_statistics"))

        shadowOf(cm).setActiveNetworkInfo(online)
        // With the network and URL restored the third attempt succeeds, clearing sessions and
        // storing statistics.
        sessions.save_session_on_server()
        assertTrue(Host.idleUntil { sessions.getReadingSessionList("reading_session") == null })
        assertEquals(1, sessions.getUserStatisticsList("my_user_statistics")!!.single().visited_books)
    }
}
