package national.digital.library

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import national.digital.library.ndlapp.Auth.model.CreateAccountRequest
import national.digital.library.ndlapp.retrofit.ApiInterface
import national.digital.library.ndlapp.signin.UserModel
import national.digital.library.stubs.server.BackendStandIn
import national.digital.library.stubs.server.Server
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The host's part: the backend stand-in, the settings that point the app at it, and driving the main looper. */
object Host {
    /** This sandbox's stand-in (a test in another graphics mode has its own), with the app pointed at it. */
    val server: Server get() = started.also {
        System.setProperty("ndl.api.url", it.url)
        System.setProperty("ndl.alerts.url", it.alertsUrl)
    }

    private val started: Server by lazy {
        val started = BackendStandIn.start()
        // Retrofit posts callbacks to the main thread only on Dalvik, as on a device.
        OkHttpClient()
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Retrofit.Builder()
        System.setProperty("java.vm.name", vmName)
        started
    }

    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Before each test: the stand-in up first, FileProvider's static cache of roots emptied (each test gets new folders),
     * and Material's static snackbar queue dropped (a snackbar that an earlier test left showing would hold back the next).
     */
    fun prepare() {
        server
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds or the time is up; network answers arrive meanwhile. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Waits for the next activity that the app starts and brings it up with its intent. */
    fun follow(timeoutMs: Long = 15000): Activity {
        var next: Intent? = null
        idleUntil(timeoutMs) { next = shadowOf(app).nextStartedActivity; next != null }
        val intent = next ?: throw AssertionError("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The texts that a screen shows, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the screen out on a tall display (as a frame would), then returns the texts it shows. */
    fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
        return texts(root)
    }

    /** Registers [contact] with the stand-in and stores the session as the app does after sign-in. */
    fun signIn(contact: String, name: String = "Asha Reader"): UserModel {
        val url = server.url // started first, so that Retrofit keeps its main-thread callbacks
        val api = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiInterface::class.java)
        val body = api.registerUser("en", CreateAccountRequest(email = contact, name = name, account_type = 5,
            agegroupid = 2, genderid = 1, stateid = 1, districtid = 1, languages = listOf(1), genre_ids = listOf(1))).execute().body()!!
        val data = MyPersonalData(Robolectric.buildActivity(Activity::class.java).get())
        val user = body.user!![0]
        data.storeSharedPref("selected_lang", "en")
        data.storeSharedPref("token", body.accessToken)
        data.storeBoolSharedPref("logout", false)
        data.saveUserList("userdata", listOf(user))
        data.storeSharedPref("userid", user.userId)
        data.storeSharedPref("user_id", user.id.toString())
        return user
    }
}
