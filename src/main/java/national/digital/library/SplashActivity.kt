/*
 * Plays a splash video, then sends the user to login, home, or a book or event screen. onCreate
 * goes straight home for launches from a notification. Otherwise it runs initializeApp, which sets
 * up the notification channel, applies the language, fetches the FCM token and starts the video,
 * and it checks for a Firebase dynamic link five seconds later. When the video ends, load_data
 * fetches basic data over Retrofit and caches it. check_login and getuserid then pick the next
 * screen. All state is shared through MyPersonalData preferences such as "logout", "userid" and
 * "selected_lang".
 */
package national.digital.library

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.AccountModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Request code that onActivityResult checks to recognise the in-app update result.
         */
        private const val UPDATE_REQUEST_CODE = 100
    }
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Set to true by the video completion listener just before load_data runs.
     */
    var isVideoCompleted = false
      /**
       * Assigned first thing in onCreate, so any method that runs before that assignment would
       * throw UninitializedPropertyAccessException.
       */
      lateinit var  myPersonalData: MyPersonalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_layout)

        // Must be created before initializeApp or the delayed link handler, since both read
        // preferences through it.
        myPersonalData = MyPersonalData(this)
        myPersonalData.turn_nightmode()

        // A missing extra or a null intent both count as false, so normal launches take the splash
        // path.
        val fromNotification = intent?.getBooleanExtra("from_notification", false) ?: false

        if (fromNotification) {
            goHome() // will show HomeActivity, and deep link won't be handled
            return
        } else {
            initializeApp()
            // Give the splash time to start before handling a pending dynamic link
            Handler(Looper.getMainLooper()).postDelayed({
                handleDynamicLink(intent)
            }, 5000)
        }
    }

    /**
     * Runs in this order: channel, language, FCM token, video. Navigation only starts once the
     * video completes.
     */
    fun initializeApp() {
        create_notification_channel()
        language_data()
        getFCMtoken()
        play_video()
    }


    /**
     * Reads the pending link's query parameters, stores each present one in preferences, and sets
     * "isComeFromLink". It then routes. For example, "?bookId=12&bookpos=3" with a logged-in user
     * opens BookPreviewActivity with bookid 12 and bookpos 3. Adding "eventId=7" opens
     * BooksActivity with eventId 7 instead, because eventId takes precedence. Non-numeric ids
     * become 0. A null link result does nothing and leaves the video flow in charge.
     */
    private fun handleDynamicLink(intent: Intent) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val deepLink = pendingDynamicLinkData.link
                    Log.d("SplashActivity", "Dynamic link received: $deepLink")
                    val bookId = deepLink?.getQueryParameter("bookId")
                    val bookpos = deepLink?.getQueryParameter("bookpos")
                    val eventId = deepLink?.getQueryParameter("eventId")
                    val type_title = deepLink?.getQueryParameter("type_title")
                    val title_lang_key = deepLink?.getQueryParameter("title_lang_key")
                    bookpos?.let {
                        myPersonalData.storeSharedPref("deepLinkBookPos", it)
                    }
                    type_title?.let {
                        myPersonalData.storeSharedPref("deepLinkTypeTitle", it)
                    }
                    title_lang_key?.let {
                        myPersonalData.storeSharedPref("deepLinkTitleLangKey", it)
                    }
                    bookId?.let {
                        myPersonalData.storeSharedPref("deepLinkBookId", it)
                    }
                    eventId?.let {
                        myPersonalData.storeSharedPref("deepLinkEventId", it)
                    }

                    myPersonalData.storeBoolSharedPref("isComeFromLink", true)

                    val isLogout = myPersonalData.readBoolPref("logout")
                    val userId = myPersonalData.readSharedPref("userid")

                    // Counts as logged in only when "logout" is exactly false and the stored
                    // userid differs from the empty string.
                    if (isLogout == false && userId != "") {
                        if (eventId != null) {
                            val intent = Intent(this, BooksActivity::class.java)
                            intent.putExtra("eventId", eventId.toIntOrNull() ?: 0)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this, BookPreviewActivity::class.java)
                            intent.putExtra("bookpos", bookpos?.toIntOrNull() ?: 0)
                            intent.putExtra("type_title", type_title)
                            intent.putExtra("title_lang_key", title_lang_key)
                            intent.putExtra("bookid", bookId?.toIntOrNull() ?: 0)
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        // NEW_TASK plus CLEAR_TASK empties the back stack, so Back from login
                        // cannot return here.
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.w("SplashActivity", "getDynamicLink:onFailure", e)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both result branches only log, so the update outcome never changes navigation.
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("AppUpdate", "Update flow failed! Result code: $resultCode")
            } else {
                Log.d("AppUpdate", "Update flow failed or was canceled! Result code: $resultCode")
            }
        }
    }

    /**
     * Stores the messaging token under "FCMToken". On failure it only logs and leaves any earlier
     * stored token in place.
     */
    fun getFCMtoken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM token
            val token = task.result
            // The !! throws if a successful task still returns a null token.
            myPersonalData.storeSharedPref("FCMToken", token!!)
            Log.d("FCM", "FCM Token: $token")
        }
    }

    /**
     * Plays the raw "splash" resource once. The completion listener is what triggers load_data and
     * therefore all navigation after the splash.
     */
    fun play_video() {
        val videoView = findViewById<VideoView>(R.id.videoView)

        // Load the video from raw resources
        val videoUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.splash)
        videoView.setVideoURI(videoUri)
        videoView.visibility = VideoView.VISIBLE


        // Playback starts only after the media is prepared, and looping is off so completion fires
        // exactly once per play.
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = false // Ensure no looping
            videoView.start()
        }

        // Detect completion
        videoView.setOnCompletionListener {
            isVideoCompleted = true
            load_data()
        }
    }

    /**
     * With cached "basicdata", it refreshes the cache in the background (isCheckLogin false) and
     * routes immediately through check_login. With no cache, it passes isCheckLogin true, so
     * routing waits for the network call to finish or fail.
     */
    fun load_data() {
        val user_id = myPersonalData.readSharedPref("userid") ?: ""
        val isCheckLogin: Boolean
        if (myPersonalData.getBasicModel("basicdata") != null) {
            isCheckLogin = false
            load_basicdata(isCheckLogin,user_id)
            check_login()
        } else {
            isCheckLogin = true
            load_basicdata(isCheckLogin,user_id)
        }
        myPersonalData.enqueueUserStatsWork()

    }

    /**
     * Applies the language stored under "selected_lang" through specificLang.
     */
    fun language_data() {
        var uselang = myPersonalData.readSharedPref("selected_lang")
        myPersonalData.specificLang(uselang.toString())
    }

    /**
     * An explicit logout sends the user to a cleared-task login. Otherwise routing continues by
     * user id.
     */
    fun check_login() {
        val isLogout = myPersonalData.readBoolPref("logout")
        if (isLogout == true) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent)
            finish()

        } else {
            getuserid()
        }
    }

    /**
     * A missing or empty userid goes to login when online. Offline, it shows an indefinite
     * snackbar whose Refresh action calls this method again, until the connection returns.
     */
    fun getuserid() {
        val userid = myPersonalData.readSharedPref("userid")
        if (userid == null || userid == "") {

            if (myPersonalData.isInternetAvailable()) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val snackbar = Snackbar.make(
                    findViewById<RelativeLayout>(R.id.rr1),
                    (getString(R.string.check_your_internet)),
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction("Refresh") { getuserid() }
                snackbar.show()
            }
        }else{
            goHome()
        }
    }

    /**
     * Used both for notification launches and for users who already have a user id. It finishes
     * the splash either way.
     */
    fun goHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()

    }

    /**
     * The "channel_created" flag is set only after the system confirms the channel exists, so a
     * failed creation is retried on the next launch. Below API 26 the flag is never set and the
     * version check runs each time.
     */
    fun create_notification_channel() {
        if (myPersonalData.readBoolPref("channel_created") == true) {
        } else {

            // notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    getString(R.string.channelID),
                    getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = getString(R.string.channel_description)
                }
                // Register the channel with the system.
                val notificationManager: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as (NotificationManager)
                notificationManager.createNotificationChannel(channel)

                val channelId = getString(R.string.channelID)
                if (notificationManager.getNotificationChannel(channelId) != null) {

                    myPersonalData.storeBoolSharedPref("channel_created", true)
                }

            }
        }
    }

    /**
     * When isCheckLogin is true, this call owns routing: success, null body, HTTP error and
     * failure all end in check_login, and offline ends in login. When it is false, it only
     * refreshes the cached data.
     */
    fun load_basicdata(isCheckLogin: Boolean, userid: String) {
        if (myPersonalData.isInternetAvailable()) {
            var app_language = myPersonalData.readSharedPref("selected_lang")
            val retro = RetrofitClient.create(this)
            // The !! throws if no language has been stored under "selected_lang".
            val basicDataCall = retro.getBasicData(app_language!!,userid,myPersonalData.getPhoneLang())
            basicDataCall.enqueue(object : Callback<AccountModel> {
                override fun onResponse(
                    call: Call<AccountModel>,
                    response: Response<AccountModel>
                ) {
                    Log.d("MIK a", "response data")
                    if (response.isSuccessful) {
                        val basicData = response.body()
                        if (basicData != null) {

                            // The whole model is cached first, then its constants are flattened
                            // into a key-to-value map under "constants".
                            myPersonalData.saveBasicList("basicdata", basicData)
                            val constants = basicData.app_constants
                            var app_constants = mutableMapOf<String, String>()
                            constants.forEach {
                                app_constants.put(it.key, it.value)
                            }
                            myPersonalData.saveMapList(
                                "constants",
                                app_constants
                            )
                            // Routing happens here, before the language strings and statistics are
                            // saved. The callback still finishes saving them even though
                            // check_login may already have finished the activity.
                            if (isCheckLogin == true) {
                                check_login()
                            }

                            val langstrings = basicData.langstrings
                            var lang_hashmap = mutableMapOf<String, String>()
                            langstrings.forEach {
                                // If two strings share a title, the later one overwrites the
                                // earlier in the map.
                                lang_hashmap.put(it.title, it.str)
                            }
                            myPersonalData.saveMapList(
                                "default_lang_hashmap",
                                lang_hashmap
                            )

                            // The user statistics from the response are saved through
                            // ReadingSessionUtils under "my_user_statistics".
                            val reading =
                                ReadingSessionUtils(this@SplashActivity)
                            val userStatistics = basicData.user_statistics
                            reading.saveUserStatisticsList("my_user_statistics", userStatistics)
                        } else {
                            Log.d("MIK", "No Data avialble")
                            if (isCheckLogin) check_login()
                        }
                    } else if (isCheckLogin) {
                        check_login()
                    }

                }

                override fun onFailure(call: Call<AccountModel>, t: Throwable) {
                    Log.d("MIK b", "Error - " + t.message)
                    if (isCheckLogin) check_login()
                }
            })
        } else {
            // Offline without cached data goes to LoginActivity with a cleared task; with cached data
            // load_data's check_login routes instead.
            Toast.makeText(applicationContext, (getString(R.string.check_your_internet)), Toast.LENGTH_SHORT).show()
            // Returns here when cached data exists, because load_data has already called
            // check_login.
            if (!isCheckLogin) return
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent)
            finish()
        }
    }


}
