/*
 * Creates the account as soon as the screen opens, showing only a progress layout. registerUser
 * builds the request from intent extras passed on by the earlier steps and from stored
 * preferences, then sends it asynchronously through Retrofit. When the answer is accepted, it
 * stores the token and the first user in MyPersonalData and calls handleDeepLinkOrNavigateHome,
 * which picks the next screen from deep-link data saved earlier. A refusal or a network error goes
 * to showPopup instead. Every path that leaves this screen ends in finish.
 */
package national.digital.library.ndlapp.Auth

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import national.digital.library.HomeActivity
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.DialogProgressBinding
import national.digital.library.ndlapp.Auth.model.CreateAccountRequest
import national.digital.library.ndlapp.Auth.model.VerifyOtpResponse
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Last signup step. It registers the user with every value collected by LoginStep1..6, stores the
 * session as EmailOtpVerification does, and goes on to the deep-link target or Home. A refusal is
 * shown in a popup whose OK returns to LoginStep6.
 */
class LoginStep7 : BaseActivity() {
    private lateinit var binding: DialogProgressBinding
    lateinit var myPersonalData: MyPersonalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be set before registerUser runs, because registerUser reads preferences
        // through it.
        myPersonalData = MyPersonalData(this)
        // The percentage is cleared, and nothing updates it while the call runs.
        binding.tvHeading.text = "Creating your account..."
        binding.tvProgressPercentage.text = ""
        registerUser()
    }

    private fun registerUser() {
        // lang is passed both as the first argument of registerUser and in the body as
        // user_app_language.
        val lang = myPersonalData.readSharedPref("selected_lang")
        // getIntExtra turns a missing id into 0, as the earlier steps do.
        val request = CreateAccountRequest(
            email = intent.getStringExtra("email"),
            account_type = intent.getIntExtra("account_type", 0),
            name = intent.getStringExtra("name"),
            phonenumber = intent.getStringExtra("phone"),
            languages = intent.getIntegerArrayListExtra("selected_languages") ?: arrayListOf(),
            genre_ids = intent.getIntegerArrayListExtra("selected_genres") ?: arrayListOf(),
            readingpreferenceid = intent.getIntExtra("readingPreferenceId", 0),
            stateid = intent.getIntExtra("stateId", 0),
            districtid = intent.getIntExtra("districtId", 0),
            zipcode = intent.getStringExtra("pincode"),
            agegroupid = intent.getIntExtra("ageGroupId", 0),
            mentorid = intent.getIntExtra("mentorId", 0),
            mentor_name = intent.getStringExtra("mentorName"),
            fcm_token = myPersonalData.readSharedPref("FCMToken"),
            user_app_language = lang,
            genderid = intent.getIntExtra("genderId", 0),
            is_profile_completed = true,
            dob = intent.getStringExtra("selectedDate")
        )

        // enqueue runs the call off the main thread, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so both callbacks can touch views and start
        // activities.
        val apiService = RetrofitClient.create(this)
        apiService.registerUser(lang, request).enqueue(object : Callback<VerifyOtpResponse> {
            override fun onResponse(call: Call<VerifyOtpResponse>, response: Response<VerifyOtpResponse>) {
                val body = response.body()
                // Success needs a body, at least one user and statusCode 200, as in
                // EmailOtpVerification. Only the first user is used.
                if (response.isSuccessful && body != null && !body.user.isNullOrEmpty() && body.statusCode == 200) {
                    // When the answer has no token, any token stored earlier stays in place.
                    if (!body.accessToken.isNullOrEmpty()) {
                        myPersonalData.storeSharedPref("token", body.accessToken)
                    }
                    val user = body.user[0]
                    myPersonalData.storeBoolSharedPref("logout", false)
                    myPersonalData.saveUserList("userdata", listOf(user))
                    // Two keys are written: userid holds the user's userId, and user_id holds the
                    // numeric id as text.
                    myPersonalData.storeSharedPref("userid", user.userId)
                    myPersonalData.storeSharedPref("user_id", user.id.toString())
                    handleDeepLinkOrNavigateHome()
                } else {
                    // The body's message comes first; without a body, the HTTP reason phrase is
                    // shown.
                    showPopup(body?.message ?: response.message() ?: "Something went wrong.")
                }
            }

            override fun onFailure(call: Call<VerifyOtpResponse>, t: Throwable) {
                // Network and parsing failures show a fixed message; the cause goes only to the
                // log.
                showPopup("Something went wrong")
                Log.e("RegisterFailure", t.message ?: "Unknown error")
            }
        })
    }

    fun handleDeepLinkOrNavigateHome() {
        // readBoolPref may return null, so only an explicit true counts as a deep link.
        val isDeepLinked = myPersonalData.readBoolPref("isComeFromLink")
        if (isDeepLinked == true) {
            val deepBookPos = myPersonalData.readSharedPref("deepLinkBookPos")
            val deepTypeTitle = myPersonalData.readSharedPref("deepLinkTypeTitle")
            val deepTitleLangKey = myPersonalData.readSharedPref("deepLinkTitleLangKey")
            val deepBookId = myPersonalData.readSharedPref("deepLinkBookId")
            val deepEventId = myPersonalData.readSharedPref("deepLinkEventId")
            // An event id takes priority over the book preview data.
            if (deepEventId != null && deepEventId.toIntOrNull() != null) {
                val intent = Intent(this@LoginStep7, BooksActivity::class.java)
                // The !! cannot throw here, because the check above already parsed the same
                // string.
                intent.putExtra("eventId", deepEventId.toIntOrNull()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this@LoginStep7, BookPreviewActivity::class.java)
                // A missing or non-numeric position or book id becomes 0, while a missing type
                // title or language key is passed on as null.
                intent.putExtra("bookpos", deepBookPos?.toIntOrNull() ?: 0)
                intent.putExtra("type_title", deepTypeTitle)
                intent.putExtra("title_lang_key", deepTitleLangKey)
                intent.putExtra("bookid", deepBookId?.toIntOrNull() ?: 0)
                startActivity(intent)
            }
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            // The wizard's screens are cleared, so Back from Home does not return into it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        // Reached on every path, so this screen closes whether it went to a deep-link target or to
        // Home.
        finish()
    }

    private fun showPopup(message: String) {
        // Inflated without a parent, since the dialog attaches the view itself.
        val popupView = LayoutInflater.from(this).inflate(R.layout.custom_pop_up, null)
        val alertDialog = AlertDialog.Builder(this).setView(popupView).create()
        popupView.findViewById<TextView>(R.id.popup_message).text = message
        // OK goes back to LoginStep6, where Next tries again.
        popupView.findViewById<Button>(R.id.popup_ok_button).setOnClickListener {
            alertDialog.dismiss()
            finish()
        }
        // With cancelling off, only the OK button closes the popup, so every error ends with this
        // screen finishing.
        alertDialog.setCancelable(false)
        // The transparent window background lets the popup layout's own shape show through.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }
}
