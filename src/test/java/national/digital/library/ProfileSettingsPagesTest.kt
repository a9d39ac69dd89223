/*
 * Robolectric tests for the app's language pickers, help and web pages, and the notifications tab
 * and alert screens, run against the backend at Host.server. Most tests open a screen through
 * Host.launch or by clicking through from home, then use list() to wait until a RecyclerView's
 * adapter has rows. ProfileSettingsTest's companion helpers read and lay out those rows. Tests
 * that do not sign in read Host.server first so the app talks to that server. Failure cases set
 * ndl.api.url or ndl.alerts.url to a port where nothing listens.
 */
package national.digital.library

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import national.digital.library.ProfileSettingsTest.Companion.layout
import national.digital.library.ProfileSettingsTest.Companion.row
import national.digital.library.ProfileSettingsTest.Companion.rowTexts
import national.digital.library.ProfileSettingsTest.Companion.startHome
import national.digital.library.ProfileSettingsTest.Companion.tab
import national.digital.library.ProfileSettingsTest.Companion.text
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.alerts.AlertActivity
import national.digital.library.ndlapp.alerts.AlertListActivity
import national.digital.library.ndlapp.alerts.AlertsModel
import national.digital.library.ndlapp.faqs.FAQsActivity
import national.digital.library.ndlapp.languages.LanguageDefault
import national.digital.library.ndlapp.languages.LanguageListActivity
import national.digital.library.ndlapp.other_pages.AboutAppActivity
import national.digital.library.ndlapp.other_pages.WebPage
import national.digital.library.ndlapp.settings.SettingsActivity
import national.digital.library.ndlapp.ui.faq.Faqs
import national.digital.library.ui.notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs J20-J22: app language, FAQs and pages, notifications and alerts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsPagesTest {

    /**
     * Waits until the adapter has at least one item, but returns the list even if idleUntil gives
     * up.
     */
    private fun list(activity: android.app.Activity, id: Int = R.id.recyclerview): RecyclerView {
        val list = activity.findViewById<RecyclerView>(id)
        Host.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    // ------------------------------------------------------------------ J20 app language

    @Test
    fun pickingALanguageLoadsItsStringsTellsTheServerAndRestarts() {
        val home = startHome("lang20@example.com")
        home.findViewById<View>(R.id.settingsbutton).performClick()
        val settings = Host.follow() as SettingsActivity
        settings.findViewById<View>(R.id.languagebutton).performClick()
        val languages = Host.follow() as LanguageListActivity
        val rows = list(languages, R.id.recycler_view)

        // The list filters as the text changes; "hin" leaves only Hindi.
        languages.findViewById<EditText>(R.id.searchEditText).setText("hin")
        assertEquals(listOf("Hindi"), rowTexts(rows))
        // Row 0 of the filtered list is Hindi, not the first language of the full list.
        row(rows, 0).performClick()

        // Picking a language restarts the app at the splash screen.
        val restart = Host.follow()
        assertTrue(restart is SplashActivity)
        val data = MyPersonalData(languages)
        assertEquals("Hindi", data.readSharedPref("selected_language"))
        assertEquals("hi", data.readSharedPref("selected_lang"))
        // The stored id for Hindi is 2, alongside its name, its code and its loaded strings.
        assertEquals(2, data.readIntPref("selected_lang_id"))
        assertEquals("लॉग आउट", data.getLangStringHashMap("default_lang_hashmap")!!["logout"])
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("Hindi."))
    }

    @Test
    fun languageSearchFiltersByNameAndShowsTheEmptyBox() {
        Host.server
        // Gujarati is stored before the screen opens, so the screen starts with it marked.
        MyPersonalData(Robolectric.buildActivity(android.app.Activity::class.java).get()).storeSharedPref("selected_language", "Gujarati")
        val languages = Host.launch(LanguageListActivity::class.java)
        val rows = list(languages, R.id.recycler_view)
        val search = languages.findViewById<EditText>(R.id.searchEditText)
        val box = languages.findViewById<View>(R.id.no_data_box)
        // Lays the rows out so children exist, then returns the texts of rows whose radio image
        // was made from radio_selected.
        fun marked(): List<String> {
            layout(rows)
            return (0 until rows.childCount).map { rows.getChildAt(it) }
                .filter { shadowOf(it.findViewById<ImageView>(R.id.radio_image).drawable).createdFromResId == R.drawable.radio_selected }
                .map { text(it, R.id.language_text) }
        }
        assertEquals(listOf("Gujarati"), marked())

        // The match ignores case; with Gujarati filtered out, no row is marked.
        search.setText("TAM")
        assertEquals(listOf("Tamil"), rowTexts(rows))
        assertEquals(emptyList<String>(), marked())
        // "a" matches three names and the mark follows Gujarati, not a row position.
        search.setText("a")
        assertEquals(listOf("Gujarati", "Marathi", "Tamil"), rowTexts(rows))
        assertEquals(listOf("Gujarati"), marked())
        search.setText("zzz")
        // No match empties the adapter and shows the empty box.
        assertEquals(0, rows.adapter!!.itemCount)
        assertEquals(View.VISIBLE, box.visibility)
        search.setText("")
        // Clearing the search brings back all 5 languages, hides the box and keeps Gujarati
        // marked.
        assertEquals(5, rows.adapter!!.itemCount)
        assertEquals(View.GONE, box.visibility)
        assertEquals(listOf("Gujarati"), marked())
    }

    @Test
    fun typingBeforeTheLanguagesArriveKeepsTheScreen() {
        Host.server
        // Created but not yet idled, so the list's answer has not been handled.
        val languages = Robolectric.buildActivity(LanguageListActivity::class.java).create().get()
        // Filtering before the list has arrived must not crash, and the list still fills
        // afterwards.
        languages.findViewById<EditText>(R.id.searchEditText).setText("hin")
        assertTrue((list(languages, R.id.recycler_view).adapter?.itemCount ?: 0) > 0)
    }

    @Test
    fun defaultLanguagePickGoesOnToLogin() {
        Host.server
        val languages = Host.launch(LanguageDefault::class.java)
        val rows = list(languages, R.id.recycler_view)
        // In this list row 1 is the language with code hi, and picking it goes to login instead of
        // restarting.
        row(rows, 1).performClick()
        assertTrue(Host.follow() is LoginActivity)
        val data = MyPersonalData(languages)
        assertEquals("hi", data.readSharedPref("selected_lang"))
        assertEquals("लॉग आउट", data.getLangStringHashMap("default_lang_hashmap")!!["logout"])
    }

    // ------------------------------------------------------------------ J21 FAQs, web pages, about

    @Test
    fun helpPagesShowTheirContent() {
        val home = startHome("help21@example.com")
        home.findViewById<View>(R.id.settingsbutton).performClick()
        val settings = Host.follow() as SettingsActivity

        settings.findViewById<View>(R.id.aboutappbutton).performClick()
        val about = Host.follow() as AboutAppActivity
        assertTrue("Digital Library" in Host.texts(about))

        settings.findViewById<View>(R.id.faqsbutton).performClick()
        val faqs = Host.follow() as Faqs
        // The offline FAQ screen shows 10 entries.
        assertEquals(10, list(faqs, R.id.faqrecycler).adapter!!.itemCount)

        settings.findViewById<View>(R.id.termsconditions_button).performClick()
        val terms = Host.follow() as WebPage
        val web = terms.findViewById<WebView>(R.id.webview)
        // The Terms button loads a URL ending in /pages/terms on whatever host the app uses.
        assertTrue(shadowOf(web).lastLoadedUrl.matches(Regex("http://.*/pages/terms")))
        // The page's server redirects it: the WebView follows the redirect instead of loading the link again.
        val redirect = object : WebResourceRequest {
            // The redirect target is the loaded URL with a trailing slash.
            override fun getUrl() = Uri.parse(shadowOf(web).lastLoadedUrl + "/")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning false lets the WebView load the redirect itself.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))

        val online = Host.launch(FAQsActivity::class.java)
        val shown = rowTexts(list(online))
        // The shown rows are the failure message if the question is missing.
        assertTrue(shown.toString(), "Is the library free?" in shown)
    }

    @Test
    fun faqScrollingDoesNotAppendTheSameListAgain() {
        Host.server
        val faqs = Host.launch(FAQsActivity::class.java)
        val rows = list(faqs)
        // Count after the first load, compared after scrolling.
        val count = rows.adapter!!.itemCount
        layout(rows, 300)
        // Scrolling far past the end would ask for another page; neither the list nor the stored
        // FAQs may grow.
        rows.scrollBy(0, 5000)
        Host.idleUntil(1500)
        assertEquals(count, rows.adapter!!.itemCount)
        assertEquals(count, faqs.getFAQsList("faqs")!!.size)
    }

    @Test
    fun webPageOfflineShowsTheNoDataBox() {
        val cm = Host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        // Both signals say offline, so the screen should not try to load the link.
        shadowOf(cm).setDefaultNetworkActive(false)
        val page = Host.launch(WebPage::class.java, Intent(Host.app, WebPage::class.java).putExtra("weblink", "http://127.0.0.1/x").putExtra("page_title", "Terms"))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.no_data_box).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.webview).visibility)
    }

    // ------------------------------------------------------------------ J22 notifications and alerts

    @Test
    fun notificationsTabListsAlertsAndOpensOne() {
        val home = startHome("alerts22@example.com")
        val tab = tab(home, R.id.navigation_notifications) as NotificationsFragment
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        Host.idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // Laying the rows out asks for the second page, bringing 5 rows to 7.
        layout(rows)
        Host.idleUntil { rows.adapter!!.itemCount == 7 }
        assertEquals("Gujarati poems", text(row(rows, 0), R.id.questiontv))
        assertEquals("Welcome!", text(row(rows, 6), R.id.questiontv))

        // ll1 is the row's click target; row 5 is "New books added".
        row(rows, 5).findViewById<View>(R.id.ll1).performClick()
        val alert = Host.follow() as AlertActivity
        assertEquals("New books added", text(alert.window.decorView, R.id.title))
        alert.findViewById<View>(R.id.nextbutton).performClick()
        assertEquals("Welcome!", text(alert.window.decorView, R.id.title))
        // Next moved to the last stored alert, so the next button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, alert.findViewById<View>(R.id.nextbutton).visibility)
    }

    @Test
    fun alertPagesAreAppendedAtTheEndOfTheShownList() {
        Host.server
        // Not yet laid out on a window, so the next page is asked for only by the scroll below.
        val alerts = Robolectric.buildActivity(AlertListActivity::class.java).create().start().resume().get()
        val rows = list(alerts)
        // Records every insertion the adapter reports.
        val inserted = mutableListOf<Pair<Int, Int>>()
        rows.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        layout(rows)
        Host.idleUntil { rows.adapter!!.itemCount == 7 }
        // The second page is one insertion of 2 rows after the 5 shown, not a refill of the list.
        assertEquals(listOf(5 to 2), inserted)
        assertEquals("New books added", text(row(rows, 5), R.id.questiontv))
        // All 7 alerts are stored under alerts.
        assertEquals(7, alerts.getAlertsList("alerts")!!.size)
    }

    @Test
    fun alertListsAskTheServerOverAnEarlierCache() {
        val home = startHome("cache22@example.com")
        // An older cached alert whose second field is the Base64 of its title.
        val old = { t: String -> AlertsModel(t, Base64.encodeToString(t.toByteArray(), Base64.DEFAULT), "", "", "2020-01-01") }
        // The cache is written before the list opens; the server's first alert must replace it.
        Host.app.getSharedPreferences("NDL_APP", Context.MODE_PRIVATE).edit()
            .putString("alerts", Gson().toJson(listOf(old("Old news"), old("Older news")))).commit()
        val alerts = Host.launch(AlertListActivity::class.java)
        assertTrue(Host.idleUntil { text(row(list(alerts), 0), R.id.questiontv) == "Gujarati poems" })

        // Written again because the list screen above replaced it; the tab must also show the
        // server's alerts.
        Host.app.getSharedPreferences("NDL_APP", Context.MODE_PRIVATE).edit()
            .putString("alerts", Gson().toJson(listOf(old("Old news"), old("Older news")))).commit()
        val tab = tab(home, R.id.navigation_notifications) as NotificationsFragment
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(Host.idleUntil { text(row(rows, 0), R.id.questiontv) == "Gujarati poems" })
    }

    @Test
    fun alertListAnswersAFailedLoad() {
        Host.server
        // Nothing listens on port 1, so the request fails.
        System.setProperty("ndl.alerts.url", "http://127.0.0.1:1/")
        val offline = Host.launch(AlertListActivity::class.java)
        // The failed first load shows the empty box.
        assertTrue(Host.idleUntil { offline.findViewById<View>(R.id.no_data_box).visibility == View.VISIBLE })

        Host.server
        val alerts = Robolectric.buildActivity(AlertListActivity::class.java).create().start().resume().get()
        val rows = list(alerts)
        // The first page has loaded; the next page will go to the dead port.
        System.setProperty("ndl.alerts.url", "http://127.0.0.1:1/")
        layout(rows, 300)
        val progress = alerts.findViewById<View>(R.id.bottomprogressbar)
        // The bottom spinner shows while the failing page is out.
        assertEquals(View.VISIBLE, progress.visibility)
        assertTrue(Host.idleUntil { progress.visibility == View.GONE })
        // After the failure the spinner is hidden and the 5 rows already shown remain.
        assertEquals(5, rows.adapter!!.itemCount)
        // The page that failed is asked for again on the next scroll (Host.server points the app back at the stand-in).
        Host.server
        // A small scroll is enough to ask for the page again.
        rows.scrollBy(0, -50)
        assertTrue(Host.idleUntil { rows.adapter!!.itemCount == 7 })
    }

    @Test
    fun alertNextAndBackWalkTheStoredAlertsWithinTheirEnds() {
        Host.server
        val alerts = Host.launch(AlertListActivity::class.java)
        list(alerts)
        row(list(alerts), 0).findViewById<View>(R.id.ll1).performClick()
        val alert = Host.follow() as AlertActivity
        val back = alert.findViewById<View>(R.id.backbutton)
        val next = alert.findViewById<View>(R.id.nextbutton)
        // On the first alert the back button is hidden.
        assertEquals(View.INVISIBLE, back.visibility)
        assertEquals("Gujarati poems", text(alert.window.decorView, R.id.title))
        next.performClick()
        assertEquals("Story Writing Week", text(alert.window.decorView, R.id.title))
        // Back appears after moving forward and hides again on returning to the first alert.
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertEquals("Gujarati poems", text(alert.window.decorView, R.id.title))
        assertEquals(View.INVISIBLE, back.visibility)
    }
}
