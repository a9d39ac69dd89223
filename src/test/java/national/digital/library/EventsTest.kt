/*
 * Robolectric tests that drive the app's event, certificate, story-form and shared-composable code
 * against the backend that Host starts, with real Retrofit calls and no mocks. setUp calls
 * Host.prepare before each test, and most tests then call Host.signIn, which puts the token and
 * userid in the NDL_APP preferences. The helpers here read those preferences to build an
 * authorised ApiInterface, to seed stories, and to check what the backend recorded. Screens are
 * opened with Host.launch and tapped directly. Host.idleUntil and Host.follow then pump the main
 * looper until network answers land and the next activity starts, so the queue of started
 * activities is shared state that some tests empty before a tap.
 */
package national.digital.library

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import national.digital.library.ndlapp.certificates.EventParticipation
import national.digital.library.ndlapp.certificates.UsersCertificate
import national.digital.library.ndlapp.certificates.model.UserCertificate
import national.digital.library.ndlapp.events.BookScreen
import national.digital.library.ndlapp.events.DetailsForm
import national.digital.library.ndlapp.events.SuccessScreen
import national.digital.library.ndlapp.retrofit.ApiInterface
import national.digital.library.ndlapp.ui.myevents.MyVideosFragment
import national.digital.library.shared.views.Group
import national.digital.library.shared.views.SelectorListItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J23-J26: events and videos, certificates, story submission, the shared composables. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    /**
     * Host.prepare has to run before anything else, because reading Host.server sets the
     * ndl.api.url and ndl.alerts.url properties that the app's URLs come from.
     */
    @Before
    fun setUp() = Host.prepare()

    /**
     * A getter, so each use fetches the preferences of the current test's Application; the helpers
     * below take the token and userid from this file.
     */
    private val prefs get() = Host.app.getSharedPreferences("NDL_APP", Context.MODE_PRIVATE)

    /** The stand-in's API as the signed-in user. */
    private fun api(): ApiInterface {
        // The token is read when the client is built, so an api() made after Host.signIn acts for
        // that user.
        val token = prefs.getString("token", "")
        // The interceptor adds the Bearer header to every request the returned interface makes.
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().addHeader("Authorization", "Bearer $token").build())
        }.build()
        // A new client and Retrofit are built on each call, with Gson for bodies, against the URL
        // of the backend started for this sandbox.
        return Retrofit.Builder().baseUrl(Host.server.url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface::class.java)
    }

    /**
     * Posts one story synchronously for the current userid and ignores the answer, with the parts
     * in the order submitStory takes them; openCertificates calls it twice, which is why the event
     * row shows "2".
     */
    private fun submitted(first: String, last: String) {
        val t = { s: String -> s.toRequestBody("text/plain".toMediaType()) }
        api().submitStory(t(first), t(last), t(""), t("$first@example.com"), t("9th"), t("School"), t("A story"),
            t("Town"), t("Android"), t("1"), t("1"), t("380001"), t("Road"), t(prefs.getString("userid", "")!!),
            t("Title"), emptyList()).execute()
    }

    /**
     * A synchronous fetch of the signed-in user's certificates; the !! fails the test if the
     * answer has no body.
     */
    private fun certificates() = api().fetchUserCertificates(prefs.getString("userid", "")).execute().body()!!

    /**
     * Flattens a view tree depth first, each parent before its children, so later matches come
     * from later in the layout.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * The text of the last snackbar_text view in the window, in depth-first order, or null when no
     * snackbar is attached.
     */
    private fun snackbar(a: Activity) =
        views(a.window.decorView).lastOrNull { it.id == com.google.android.material.R.id.snackbar_text }
            ?.let { (it as TextView).text.toString() }

    /**
     * Only the rows the RecyclerView has laid out and attached, not every item its adapter holds.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Picks [text] from the dropdown as a tap on the shown list does. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        // The dropdown has to be showing before its popup will take an item click, so this waits
        // up to 1 s for it.
        field.showDropDown()
        Host.idleUntil(1000) { field.isPopupShowing }
        // The position of the first adapter item whose text equals [text]; first throws, and so
        // fails the test, if no item matches.
        val pos = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == text }
        // The private mPopup field is read reflectively so that the click goes through the popup,
        // which runs the field's item-click handling as a tap would, which setText would not.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow
        popup.performItemClick(pos)
        // With the default condition never true, this always runs the looper for the full 200 ms
        // so that work posted by the pick can settle.
        Host.idleUntil(200)
    }

    /**
     * Fetches the basic data for the signed-in user and saves it under "basicdata"; the
     * DetailsForm tests call this before launching the form.
     */
    private fun storeBasicData() {
        // A bare, uncreated Activity serves only as the Context that MyPersonalData needs.
        val data = Robolectric.buildActivity(Activity::class.java).get().let { MyPersonalData(it) }
        data.saveBasicList("basicdata", api().getBasicData("en", prefs.getString("userid", ""), "en").execute().body()!!)
    }

    /**
     * Signs in, seeds two stories, opens the event list, checks its single row, taps it, and
     * returns whatever activity that tap starts.
     */
    private fun openCertificates(contact: String): Activity {
        Host.signIn(contact)
        submitted("Meera", "Shah")
        submitted("Kabir", "Rao")
        val events = Host.launch(EventParticipation::class.java)
        val list = events.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits up to Host.idleUntil's default of 15 s for the list to arrive from the backend.
        assertTrue(Host.idleUntil { list.childCount == 1 })
        // The third text, "2", is the count of the two stories seeded just above.
        assertEquals(listOf("5 October 2024 - 12 October 2024", "Amrit kaal story writing event", "2"), Host.texts(list).take(3))
        rows(list)[0].performClick()
        // Host.follow returns the next started activity of any type, so callers check its class
        // themselves.
        return Host.follow()
    }

    @Test
    fun j23_eventsListTheUsersCertificatesAndVideosPlay() {
        val certs = openCertificates("events23@example.com")
        assertTrue(certs is UsersCertificate)
        val texts = Host.texts(certs)
        // "MS" and "KR" are the initials of the two seeded names.
        assertTrue(texts.containsAll(listOf("Meera Shah", "Kabir Rao", "MS", "KR")))

        // My videos: an item of Home's bottom navigation.
        val home = Host.launch(HomeActivity::class.java)
        home.findViewById<View>(R.id.navigation_myvideos).performClick()
        // A lambda, so each evaluation looks up the current fragment; until the fragment and its
        // view exist it yields null, which the wait below counts as 0 rows.
        val videos = { (ProfileSettingsTest.currentFragment(home) as? MyVideosFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        assertTrue(Host.idleUntil { (videos()?.childCount ?: 0) == 2 })
        assertEquals(listOf("How to write a story", "Reading aloud together"),
            rows(videos()!!).map { it.findViewById<View>(R.id.videoThumbnail).contentDescription.toString() })
        // Empties the queue of started activities so that the next read holds only the intent
        // caused by the tap below.
        while (shadowOf(Host.app).nextStartedActivity != null) Unit
        rows(videos()!!)[1].performClick()
        val play = shadowOf(Host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/*", play.type)
        // The video opens as a VIEW intent on a URL under the backend's files/ path.
        assertTrue(play.data.toString().startsWith(Host.server.url + "files/"))
    }

    @Test
    fun eventsAndVideosLeftBeforeTheirListsArriveCloseQuietly() {
        Host.signIn("left23@example.com")
        // Left before the main looper hands over the answer: the answer comes to a screen that is gone.
        Robolectric.buildActivity(EventParticipation::class.java).create().start().resume().pause().stop().destroy()
        // The test has no assertion here; it passes only if the late answer reaching the destroyed
        // screen throws nothing.
        Host.idleUntil(1500)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Host.idleUntil(500)
        // The fragment is chosen through selectedItemId rather than a click, and the next line
        // runs its pending transaction so that it exists before the check.
        home.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_myvideos
        home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.executePendingTransactions()
        assertTrue(ProfileSettingsTest.currentFragment(home.get()) is MyVideosFragment)
        // The Home screen is torn down at once, before the video list can arrive.
        home.pause().stop().destroy()
        Host.idleUntil(1500)
    }

    /**
     * Native graphics draws real bitmaps; a test in this mode gets its own sandbox and, through
     * Host.server, its own backend.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j24_certificatesViewDownloadShareAndDownloadAll() {
        val certs = openCertificates("certs24@example.com")
        val list = certs.findViewById<RecyclerView>(R.id.recyclerView)
        val first = rows(list)[0]

        // View shows the certificate in a dialog, which is closed before the next button is tried.
        first.findViewById<View>(R.id.btn_view).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        first.findViewById<View>(R.id.btn_download).performClick()
        var started: Intent? = null
        // The loop keeps the last intent read so that it can be used after the wait.
        assertTrue(Host.idleUntil { started = shadowOf(Host.app).nextStartedActivity; started != null })
        // The started intent carries the VIEW intent inside EXTRA_INTENT.
        val open = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The file is offered through the app's FileProvider authority under its pictures path,
        // named from the first and last name.
        assertEquals("content://national.digital.library.provider/pictures/Meera_Shah_certificate.jpg", open.data.toString())
        val meera = File(certs.getExternalFilesDir("Pictures"), "Meera_Shah_certificate.jpg")
        assertTrue(meera.length() > 0)
        // Each certificate is drawn from its own submission.
        rows(list)[1].findViewById<View>(R.id.btn_download).performClick()
        val kabir = File(certs.getExternalFilesDir("Pictures"), "Kabir_Rao_certificate.jpg")
        assertTrue(Host.idleUntil { kabir.exists() && shadowOf(Host.app).nextStartedActivity != null })
        // Different names produce different image bytes, so each certificate must be drawn from
        // its own submission.
        assertFalse(meera.readBytes().contentEquals(kabir.readBytes()))

        first.findViewById<View>(R.id.btn_share).performClick()
        started = null
        assertTrue(Host.idleUntil { started = shadowOf(Host.app).nextStartedActivity; started != null })
        val share = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("content://national.digital.library.provider/pictures/shared_certificate.jpg",
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())

        // Download-all should queue exactly one DownloadManager request.
        certs.findViewById<View>(R.id.downloadLayout).performClick()
        val downloads = shadowOf(certs.getSystemService(DownloadManager::class.java))
        assertTrue(Host.idleUntil { downloads.requestCount == 1 })
        // The request id is not known, so the first ids are tried in turn; firstNotNullOf throws
        // if none holds a request.
        val request = (0L..3L).firstNotNullOf { downloads.getRequest(it) }
        // The archive URL is built from the backend URL, "certificates/", the userid and ".zip".
        assertEquals(Host.server.url + "certificates/" + prefs.getString("userid", "") + ".zip", shadowOf(request).uri.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun certificateShareThatCannotWriteItsFileClosesItsDialog() {
        val certs = openCertificates("share24@example.com")
        // The share file can't be opened for writing: a folder holds its name.
        assertTrue(File(certs.getExternalFilesDir("Pictures"), "shared_certificate.jpg").mkdirs())
        rows(certs.findViewById(R.id.recyclerView))[0].findViewById<View>(R.id.btn_share).performClick()
        // The dialog is captured straight after the tap, while the share is still working.
        val wait = ShadowDialog.getLatestDialog()
        assertTrue(wait.isShowing)
        // Allows up to 5 s for the failed write to close the dialog.
        assertTrue(Host.idleUntil(5000) { !wait.isShowing })
        // A failed write must start no share intent.
        assertEquals(null, shadowOf(Host.app).nextStartedActivity)
    }

    @Test
    fun certificateFilterMatchesFirstNameLastNameOrId() {
        // Ids 12, 7 and 412 let the id search show a match on part of an id.
        val all = arrayListOf(UserCertificate(12, "Meera", "Shah", "m@example.com", "u"),
            UserCertificate(7, "Kabir", "Rao", "k@example.com", "u"), UserCertificate(412, "Ravi", "Iyer", "r@example.com", "u"))
        // The list arrives through the "certificatesList" extra, so no network call is involved.
        val certs = Host.launch(UsersCertificate::class.java,
            Intent(Host.app, UsersCertificate::class.java).putParcelableArrayListExtra("certificatesList", all))
        val list = certs.findViewById<RecyclerView>(R.id.recyclerView)
        val search = certs.findViewById<EditText>(R.id.etSearch)
        // The unchecked cast allows createViewHolder and bindViewHolder to be called directly.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds each adapter position into a fresh holder, so every filtered item is counted
        // whether or not the RecyclerView has laid it out.
        val shown = { q: String ->
            search.setText(q); Host.idleUntil(200)
            (0 until adapter.itemCount).map { i ->
                adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView.findViewById<TextView>(R.id.tv_user_name).text.toString()
            }
        }
        // Matching ignores case: "MEE" finds Meera.
        assertEquals(listOf("Meera Shah"), shown("MEE"))
        // The query is trimmed: " rao " finds only Rao.
        assertEquals(listOf("Kabir Rao"), shown(" rao "))
        // An id matches if it contains the query: "12" matches ids 12 and 412.
        assertEquals(listOf("Meera Shah", "Ravi Iyer"), shown("12"))
        // "r" appears in Meera, in Kabir and Rao, and in Ravi and Iyer, so all three remain.
        assertEquals(listOf("Meera Shah", "Kabir Rao", "Ravi Iyer"), shown("r"))
        assertEquals(emptyList<String>(), shown("zzz"))
        // An empty result shows the no-data box, and an empty query brings back all three items
        // and hides the box again.
        assertEquals(View.VISIBLE, certs.findViewById<View>(R.id.no_data_box).visibility)
        assertEquals(3, shown("").size)
        assertEquals(View.GONE, certs.findViewById<View>(R.id.no_data_box).visibility)
    }

    @Test
    fun j25_storySubmittedFromTheFormReachesSuccess() {
        Host.signIn("story25@example.com")
        storeBasicData()
        val form = Host.launch(DetailsForm::class.java)
        mapOf(R.id.nametv to "Asha", R.id.LastNametv to "Patel", R.id.emailtv to "asha@example.com", R.id.phonetv to "9876543210",
            R.id.citytv to "Anand", R.id.pincodetv to "388001", R.id.schooltv to "City School", R.id.schoolAddresstv to "Station Road")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        // The state is picked first because the district choices depend on it.
        pick(form.findViewById(R.id.state_exposed_dropdown), "Gujarat")
        pick(form.findViewById(R.id.district_exposed_dropdown), "Surat")
        pick(form.findViewById(R.id.filled_exposed_dropdown), "10th")
        form.findViewById<View>(R.id.RegisterButton).performClick()
        val book = Host.follow()
        assertTrue(book is BookScreen)
        // The timer starts just under 60 minutes, so it reads 59:5x shortly after opening.
        assertTrue(book.findViewById<TextView>(R.id.timerTextView).text.toString().startsWith("59:5"))
        book.findViewById<EditText>(R.id.storyTitleInput).setText("The Lost Kite")
        book.findViewById<EditText>(R.id.storyInput).setText("Once a kite flew away.")
        book.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(Host.follow() is SuccessScreen)
        // Exactly one certificate exists, carrying the names typed into the form.
        val cert = certificates().data!!.single()
        assertEquals("Asha" to "Patel", cert.first_name to cert.last_name)
    }

    @Test
    fun detailsFormRefusesEachMissingOrBadField() {
        Host.signIn("form25@example.com")
        storeBasicData()
        val form = Host.launch(DetailsForm::class.java)
        // Runs setup, taps Register, waits 500 ms for the snackbar and reads it, then idles 3 s so
        // the snackbar is gone before the next check.
        val says = { setup: () -> Unit ->
            setup(); form.findViewById<View>(R.id.RegisterButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            snackbar(form).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
        }
        // Builds a setup lambda that types [text] into field [id].
        val field = { id: Int, text: String -> { form.findViewById<EditText>(id).setText(text) } }
        // Each tap reports only the first failing field in form order, so every step fixes one
        // field and reveals the next.
        assertEquals("First Name is required", says {})
        // A name of only spaces counts as missing.
        assertEquals("First Name is required", says(field(R.id.nametv, "   ")))
        assertEquals("Last Name is required", says(field(R.id.nametv, "Asha")))
        assertEquals("Email is required", says(field(R.id.LastNametv, "Patel")))
        assertEquals("Invalid Email format", says(field(R.id.emailtv, "asha@")))
        assertEquals("City/Village is required", says(field(R.id.emailtv, "asha@example.com")))
        assertEquals("State is required", says(field(R.id.citytv, "Anand")))
        // The district field stays hidden until a state is picked.
        assertEquals(View.GONE, form.findViewById<View>(R.id.districtInputLayout).visibility)
        assertEquals("District is required", says { pick(form.findViewById(R.id.state_exposed_dropdown), "Gujarat") })
        assertEquals("Class is required", says { pick(form.findViewById(R.id.district_exposed_dropdown), "Surat") })
        // Another state drops the district picked for the first one.
        assertEquals("District is required", says { pick(form.findViewById(R.id.state_exposed_dropdown), "Maharashtra") })
        val districts = form.findViewById<AutoCompleteTextView>(R.id.district_exposed_dropdown).adapter
        // The district list is rebuilt for the new state.
        assertEquals(listOf("Pune", "Nagpur", "Mumbai"), (0 until districts.count).map { districts.getItem(it).toString() })
        assertEquals("Class is required", says { pick(form.findViewById(R.id.district_exposed_dropdown), "Pune") })
        // The "Select Class" entry counts as no class.
        assertEquals("Class is required", says { pick(form.findViewById(R.id.filled_exposed_dropdown), "Select Class") })
        assertEquals("School Name is required", says { pick(form.findViewById(R.id.filled_exposed_dropdown), "9th") })
        assertEquals("School Address is required", says(field(R.id.schooltv, "City School")))
        // No screen is started while any field fails.
        assertEquals(null, shadowOf(Host.app).nextStartedActivity)
        says(field(R.id.schoolAddresstv, "Station Road"))
        val book = shadowOf(Host.app).nextStartedActivity
        assertEquals(BookScreen::class.java.name, book.component!!.className)
        // "2" and "4" are the ids the form sent for Maharashtra and Pune.
        assertEquals(listOf("Asha", "2", "4", "9th"), listOf("name", "stateId", "districtId", "className").map { book.getStringExtra(it) })
    }

    /** The extras that DetailsForm always sends. */
    private fun bookIntent() = Intent(Host.app, BookScreen::class.java).apply {
        mapOf("name" to "Asha", "lastName" to "Patel", "phone" to "", "email" to "asha@example.com", "city" to "Anand",
            "stateId" to "1", "districtId" to "2", "pincode" to "", "className" to "9th", "schoolName" to "City School",
            "schoolAddress" to "Station Road").forEach { (k, v) -> putExtra(k, v) }
    }

    /** Picks the file through the attachment dialog's [option] (1 gallery, 2 PDF) and submits a story with no text. */
    private fun submitAttachment(option: Int, file: (Activity) -> File) {
        val book = Host.launch(BookScreen::class.java, bookIntent())
        book.findViewById<EditText>(R.id.storyTitleInput).setText("Drawn Story")
        // Opens the attachment dialog; option is its list position.
        book.findViewById<View>(R.id.attachmentLayout).performClick()
        Host.idleUntil(300)
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, option, option.toLong())
        // The app asks for a file through startActivityForResult, and the result returned to it
        // carries a FileProvider URI for the file made by [file].
        val picker = shadowOf(book).nextStartedActivityForResult
        shadowOf(book).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(book, "national.digital.library.provider", file(book))))
        // Empties the queue of started activities so that follow picks up the screen started by
        // the submit.
        while (shadowOf(Host.app).nextStartedActivity != null) Unit
        book.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(Host.follow() is SuccessScreen)
    }

    @Test
    fun bookScreenRefusesAnEmptyStoryAndSendsAPdfOrAnImage() {
        Host.signIn("attach25@example.com")
        val book = Host.launch(BookScreen::class.java, bookIntent())
        val submit = book.findViewById<View>(R.id.submitButton)
        // The first tap has neither title nor story.
        submit.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Please enter title.", snackbar(book))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        book.findViewById<EditText>(R.id.storyTitleInput).setText("Drawn Story")
        submit.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Please select a story (attachment or text).", snackbar(book))
        // The refused taps sent nothing: the certificates answer still reports status 0.
        assertEquals(0, certificates().status)

        submitAttachment(2) { File(it.getExternalFilesDir("Pictures"), "story.pdf").apply { writeText("%PDF-1.4 story") } }
        submitAttachment(1) { a ->
            File(a.getExternalFilesDir("Pictures"), "drawing.png").apply {
                // An 8×8 PNG written with Android's Bitmap API, to be picked through the gallery
                // option.
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // One certificate each for the PDF and the image.
        assertEquals(2, certificates().data!!.size)
    }

    @Test
    fun bookScreenTimerSubmitsAtTheHourOnlyWhileTheScreenIsOpen() {
        Host.signIn("timer25@example.com")
        val open = Host.launch(BookScreen::class.java, bookIntent())
        open.findViewById<EditText>(R.id.storyTitleInput).setText("Timed")
        open.findViewById<EditText>(R.id.storyInput).setText("Written in time.")
        // 58 minutes in, about 2 minutes remain, so the timer shows 01:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(58))
        Host.idleUntil(1000)
        assertTrue(open.findViewById<TextView>(R.id.timerTextView).text.toString().startsWith("01:5"))
        // Nothing is sent before the hour is up.
        assertEquals(0, certificates().status)
        // Three more minutes pass the hour, and the screen submits by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertTrue(Host.follow() is SuccessScreen)
        assertEquals(1, certificates().data!!.size)

        val left = Robolectric.buildActivity(BookScreen::class.java, bookIntent()).setup()
        left.get().findViewById<EditText>(R.id.storyTitleInput).setText("Abandoned")
        left.get().findViewById<EditText>(R.id.storyInput).setText("Left behind.")
        // The second screen is destroyed well before its hour ends.
        left.pause().stop().destroy()
        // Even after more than an hour, the destroyed screen must not submit or start anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        Host.idleUntil(1500)
        assertEquals(null, shadowOf(Host.app).nextStartedActivity)
        assertEquals(1, certificates().data!!.size)
    }

    @Test
    fun j26_sharedComposablesRender() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Starting alpha and disabled at different values means the final check passes only if the
        // composition set both.
        var alpha = 0f
        var disabled = 1f
        val view = ComposeView(activity).apply {
            setContent {
                SelectorListItem(label = "Language", values = listOf("English", "Hindi"), selection = "Hindi",
                    titleForValue = { it }, onSelected = {})
                Group(lowEmphasis = true, enabled = false) {
                    alpha = LocalContentAlpha.current
                    disabled = ContentAlpha.disabled
                    Text("Muted")
                }
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The ComposeView's first child is the composition's root view, which implements
        // ViewRootForTest.
        val root = view.getChildAt(0) as ViewRootForTest
        // Gathers every Text semantics value depth first from the unmerged tree, parents before
        // children.
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        assertEquals(listOf("Language", "Hindi", "Muted"), texts(root.semanticsOwner.unmergedRootSemanticsNode))
        // A disabled, low-emphasis Group must give its content the disabled content alpha.
        assertEquals(disabled, alpha)
    }
}
