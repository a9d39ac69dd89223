/*
 * Robolectric tests drive the profile tab, the edit-profile form and the settings screen of a
 * signed-in app, checking what each shows, which activity it starts and what lands in the
 * "NDL_APP" SharedPreferences. Each test first calls startHome, which signs a contact in, plays
 * the splash through to Home and drains the intents started on the way. Then tab picks a
 * bottom-navigation item and waits for its fragment. The companion helpers are shared, and dayMode
 * runs after every test because AppCompatDelegate's default night mode is process-wide and would
 * otherwise carry into later tests.
 */
package national.digital.library

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.other_pages.WebPage
import national.digital.library.ndlapp.settings.SettingsActivity
import national.digital.library.ui.profile.EditProfileActivity
import national.digital.library.ui.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs J17-J19: the profile tab, edit profile and settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    // ------------------------------------------------------------------ J17 profile tab

    @Test
    fun profileTabShowsTheUserAndLogsOut() {
        // startHome has already drained the startup intents, so each nextStartedActivity below
        // sees only what this test's clicks start.
        val home = startHome("profile17@example.com")
        val profile = tab(home, R.id.navigation_profile) as ProfileFragment
        // The collected texts double as the assertion message, so a failure prints everything the
        // profile shows.
        val shown = Host.texts(profile.requireView())
        assertTrue(shown.toString(), "Asha Reader" in shown)
        // Only the prefix is fixed; the date after it is not checked.
        assertTrue(shown.any { it.startsWith("Joined on ") })
        assertTrue("Male" in shown && "9-11 years" in shown)
        // The sign-in box stays hidden for this account; the guest test below shows it appearing
        // once accountType is 0.
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.signinbox).visibility)

        profile.requireView().findViewById<View>(R.id.historybutton).performClick()
        // nextStartedActivity pops the oldest unconsumed intent, so each call consumes one.
        val history = shadowOf(Host.app).nextStartedActivity
        assertEquals(BooksActivity::class.java.name, history.component!!.className)
        // The extra's default is false, so a missing "is_local_data" fails the check.
        assertTrue(history.getBooleanExtra("is_local_data", false))

        profile.requireView().findViewById<SwitchMaterial>(R.id.logoutbutton_switch).performClick()
        // The switch opens a confirmation dialog, and logout proceeds only after its positive
        // button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var restart: Intent? = null
        // The restart intent is not there right after the click, so the lambda polls, keeps each
        // intent it pops in restart and stops at the first non-null one.
        Host.idleUntil { restart = shadowOf(Host.app).nextStartedActivity; restart != null }
        assertEquals(SplashActivity::class.java.name, restart!!.component!!.className)
        // A fresh MyPersonalData reads back what logout stored: an empty token and the logout flag
        // set.
        val data = MyPersonalData(home)
        assertEquals("", data.readSharedPref("token"))
        assertEquals(true, data.readBoolPref("logout"))
    }

    @Test
    fun profileTabShowsTheUserWithoutBasicData() {
        val home = startHome("nobasic17@example.com")
        // Basic data is removed after startup and with commit, so it is gone before the tab is
        // built and the profile must render from the stored user alone.
        Host.app.getSharedPreferences("NDL_APP", Context.MODE_PRIVATE).edit().remove("basicdata").commit()
        val profile = tab(home, R.id.navigation_profile)
        assertTrue("Asha Reader" in Host.texts(profile.requireView()))
        // Without basic data the gender has no label, and "---" appears instead.
        assertEquals("---", text(profile.requireView(), R.id.gendertv))
    }

    @Test
    fun profileOffersSignInOnlyToAGuest() {
        val home = startHome("guest17@example.com")
        val data = MyPersonalData(home)
        // The first stored user is rewritten with accountType 0 and saved back as the only user,
        // turning the account into a guest before the tab opens.
        data.saveUserList("userdata", listOf(data.getUserList("userdata")!![0].copy(accountType = 0)))
        val profile = tab(home, R.id.navigation_profile) as ProfileFragment
        assertEquals(View.VISIBLE, profile.requireView().findViewById<View>(R.id.signinbox).visibility)
        profile.requireView().findViewById<View>(R.id.signin_button).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
    }

    // ------------------------------------------------------------------ J18 edit profile

    @Test
    fun editProfileSendsTheFormAndStoresTheAnswer() {
        val home = startHome("edit18@example.com")
        val profile = tab(home, R.id.navigation_profile)
        profile.requireView().findViewById<View>(R.id.edit_profile).performClick()
        // The cast fails the test unless the click led to the edit screen.
        val edit = Host.follow() as EditProfileActivity
        edit.findViewById<TextInputEditText>(R.id.nametv).setText("Asha Rao")
        edit.findViewById<TextInputEditText>(R.id.phonetv).setText("9876543210")
        edit.findViewById<TextInputEditText>(R.id.zipcodetv).setText("110001")
        // Only name, phone and pin code are changed; the other fields keep what the form loaded.
        edit.findViewById<View>(R.id.submitbutton).performClick()

        val next = Host.follow()
        assertTrue(next is HomeActivity)
        val user = MyPersonalData(edit).getUserList("userdata")!![0]
        assertEquals("Asha Rao", user.name)
        assertEquals("9876543210", user.phoneNumber)
        assertEquals("110001", user.zipCode)
        // The age group was never touched, yet the stored user must still carry id 2 after the
        // save.
        assertEquals(2, user.ageGroupId)
        // Home opens on the profile tab, as the edit screen asks.
        Host.idleUntil(2000) { currentFragment(next as HomeActivity) is ProfileFragment }
        assertTrue(currentFragment(next as HomeActivity) is ProfileFragment)
        // and Home is set up whole: its version text and its settings button.
        assertTrue(text(next.window.decorView, R.id.app_version).startsWith("Version : "))
        next.findViewById<View>(R.id.settingsbutton).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun editProfileOpensAndSendsWithoutStoredData() {
        startHome("nodata18@example.com")
        val prefs = Host.app.getSharedPreferences("NDL_APP", Context.MODE_PRIVATE)
        // The !! makes the test fail if startup stored no basic data; the copy is kept to restore
        // it below.
        val basic = prefs.getString("basicdata", null)!!
        // Basic data without a states list, then none at all: the form still opens with the user in it.
        prefs.edit().putString("basicdata", JsonParser.parseString(basic).asJsonObject.apply { remove("states_data") }.toString()).commit()
        // Each launch builds a new form that reads the preferences as they stand at that moment.
        assertEquals("Asha Reader", Host.launch(EditProfileActivity::class.java).findViewById<TextInputEditText>(R.id.nametv).text.toString())
        prefs.edit().remove("basicdata").commit()
        assertEquals("Asha Reader", Host.launch(EditProfileActivity::class.java).findViewById<TextInputEditText>(R.id.nametv).text.toString())

        // No stored user: the filled form is sent and the answer stored.
        prefs.edit().putString("basicdata", basic).remove("userdata").commit()
        val edit = Host.launch(EditProfileActivity::class.java)
        // pick finds the adapter position whose item text equals text (first throws if none does),
        // sets the text with filtering off, then calls the item-click listener as a tap would, so
        // the form records the choice and not just the text.
        fun pick(id: Int, text: String) {
            val view = edit.findViewById<AutoCompleteTextView>(id)
            val position = (0 until view.adapter.count).first { view.adapter.getItem(it).toString() == text }
            view.setText(text, false)
            view.onItemClickListener.onItemClick(null, view, position, position.toLong())
        }
        edit.findViewById<TextInputEditText>(R.id.nametv).setText("Asha Rao")
        pick(R.id.filled_exposed_dropdown, "Female")
        pick(R.id.agegroup_dropdown, "12-14 years")
        pick(R.id.state_dropdown, "Maharashtra")
        // District is picked after state; "Pune" must be among the district adapter's items at
        // that moment.
        pick(R.id.district_dropdown, "Pune")
        edit.findViewById<TextInputEditText>(R.id.zipcodetv).setText("411001")
        edit.findViewById<View>(R.id.submitbutton).performClick()
        assertTrue(Host.follow() is HomeActivity)
        val user = MyPersonalData(edit).getUserList("userdata")!![0]
        // The e-mail still matches the signed-in contact although "userdata" was removed, and
        // district id 4 is the one stored for "Pune"; all three values are compared as strings in
        // one list.
        assertEquals(listOf("Asha Rao", "nodata18@example.com", "4"), listOf(user.name, user.email, user.districtId.toString()))
    }

    @Test
    fun editProfileRefusesBadInput() {
        startHome("checks18@example.com")
        val edit = Host.launch(EditProfileActivity::class.java)
        val name = edit.findViewById<TextInputEditText>(R.id.nametv)
        val phone = edit.findViewById<TextInputEditText>(R.id.phonetv)
        val zip = edit.findViewById<TextInputEditText>(R.id.zipcodetv)
        val submit = edit.findViewById<View>(R.id.submitbutton)

        // Each step fixes the field that failed before, so the next submit reaches the next check.
        name.setText("")
        submit.performClick()
        assertEquals("Write your name", edit.findViewById<TextInputLayout>(R.id.outlinedNameTextField).error?.toString())

        name.setText("Asha")
        phone.setText("12345")
        submit.performClick()
        assertEquals(edit.getString(R.string.write_your_phone_number),
            edit.findViewById<TextInputLayout>(R.id.outlinedphoneTextField).error?.toString())

        // The phone is emptied rather than corrected, and the next error is the pin code's, so an
        // empty phone passes the phone check while a 5-digit one does not.
        phone.setText("")
        zip.setText("1100")
        submit.performClick()
        assertEquals("Write your Pin Code", edit.findViewById<TextInputLayout>(R.id.zipcodeTextField).error?.toString())

        // After three refused submits nothing has started and the stored name is still the
        // original.
        Host.idleUntil(500)
        assertNull(shadowOf(Host.app).nextStartedActivity)
        assertEquals("Asha Reader", MyPersonalData(edit).getUserList("userdata")!![0].name)
    }

    // ------------------------------------------------------------------ J19 settings

    @Test
    fun settingsStoreNightModeOpenPagesAndApplyATheme() {
        val home = startHome("settings19@example.com")
        home.findViewById<View>(R.id.settingsbutton).performClick()
        val settings = Host.follow() as SettingsActivity

        settings.findViewById<View>(R.id.privaybutton).performClick()
        val privacy = shadowOf(Host.app).nextStartedActivity
        assertEquals(WebPage::class.java.name, privacy.component!!.className)
        // The regex accepts any host and port, so only the scheme and the "/pages/privacy" path
        // are fixed.
        assertTrue(privacy.getStringExtra("weblink")!!.matches(Regex("http://.*/pages/privacy")))

        val grid = settings.findViewById<GridView>(R.id.gridLayoutThemes)
        // getView builds the theme cell at position 1 and clicks it as the user would; the
        // assertion shows that cell is the kids theme.
        grid.adapter.getView(1, null, grid).performClick()
        assertEquals(settings.getString(R.string.kidstheme), MyPersonalData(settings).get_current_theme())
        val restart = shadowOf(Host.app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The restart clears the task, so no activity still holds the old theme.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The splash is launched from the restart intent to see the stored theme applied:
        // colorPrimary must resolve to the kids primary colour.
        val restarted = Host.launch(SplashActivity::class.java, restart)
        val primary = TypedValue().also { restarted.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }
        assertEquals(restarted.getColor(R.color.kids_primary), primary.data)

        // The switch both stores the flag and sets the process-wide default night mode, which is
        // why dayMode resets it.
        settings.findViewById<SwitchMaterial>(R.id.nightmode_switch1).performClick()
        assertEquals(true, MyPersonalData(settings).readBoolPref("nightmode"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    companion object {
        /** Signs [contact] in, launches the app from its splash and returns the Home screen it reaches. */
        fun startHome(contact: String): HomeActivity {
            // The value is read and discarded; only the access before signIn matters here.
            Host.server
            Host.signIn(contact)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The splash waits for its video to end, so its completion listener is fired directly
            // with no player.
            shadowOf(splash.findViewById<VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
            val home = Host.follow() as HomeActivity
            Host.idleUntil(500)
            // The empty loop pops started intents until none is left.
            while (shadowOf(Host.app).nextStartedActivity != null) { }
            return home
        }

        // Home's nav-host fragment keeps its destinations in its child manager, and the last one
        // is taken as the one shown; the result is null if there is no nav host or no fragment.
        fun currentFragment(home: HomeActivity): Fragment? =
            home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
                ?.childFragmentManager?.fragments?.lastOrNull()

        /** Picks a bottom-navigation tab as the user does and returns its fragment once shown. */
        fun tab(home: HomeActivity, id: Int): Fragment {
            // Setting selectedItemId fires the item's selection listener, as a tap does.
            home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
            // The wait ends only once the shown fragment has a view and its class is no longer
            // named HomeFragment.
            Host.idleUntil(3000) { currentFragment(home)?.view != null && currentFragment(home)!!.javaClass.simpleName != "HomeFragment" }
            // Intents the newly shown tab starts are drained so later checks see only their own.
            while (shadowOf(Host.app).nextStartedActivity != null) { }
            return currentFragment(home)!!
        }

        /** Lays [view] out as a screen of the given height would, so a list binds its rows. */
        fun layout(view: View, height: Int = 2400) {
            // Both dimensions are EXACTLY, 1080 wide by height tall, then laid out at the origin,
            // so a RecyclerView binds only the rows that fit in that height.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, height)
        }

        fun row(list: RecyclerView, position: Int): View {
            layout(list)
            // The !! fails when the row is beyond what the height let the list bind.
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun rowTexts(list: RecyclerView): List<String> {
            layout(list)
            // Only bound children are read, in child order, and their texts are flattened into one
            // list.
            return (0 until list.childCount).flatMap { Host.texts(list.getChildAt(it)) }
        }

        fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    }
}
