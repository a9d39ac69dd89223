/*
 * Robolectric tests drive the browsing screens (home, book lists and search, book preview,
 * authors, categories, age groups, languages and reviews) against the test server that Host
 * prepares. Each test signs in a user through Host, launches or builds an activity, and polls with
 * Host.idleUntil until network results reach the views. The tests then read rows and texts from
 * the RecyclerView, click into them and check the Intent that was started. Started intents sit in
 * one shared queue on the application, and each started() call takes the next one off it. Several
 * tests point the API property at a dead port to make a page fail, then check that the spinner
 * stops and that a later scroll fetches the same page again.
 */
package national.digital.library

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import national.digital.library.ndlapp.author.AuthorsActivity
import national.digital.library.ndlapp.author.SingleAuthorActivity
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.category.CategoryActivity
import national.digital.library.ndlapp.languages.LanguageListActivity
import national.digital.library.ndlapp.other_pages.WebPage
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.reviews.BookReviewActivity
import national.digital.library.ndlapp.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J6-J11: home, book lists and search, book preview, authors, categories/age groups/languages, reviews. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * Runs before every test, so each test starts from the state Host.prepare sets up.
     */
    @org.junit.Before fun setUp() = Host.prepare()

    /**
     * Polls until some text under the activity contains the given text, and fails with every shown
     * text listed so a miss can be diagnosed.
     */
    private fun waitFor(a: Activity, text: String) =
        assertTrue("'$text' not shown in ${Host.texts(a)}", Host.idleUntil { Host.texts(a).any { it.contains(text) } })

    /**
     * Lists only the child views the RecyclerView currently has attached, not every item its
     * adapter holds, so rows that are off screen or not yet laid out are missing.
     */
    private fun rows(a: Activity): List<View> = a.findViewById<RecyclerView>(R.id.recyclerview).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Rows without a bookname view, such as headers, are dropped by mapNotNull and add no title.
     */
    private fun titles(a: Activity): List<String> = rows(a).mapNotNull { it.findViewById<TextView>(R.id.bookname)?.text?.toString() }

    /**
     * Clicks a view inside the first attached row whose texts contain the text; a missing row
     * throws an AssertionError listing what was shown.
     */
    private fun click(a: Activity, text: String, id: Int = R.id.click_button) =
        (rows(a).firstOrNull { row -> Host.texts(row).any { it.contains(text) } } ?: throw AssertionError("no row '$text' in ${Host.texts(a)}"))
            .findViewById<View>(id).performClick()

    /**
     * Walks the view tree depth first and returns the first TextView whose whole text equals the
     * given text exactly; a partial match does not count.
     */
    private fun textView(v: View, text: String): TextView? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * The list screens take a display title and a language key; by default the key repeats the
     * title.
     */
    private fun list(type: Class<out Activity>, title: String, key: String = title) =
        Intent(Host.app, type).putExtra("title", title).putExtra("title_lang_key", key)

    /**
     * Each call removes one Intent from the started-activity queue, so the calls must match the
     * order in which the app started them.
     */
    private fun started(): Intent = shadowOf(Host.app).nextStartedActivity

    private fun noDataBoxShown(a: Activity) = a.findViewById<View>(R.id.no_data_box).visibility == View.VISIBLE

    /**
     * Waits up to 3000 for the bottom progress bar to be GONE; it returns false, without failing,
     * if the bar stays.
     */
    private fun spinnerStops(a: Activity) = Host.idleUntil(3000) { a.findViewById<View>(R.id.bottomprogressbar).visibility == View.GONE }

    /**
     * Opens a paged list with [perPage] set and no frame yet, waits for its first page ([rows] rows), then lays it
     * out so that it asks for the next page while the app points at a dead port. That page fails; the list comes
     * back with the stand-in in place again and is scrolled once more.
     */
    private fun <T : Activity> nextPageFails(type: Class<T>, intent: Intent, rows: Int, perPage: T.() -> Unit): T {
        val controller = Robolectric.buildActivity(type, intent)
        // The perPage setter runs before create(), so the smaller page size is already set when
        // onCreate asks for the first page.
        controller.get().perPage()
        val a = controller.create().start().resume().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerview)
        // The first page must be fully in the adapter before the API is broken, or the first load
        // itself would fail.
        assertTrue(Host.idleUntil { list.adapter?.itemCount == rows })
        // Loopback port 1 has nothing listening, so the next request the app makes fails to
        // connect.
        System.setProperty("ndl.api.url", "http://127.0.0.1:1/")
        // Laying the list out at 40 makes it reach its end and ask for the next page, which goes
        // to the dead port.
        ProfileSettingsTest.layout(list, 40)
        // The spinner is visible straight after layout, which shows that the next-page request is
        // still pending when the check runs.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.bottomprogressbar).visibility)
        assertTrue("the spinner stays after the failed page", spinnerStops(a))
        // Host.server is read before the second scroll, so that the retried page goes to the test
        // server and not to the dead port.
        Host.server
        // Scrolling by 20 again is what makes the list ask for the failed page once more.
        list.scrollBy(0, 20)
        return a
    }

    private fun home(contact: String): HomeActivity {
        Host.signIn(contact)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Firing the splash video's completion listener by hand makes the splash move on to the
        // next screen without playing any video.
        shadowOf(splash.findViewById<android.widget.VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
        return Host.follow() as HomeActivity
    }

    // ------------------------------------------------------------------ J6 home

    @Test
    fun j6_homeShowsSectionsBannersVisitorCountAndASectionBarOpensItsList() {
        val home = home("j6-home@example.com")
        waitFor(home, "Publishers")
        val rv = home.findViewById<RecyclerView>(R.id.recyclerview)
        // The adapter holds one row beyond the eight sections.
        assertEquals(1 + 8, rv.adapter!!.itemCount)
        // The banner pager holds three pages.
        assertEquals(3, home.findViewById<ViewPager2>(R.id.viewpager2).adapter!!.itemCount)
        // Polls until the visitor counter holds a number, which shows the count has arrived.
        assertTrue(Host.idleUntil { home.findViewById<TextView>(R.id.vistor_count_tv).text.toString().toIntOrNull() != null })
        Host.texts(home)
        (textView(home.window.decorView, "Categories (5)")!!.parent as View).performClick()
        assertEquals(CategoryActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theBannerRestsWhileScrolledAwayAndItsDotsFollowItWhenShownAgain() {
        val home = home("j6-banner@example.com")
        waitFor(home, "Publishers")
        val rv = home.findViewById<RecyclerView>(R.id.recyclerview)
        fun layOut() {
            // Robolectric runs no real layout pass, so the list is measured and laid out at a
            // fixed 1080 by 600 after each scroll to bind and recycle rows.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 600)
        }
        layOut()
        val pager = home.findViewById<ViewPager2>(R.id.viewpager2)
        // Far enough, and back and forth, that the header leaves the view cache and is recycled.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1); layOut()
        // Going back four rows and then to the end again pushes the header past the view cache, so
        // it is recycled and not just detached.
        rv.scrollToPosition(rv.adapter!!.itemCount - 4); layOut()
        rv.scrollToPosition(rv.adapter!!.itemCount - 1); layOut()
        val page = pager.currentItem
        // Seven seconds pass with the header recycled; an unchanged page shows that the banner
        // does not auto-advance while it is off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(page, pager.currentItem)

        rv.scrollToPosition(0); layOut()
        for (step in 1..2) {
            // With three pages the index wraps around: from page 2, step 1 gives 0 and step 2
            // gives 1.
            val next = (page + step) % 3
            pager.currentItem = next
            val dot = home.findViewById<android.widget.LinearLayout>(R.id.slideDotLL).getChildAt(next) as android.widget.ImageView
            // The dot at the new index must have been drawn from the active_dot resource, so the
            // dots follow a page change made after the header came back.
            assertEquals(R.drawable.active_dot, shadowOf(dot.drawable).createdFromResId)
        }
    }

    @Test
    fun homeTabsSwitchAndTheDrawerAndTopButtonsOpenTheirScreens() {
        val home = home("j6-menus@example.com")
        val nav = home.findViewById<BottomNavigationView>(R.id.nav_view)
        for (tab in listOf(R.id.navigation_library, R.id.navigation_profile, R.id.navigation_home)) {
            nav.selectedItemId = tab
            // A short idle lets the navigation controller finish switching to the tab before its
            // destination is checked.
            Host.idleUntil(300)
            assertEquals(tab, home.navController.currentDestination!!.id)
        }
        // Drains the intents queued while the tabs switched, so that the started() calls below see
        // only the drawer's and the buttons' intents.
        while (shadowOf(Host.app).nextStartedActivity != null) Unit
        // The privacy and terms links that the drawer opens are read from the stored "constants"
        // map.
        val constants = MyPersonalData(home).getMapList("constants")!!
        val drawer = home.findViewById<NavigationView>(R.id.navview).menu
        drawer.performIdentifierAction(R.id.privacy, 0)
        started().let { assertEquals(WebPage::class.java.name, it.component!!.className); assertEquals(constants["privacy_policy"], it.getStringExtra("weblink")) }
        drawer.performIdentifierAction(R.id.terms, 0)
        assertEquals(constants["terms_conditions"], started().getStringExtra("weblink"))
        drawer.performIdentifierAction(R.id.rate_us, 0)
        assertEquals("http://play.google.com/store/apps/details?id=national.digital.library", started().data.toString())
        drawer.performIdentifierAction(R.id.shareApp, 0)
        // Sharing the app starts a chooser that wraps an inner intent of type image/png.
        started().let { assertEquals(Intent.ACTION_CHOOSER, it.action); assertEquals("image/png", it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type) }
        home.findViewById<View>(R.id.langIcon).performClick()
        assertEquals(LanguageListActivity::class.java.name, started().component!!.className)
        home.findViewById<View>(R.id.settingsbutton).performClick()
        assertEquals(SettingsActivity::class.java.name, started().component!!.className)
    }

    // ------------------------------------------------------------------ J7 book lists

    @Test
    fun j7_aSectionListShowsTheStandInsBooksForTheReader() {
        Host.signIn("j7-list@example.com") // age group 2
        val books = Host.launch(BooksActivity::class.java, list(BooksActivity::class.java, "New Arrivals", "new_arrivals"))
        waitFor(books, "How Seeds Travel")
        // The titles are listed in the order the list shows them.
        assertEquals(listOf("How Seeds Travel", "Stars Over the Village", "ચાંદની રાત"), titles(books))
    }

    @Test
    fun bookListsPageAsTheyScrollAndStopAfterAShortPage() {
        Host.signIn("j7-paging@example.com")
        val controller = Robolectric.buildActivity(BooksActivity::class.java, list(BooksActivity::class.java, "New Arrivals"))
        // With two books per page, the three books arrive as a full page of two and then a short
        // page of one.
        controller.get().itemcount = 2
        val books = controller.setup().get()
        waitFor(books, "ચાંદની રાત")
        assertEquals(listOf("How Seeds Travel", "Stars Over the Village", "ચાંદની રાત"), titles(books))
        books.findViewById<RecyclerView>(R.id.recyclerview).scrollBy(0, 400)
        Host.idleUntil(300)
        // The one-book page is shorter than the page size, so paging stops there and offsetvalue
        // stays at 1 after the extra scroll.
        assertEquals(1, books.offsetvalue)
    }

    @Test
    fun aFailedBookPageStopsTheSpinnerAndTheNextScrollAsksForThatPageAgain() {
        Host.signIn("j7-failed-page@example.com")
        // With one book per page and one row loaded, the second book is the page that fails.
        val books = nextPageFails(BooksActivity::class.java, list(BooksActivity::class.java, "New Arrivals"), 1) { itemcount = 1 }
        // After the retry the second book is appended once, which brings the list to exactly two.
        assertTrue(Host.idleUntil { books.bookModels.size == 2 })
        assertEquals(listOf("How Seeds Travel", "Stars Over the Village"), books.bookModels.map { it.book_title })
    }

    @Test
    fun searchWaitsForTypingToPauseAndWorksAfterAnEmptyFirstAnswer() {
        Host.signIn("j7-search@example.com")
        // The first search, for "dragons", returns nothing, so the no-data box shows first.
        val books = Host.launch(BooksActivity::class.java, list(BooksActivity::class.java, "Search").putExtra("search_word", "dragons"))
        assertTrue(Host.idleUntil { noDataBoxShown(books) })
        val bar = books.findViewById<EditText>(R.id.search_bar)
        bar.setText("see")
        // 300 ms after "see" is shorter than the pause the search waits for, so no search starts
        // from that keystroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        bar.setText("seeds")
        // Even 400 ms after "seeds" the search word is still "dragons"; by the check 100 ms later
        // (500 ms in all) it has become "seeds".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("dragons", books.search_word)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("seeds", books.search_word)
        waitFor(books, "How Seeds Travel")
        // A search that finds books after an empty answer must hide the no-data box again.
        assertEquals(View.GONE, books.findViewById<View>(R.id.no_data_box).visibility)
    }

    @Test
    fun eventAndHistoryListsShowTheirBooksAndAnEmptyHistoryShowsTheNoDataBox() {
        Host.signIn("j7-event@example.com")
        val event = Host.launch(BooksActivity::class.java, list(BooksActivity::class.java, "Event").putExtra("eventId", 1))
        waitFor(event, "Summer Reading Challenge")
        assertEquals(listOf("The Thirsty Crow", "The Mango Tree", "Rain Song"), titles(event))
        val history = Host.launch(BooksActivity::class.java,
            list(BooksActivity::class.java, Host.app.getString(R.string.books_history)).putExtra("is_local_data", true))
        assertTrue(noDataBoxShown(history))
    }

    // ------------------------------------------------------------------ J8 book preview

    @Test
    fun j8_aRowOpensThePreviewWhichAddsTheBookToTheLibrary() {
        Host.signIn("j8-preview@example.com")
        val books = Host.launch(BooksActivity::class.java, list(BooksActivity::class.java, "New Arrivals"))
        waitFor(books, "Stars Over the Village")
        click(books, "Stars Over the Village")
        val preview = Host.follow() as BookPreviewActivity
        // The row carries its book's id, here 2, to the preview in the "bookid" extra.
        assertEquals(2, preview.intent.getIntExtra("bookid", 0))
        waitFor(preview, "Vikram Nair")
        assertEquals("Stars Over the Village", preview.bookname.text.toString())
        assertEquals("Science", preview.book_category.text.toString())
        preview.add_to_library.performClick()
        // Once the book is added, the add button is hidden.
        assertEquals(View.GONE, preview.add_to_library.visibility)
        assertEquals(Host.app.getString(R.string.book_added_to_library), ShadowToast.getTextOfLatestToast())
        // Polls the server's library list for this user until it holds book 2, since the add is
        // sent in the background.
        assertTrue(Host.idleUntil { RetrofitClient.create(preview).myBooksData("en", null, 0, 10).execute().body()!!.any { it._id == 2 } })
        preview.rating_layout.performClick()
        started().let { assertEquals(BookReviewActivity::class.java.name, it.component!!.className); assertEquals(2, it.getIntExtra("bookid", 0)) }
        preview.authorname.performClick()
        started().let { assertEquals(SingleAuthorActivity::class.java.name, it.component!!.className); assertEquals(2, it.getIntExtra("author_id", 0)) }
    }

    @Test
    fun aSharedLinkCarriesTheBookIdAndOpeningSuchALinkShowsThatBook() {
        Host.signIn("j8-link@example.com")
        // The phone's own "Popular" list holds another book at that position: the link's book is fetched instead.
        val any = Robolectric.buildActivity(Activity::class.java).get()
        // Stores a list holding book 1 under "popular_books", so position 0 there is not the
        // link's book 8.
        MyPersonalData(any).saveBooksList("popular_books", RetrofitClient.create(any).getBookById("en", 1).execute().body()!!)
        val link = "https://links.example/?bookId=8&bookpos=0&type_title=Popular&title_lang_key=popular_books"
        val preview = Host.launch(BookPreviewActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitFor(preview, "How Seeds Travel")
        assertEquals("How Seeds Travel", preview.bookname.text.toString())
        preview.findViewById<View>(R.id.share_button).performClick()
        var chooser: Intent? = null
        // The share intent is started in the background, so the queue is polled until it is not
        // empty.
        assertTrue(Host.idleUntil { chooser = shadowOf(Host.app).nextStartedActivity; chooser != null })
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link in the text may be percent-encoded, so it is decoded before searching for
        // bookId=8.
        assertTrue(text, text.contains("How Seeds Travel") && Uri.decode(text).contains("bookId=8"))
    }

    // ------------------------------------------------------------------ J9 authors

    @Test
    fun j9_theAuthorsGridOpensAnAuthorWithHerBooks() {
        Host.signIn("j9-authors@example.com")
        val authors = Host.launch(AuthorsActivity::class.java, list(AuthorsActivity::class.java, "Authors", "authors"))
        waitFor(authors, "Nandini Iyer")
        click(authors, "Leela Mehta")
        val author = Host.follow()
        waitFor(author, "How Seeds Travel")
        assertTrue(Host.texts(author).contains("Leela Mehta"))
    }

    @Test
    fun theAuthorHeaderComesFromTheListAuthorsShowedNotAnOlderHomeList() {
        Host.signIn("j9-keys@example.com")
        val authors = Host.launch(AuthorsActivity::class.java, list(AuthorsActivity::class.java, "Authors", "authors"))
        waitFor(authors, "Nandini Iyer")
        // Home's Authors section stores its own (here shorter) list under the key the author screen reads.
        val data = MyPersonalData(authors)
        // Cuts the stored authors list down to its first entry, so an author further down is no
        // longer in it.
        data.saveAuthorsList("authorsauthors", data.getAuthorsList("authorsauthors")!!.take(1))
        val fresh = Host.launch(AuthorsActivity::class.java, list(AuthorsActivity::class.java, "Authors", "authors"))
        waitFor(fresh, "Nandini Iyer")
        // This author is not in the shortened stored list, so the header must come from the list
        // this screen loaded.
        click(fresh, "Ravi Kulkarni")
        val author = Host.follow()
        waitFor(author, "ચાંદની રાત")
        assertTrue(Host.texts(author).contains("Ravi Kulkarni"))
    }

    @Test
    fun anAuthorOpenedByIdIsFetchedAndAnUnknownOneShowsTheNoDataBox() {
        Host.signIn("j9-byid@example.com")
        fun byId(id: Int) = Intent(Host.app, SingleAuthorActivity::class.java).putExtra("title", "Author")
            .putExtra("main_title", "author").putExtra("author_id", id)
        // Author id 2 is not taken from any list, so the screen fetches that author by id.
        val vikram = Host.launch(SingleAuthorActivity::class.java, byId(2))
        waitFor(vikram, "Stars Over the Village")
        assertTrue(Host.texts(vikram).toString(), Host.texts(vikram).contains("Vikram Nair"))
        // Id 99 matches no author, so the screen ends on the no-data box.
        val unknown = Host.launch(SingleAuthorActivity::class.java, byId(99))
        assertTrue(Host.idleUntil { noDataBoxShown(unknown) })
    }

    @Test
    fun authorPagesThatFailStopTheSpinnerAndALaterPageLandsBelowTheHeader() {
        Host.signIn("j9-pages@example.com")
        // The authors grid is launched with the API on the dead port, so its very first load
        // fails.
        System.setProperty("ndl.api.url", "http://127.0.0.1:1/")
        val offline = Host.launch(AuthorsActivity::class.java, list(AuthorsActivity::class.java, "Authors", "authors"))
        assertTrue("the authors' spinner stays after a failed load", spinnerStops(offline))
        // Host.server is read again before the author screen is built, so its first page loads.
        Host.server

        val intent = Intent(Host.app, SingleAuthorActivity::class.java).putExtra("title", "Author")
            .putExtra("main_title", "author").putExtra("author_id", 2)
        // The observer is registered only after nextPageFails returns, so it records just the
        // insert made by the retried page.
        val inserted = mutableListOf<Pair<Int, Int>>()
        // Two rows are expected up front: the header and one book.
        val author = nextPageFails(SingleAuthorActivity::class.java, intent, 1 + 1) { itemcount = 1 }
        val list = author.findViewById<RecyclerView>(R.id.recyclerview)
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // After the retry the adapter holds the header and two books.
        assertTrue(Host.idleUntil { list.adapter!!.itemCount == 1 + 2 })
        // Row 0 is the author's header: the second book is row 2.
        assertEquals(listOf(2 to 1), inserted)
        assertEquals(listOf("Stars Over the Village", "Old Fort Secrets"), author.bookModels.map { it.book_title })
    }

    // ------------------------------------------------------------------ J10 categories, age groups, languages

    @Test
    fun j10_aCategoryRowOpensItsBooks() {
        // On Home, tapping a category's card opens its books.
        val home = home("j10-cat@example.com")
        waitFor(home, "Publishers")
        Host.texts(home)
        (textView(home.window.decorView, "Stories")!!.parent as View).performClick()
        // Tapping the "Stories" card opens the book list filtered by category 1.
        started().let { assertEquals(BooksActivity::class.java.name, it.component!!.className); assertEquals(1, it.getIntExtra("book_cat", 0)) }

        val categories = Host.launch(CategoryActivity::class.java, list(CategoryActivity::class.java, "Categories", "categories"))
        waitFor(categories, "Nature")
        // Five category rows, matching the count shown on the home section bar.
        assertEquals(5, rows(categories).size)
        click(categories, "Science")
        val books = Host.follow()
        waitFor(books, "How Seeds Travel")
        // The Science list holds these two books in this order.
        assertEquals(listOf("Stars Over the Village", "How Seeds Travel"), titles(books))
    }

    @Test
    fun ageGroupAndLanguageRowsOpenBooksFilteredByTheirId() {
        Host.signIn("j10-age@example.com")
        val ages = Host.launch(national.digital.library.ndlapp.agegroups.AgeGroupsActivity::class.java,
            list(national.digital.library.ndlapp.agegroups.AgeGroupsActivity::class.java, "Age Groups", "age_groups"))
        waitFor(ages, "15+ years")
        click(ages, "12-14 years")
        val teen = Host.follow()
        waitFor(teen, "Old Fort Secrets")
        // The 12-14 years row opens only the books of that age group.
        assertEquals(listOf("The River and the Stone", "Old Fort Secrets"), titles(teen))
        val languages = Host.launch(national.digital.library.ndlapp.languages.LanguagesActivity::class.java,
            list(national.digital.library.ndlapp.languages.LanguagesActivity::class.java, "Languages", "languages"))
        waitFor(languages, "Tamil")
        click(languages, "Gujarati")
        val gujarati = Host.follow()
        waitFor(gujarati, "ચાંદની રાત")
        // The Gujarati row leads to a list holding just the one Gujarati book.
        assertEquals(listOf("ચાંદની રાત"), titles(gujarati))
    }

    @Test
    fun aFailedCategoryOrLanguagePageStopsTheSpinnerAndIsAskedForAgain() {
        Host.signIn("j10-failed-page@example.com")
        val categories = nextPageFails(CategoryActivity::class.java, list(CategoryActivity::class.java, "Categories", "categories"), 1) { itemcount = 1 }
        assertTrue(Host.idleUntil { categories.categoryModels.size == 2 })
        // After the retry the categories hold ids 1 and 2, once each and in order.
        assertEquals(listOf(1, 2), categories.categoryModels.map { it._id })
        val languages = nextPageFails(national.digital.library.ndlapp.languages.LanguagesActivity::class.java,
            list(national.digital.library.ndlapp.languages.LanguagesActivity::class.java, "Languages", "languages"), 1) { itemcount = 1 }
        assertTrue(Host.idleUntil { languages.languageModels.size == 2 })
        // The language list must recover the same way: ids 1 and 2 in order.
        assertEquals(listOf(1, 2), languages.languageModels.map { it._id })
    }

    // ------------------------------------------------------------------ J11 reviews

    @Test
    fun j11_reviewsShowTheBookAndItsReaders() {
        val user = Host.signIn("j11-reviews@example.com")
        val any = Robolectric.buildActivity(Activity::class.java).get()
        // A 2-star review is added first, so the shown average takes in three ratings.
        RetrofitClient.create(any).addreview(MyPersonalData.ReviewRequest(user.id.toString(), 1, 2f, "Too short.")).execute()
        val reviews = Host.launch(BookReviewActivity::class.java, Intent(Host.app, BookReviewActivity::class.java).putExtra("bookid", 1))
        waitFor(reviews, "I loved the clever crow!")
        val texts = Host.texts(reviews)
        assertTrue(texts.toString(), texts.containsAll(listOf("The Thirsty Crow", "Rohan", "Short and sweet.", "Kavya")))
        // The average of 5, 4 and 2, as the preview shows it: one decimal.
        assertEquals("3.7", reviews.findViewById<TextView>(R.id.rating_num).text.toString())
    }

    @Test
    fun reviewPagesAfterTheFirstAreShown() {
        Host.signIn("j11-paging@example.com")
        val controller = Robolectric.buildActivity(BookReviewActivity::class.java, Intent(Host.app, BookReviewActivity::class.java).putExtra("bookid", 1))
        // With one review per page, the second review comes from a later page.
        controller.get().itemcount = 1
        val reviews = controller.setup().get()
        waitFor(reviews, "Kavya")
        assertTrue(Host.texts(reviews).containsAll(listOf("Rohan", "Kavya")))
        // The adapter holds one header row plus the two reviews.
        assertEquals(1 + 2, reviews.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
    }

    @Test
    fun aFailedReviewPageStopsTheSpinnerAndIsAskedForAgain() {
        Host.signIn("j11-failed-page@example.com")
        // Two rows are expected at the start: the header and the first review.
        val reviews = nextPageFails(BookReviewActivity::class.java, Intent(Host.app, BookReviewActivity::class.java).putExtra("bookid", 1), 1 + 1) { itemcount = 1 }
        // After the retry the full list holds both reviews, each appended once.
        assertTrue(Host.idleUntil { reviews.fullList.reviews.size == 2 })
        assertEquals(listOf("Rohan", "Kavya"), reviews.fullList.reviews.map { it.name })
    }
}
