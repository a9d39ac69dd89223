/*
 * Splash screen that prepares app-wide settings and then sends the user to the login or home
 * screen. onCreate applies night mode, the status bar colour and a one-time notification channel,
 * then calls load_basicdata. Whether onCreate also calls check_login itself depends on whether
 * basic data is already cached. check_login and getuserid choose the next screen from stored
 * preferences, and goHome waits two seconds before switching so the splash stays visible.
 */
package national.digital.library

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.AccountModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {

    /**
     * Preference and cache helper assigned in onCreate. Every other method here reads or writes
     * through it, so none of them may run before onCreate sets it.
     */
    lateinit var myPersonalData: MyPersonalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_layout)


        myPersonalData = MyPersonalData(this)
        myPersonalData.turn_nightmode()
        window.statusBarColor = ContextCompat.getColor(this, R.color.my_toolbar_color)

        create_notification_channel()

        try {
            val basicData = myPersonalData.getBasicModel("basicdata")
            // With cached data, the fetch only refreshes it (checklogin false) and routing starts
            // at once. Without it, routing waits for the fetch to finish or fail, because
            // load_basicdata then calls check_login.
            if (basicData != null) {
                val userid = myPersonalData.readSharedPref("userid")!!
                load_basicdata(false, userid)
                check_login()
            } else {
                val userid = myPersonalData.readSharedPref("userid")!!
                load_basicdata(true, userid)
            }

        } catch (e: Exception) {
            // Any exception while reading the cache is handled the same way as an empty cache.
            val userid = myPersonalData.readSharedPref("userid")!!
            load_basicdata(true, userid)
        }

    }

    fun check_login() {
        // The result is compared with true, so a missing flag (null) counts as not logged out and
        // falls through to getuserid.
        if (myPersonalData.readBoolPref("logout") == true) {
            Handler().postDelayed({
                val intent = Intent(this, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes this activity and any others in the
                // task, so Back cannot return to the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }, 2000)

        } else {
            getuserid()
        }
    }


    fun getuserid() {
        val userid = myPersonalData.readSharedPref("userid")
        // An empty string is treated the same as having no user id.
        if (userid != null && userid != "") {
            goHome()
        } else {

            if (myPersonalData.isInternetAvailable()) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()

            } else {
                // Offline with no user: the indefinite snackbar stays until Refresh is pressed,
                // which reruns this check instead of moving on by itself.
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.rr1),
                    getString(R.string.check_your_internet),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction("Refresh") {
                        getuserid()
                    }
                    .show()
            }
        }
    }


    fun goHome() {
        Handler().postDelayed({
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }, 2000)

    }


    fun create_notification_channel() {
        // The flag is stored only after the system confirms the channel exists. Below API 26 it is
        // never stored, so this check repeats on each launch but does nothing.
        if (myPersonalData.readBoolPref("channel_created") != true) {
            // Create the NotificationChannel, but only on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelID = getString(R.string.channelID)
                val name = getString(R.string.channel_name)
                val descriptionText = getString(R.string.channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel =
                    NotificationChannel(channelID, name, importance).apply {
                        description = descriptionText
                    }
                // Register the channel with the system
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)

                val createdChannel = notificationManager.getNotificationChannel(channelID)
                if (createdChannel != null) {
                    myPersonalData.storeBoolSharedPref("channel_created", true)
                }
            }
        }
    }


    fun load_basicdata(checklogin: Boolean, userid: String) {
        if (myPersonalData.isInternetAvailable()) {
            val lang = myPersonalData.readSharedPref("selected_lang")!!
            val retApi = RetrofitClient.create(this)
            retApi.getBasicData(lang, userid, myPersonalData.getPhoneLang()).enqueue(object :
                Callback<AccountModel> {
                override fun onResponse(call: Call<AccountModel>, response: Response<AccountModel>) {
                    val body = response.body()
                    if (response.isSuccessful() && body != null) {
                        myPersonalData.saveBasicList("basicdata", body)

                        // Store the app constants as a key/value map
                        val mapped = body.app_constants.map { it.key to it.value }.toMap()
                        myPersonalData.saveMapList("constants", mapped)
                    }
                    // check_login runs whether or not the response succeeded, so a server error
                    // still moves the user on, only without fresh data.
                    if (checklogin)
                        check_login()
                }

                override fun onFailure(call: Call<AccountModel>, t: Throwable) {
                    if (checklogin) check_login()
                }

            })

        } else {
            // When offline, nothing is fetched; without cached data the login check runs here, with
            // it onCreate has already run it.
            Toast.makeText(applicationContext, "Check your Internet!", Toast.LENGTH_SHORT).show()
            if (checklogin) check_login()
        }


    }

}
