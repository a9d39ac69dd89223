/*
 * Collects a four-digit one-time code sent to an email address, checks it with the server and
 * sends the user to the next screen. onCreate reads the email from the launching intent and links
 * the four digit fields so focus moves forward on entry and back on deletion. It also starts a
 * 30-second countdown that keeps the resend link disabled until it ends. Submitting joins the
 * fields and calls verifyOtp, while resending calls sendOtp and restarts the same countdown. Both
 * network calls read the selected language from shared preferences, block the screen with a
 * progress dialog and report outcomes through showPopup.
 */
package national.digital.library.ndlapp.Auth

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import national.digital.library.HomeActivity
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.ActivityEmailOtpBinding
import national.digital.library.ndlapp.Auth.model.SendOtpRequest
import national.digital.library.ndlapp.Auth.model.SendOtpResponse
import national.digital.library.ndlapp.Auth.model.VerifyOtpRequest
import national.digital.library.ndlapp.Auth.model.VerifyOtpResponse
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.UserModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailOtpVerification : BaseActivity() {
    private lateinit var binding: ActivityEmailOtpBinding
    lateinit var myPersonalData: MyPersonalData
    var email: String? = null
    /**
     * Shared by onCreate, which starts it, the resend listener, which restarts it, and onDestroy,
     * which cancels it.
     */
    private lateinit var countdownTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myPersonalData = MyPersonalData(this)
        // The address is shown to the user and reused for every send and verify call; the submit
        // path checks it for null before verifying.
        email = intent.getStringExtra("email")
        binding.emailId.text = email

        setListeners()
        setTextWatcherForOtp()
        // The link starts disabled and is enabled only by the countdown's onFinish.
        binding.resendOTP.isEnabled = false
        // Runs for 30,000 ms with a tick every 1,000 ms; with 12,400 ms left, integer division
        // gives 12, shown as "00:12".
        countdownTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                binding.timerText.text = String.format("00:%02d", secondsLeft)
            }

            override fun onFinish() {
                binding.resendOTP.isEnabled = true
                binding.resendOTP.setTextColor(
                    resources.getColor(
                        R.color.orange
                    )
                )
                binding.timerText.visibility = View.GONE
            }
        }.start()
        binding.resendOTP.setOnClickListener {
            // Acts only after the countdown has enabled the link, then disables and greys it
            // again, shows the timer and restarts the countdown from 30 seconds.
            if (binding.resendOTP.isEnabled) {
                sendOtp(email!!)
                binding.resendOTP.isEnabled = false
                binding.resendOTP.setTextColor(
                    resources.getColor(
                        R.color.hintColor
                    )
                )
                binding.timerText.visibility = View.VISIBLE
                countdownTimer.start()
            }
        }
    }


    override fun onDestroy() {
        // The countdown would otherwise keep this screen alive and keep updating its views.
        countdownTimer.cancel()
        super.onDestroy()
    }

    private fun setTextWatcherForOtp() {
        // Setup the text watchers for automatic focus
        setTextWatcher(binding.etOtp1, binding.etOtp2)
        // Each middle field gets both neighbours; the first has no previous field and the last has
        // no next one, so typing the fourth digit leaves focus there.
        setTextWatcher(binding.etOtp2, binding.etOtp3, binding.etOtp1)
        setTextWatcher(binding.etOtp3, binding.etOtp4, binding.etOtp2)
        setTextWatcher(binding.etOtp4, null, binding.etOtp3)
    }

    private fun setListeners() {
        binding.editIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        binding.submitButton.setOnClickListener {
            val otp = getOtpFromFields()
            // Empty fields add nothing to the joined string: fields "1", "2", "", "4" give "124",
            // whose length of 3 shows the popup instead of calling the server.
            if (otp.length == 4 && email != null) {
                verifyOtp(email!!, otp)
            } else {
                showPopup("Please enter a valid OTP")
            }
        }
    }

    private fun getOtpFromFields(): String {
        return "${binding.etOtp1.text}${binding.etOtp2.text}${binding.etOtp3.text}${binding.etOtp4.text}"
    }

    private fun sendOtp(email: String) {
        // Show progress dialog
        val progressDialog = ProgressDialog(this).apply {
            setMessage("Please wait...")
            setCancelable(false) // Prevent dismissing by tapping outside
            show()
        }

        val request = SendOtpRequest(email)
        // Both calls need "selected_lang" to have been stored earlier, because the !! below throws
        // when it is missing.
        val lang = myPersonalData.readSharedPref("selected_lang")
        val apiService = RetrofitClient.create(this)

        apiService.sendOtp(lang!!, request).enqueue(object : Callback<SendOtpResponse> {
            override fun onResponse(
                call: Call<SendOtpResponse>,
                response: Response<SendOtpResponse>
            ) {
                // An HTTP success is not enough: the body's own status_code must also be 200,
                // otherwise the server's message is shown.
                if (response.isSuccessful) {
                    progressDialog.dismiss()
                    val body = response.body()
                    if (body?.status_code == 200) {
                        showPopup("OTP Sent Successfully!")
                    } else {
                        showPopup("Failed to send OTP: ${body?.message}")
                    }
                } else {
                    progressDialog.dismiss()
                    showPopup("Something went wrong")
                    Log.e("OtpRequestError", response.message())
                }
            }

            override fun onFailure(call: Call<SendOtpResponse>, t: Throwable) {
                progressDialog.dismiss()
                showPopup("Something went wrong")
                Log.e("OtpRequestFailure", t.message ?: "Unknown error")
            }
        })
    }

    private fun verifyOtp(email: String, otp: String) {
        // Show progress dialog
        val progressDialog = ProgressDialog(this).apply {
            setMessage("Please wait...")
            setCancelable(false)
            show()
        }
        val lang = myPersonalData.readSharedPref("selected_lang")
        // Here the language travels inside the request body, while sendOtp passes it as a separate
        // argument.
        val request = VerifyOtpRequest(email = email, otp_code = otp, user_app_language = lang!!)

        val apiService = RetrofitClient.create(this)
        apiService.verifyOtp(request).enqueue(object: Callback<VerifyOtpResponse>{
            override fun onResponse(call: Call<VerifyOtpResponse>, response: Response<VerifyOtpResponse>) {
                if (response.isSuccessful) {
                    progressDialog.dismiss()
                    val body = response.body()

                    // All three conditions must hold: a body, at least one user and statusCode
                    // 200. Otherwise the server's message is shown, or a fallback if there is no
                    // body.
                    if (body != null && !body.user.isNullOrEmpty() && body.statusCode == 200) {
                        // Successful login/registration
                        if (!body.accessToken.isNullOrEmpty()) {
                            // The token is saved before the login check, so it is stored on both
                            // branches below.
                            myPersonalData.storeSharedPref("token", body.accessToken)
                            // Only the first entry of the user list is used.
                            val user = body.user[0]

                            // A user whose login flag is false goes to LoginStep1. This screen is
                            // not finished on that path, so going back returns here.
                            if (!user.login) {
                                // Move to LoginStep1 for phone
                                navigateToLoginStep1(email)
                            } else {
                                // Clears the logout flag and stores the user record and both ids
                                // as strings before leaving the screen.
                                myPersonalData.storeBoolSharedPref("logout", false)
                                myPersonalData.saveUserList("userdata", listOf(user))
                                myPersonalData.storeSharedPref("userid", user.userId)
                                myPersonalData.storeSharedPref("user_id", user.id.toString())
                                handleDeepLinkOrNavigateHome(user)}

                        } else {
                            // A response without an access token also sends the user to
                            // LoginStep1.
                            navigateToLoginStep1(email)
                        }
                    } else {
                        showPopup(body?.message ?: "Something went wrong.")

                    }
                } else {
                    progressDialog.dismiss()
                    // For HTTP errors the transport's status message is shown rather than a body
                    // message.
                    showPopup(response.message() ?: "Something went wrong.")
                }
            }

            override fun onFailure(call: Call<VerifyOtpResponse>, t: Throwable) {
             progressDialog.dismiss()
                showPopup("Something went wrong")
             Log.e("OtpRequestFailure", t.message ?: "Unknown error")
            }

        })
    }

    /**
     * Reads the stored deep-link flag. A numeric event id wins and opens the books list for that
     * event; otherwise the book preview opens. For example, an event id of "abc" fails toIntOrNull
     * and falls to the preview branch. Every branch finishes this activity, so back does not
     * return to the code screen.
     */
    fun handleDeepLinkOrNavigateHome(user: UserModel) {

        val isDeepLinked = myPersonalData.readBoolPref("isComeFromLink")
        if (isDeepLinked==true) {
            val deepBookPos = myPersonalData.readSharedPref("deepLinkBookPos") // position where user touched the book
            val deepTypeTitle = myPersonalData.readSharedPref("deepLinkTypeTitle") // in which type
            val deepTitleLangKey =
                myPersonalData.readSharedPref("deepLinkTitleLangKey") // in different language, key which gets stored
            val deepBookId =
                myPersonalData.readSharedPref("deepLinkBookId") // book id the user should be redirected to
            val deepEventId = myPersonalData.readSharedPref("deepLinkEventId")
            if (deepEventId != null && deepEventId.toIntOrNull() != null){
                val intent = Intent(
                    this@EmailOtpVerification,
                    BooksActivity::class.java
                )
                intent.putExtra("eventId", deepEventId.toIntOrNull()!!)
                startActivity(intent)
            }else {
                val intent = Intent(
                    this@EmailOtpVerification,
                    BookPreviewActivity::class.java
                )
                // A missing or non-numeric position or book id becomes 0.
                intent.putExtra("bookpos", deepBookPos?.toIntOrNull() ?: 0)
                intent.putExtra("type_title", deepTypeTitle)
                intent.putExtra("title_lang_key", deepTitleLangKey)
                intent.putExtra("bookid", deepBookId?.toIntOrNull() ?: 0)
                startActivity(intent)
            }
        } else {
            // Normal flow
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Picks the account type from the input's shape: "9876543210" counts as a phone and sends type
     * 6, while an email address sends type 5 under the "email" key.
     */
    fun navigateToLoginStep1(input: String) {
        if (isPhoneNumber(input)) {
            val intent = Intent(this, LoginStep1::class.java)
            intent.putExtra("phone", input)
            intent.putExtra("account_type", 6) // 6 for phone
            startActivity(intent)
        } else {
            val intent = Intent(this, LoginStep1::class.java)
            intent.putExtra("email", input)
            intent.putExtra("account_type", 5) // 5 for email
            startActivity(intent)
        }
    }

    /**
     * Exactly ten characters, all digits; "+919876543210" or a nine-digit string is treated as an
     * email.
     */
    private fun isPhoneNumber(input: String): Boolean {
        // Basic validation to check if input is a phone number
        return input.length == 10 && input.all { it.isDigit() }
    }

    /**
     * Builds a fresh dialog from the custom layout on each call, so several calls in a row stack
     * several dialogs.
     */
    fun showPopup(message: String) {
        // Inflate the custom dialog layout
        val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_pop_up, null)

        // Build the alert dialog
        val dialogBuilder = android.app.AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)

        val alertDialog: android.app.AlertDialog = dialogBuilder.create()

        // Find the views in the custom layout
        val popupMessage = dialogView.findViewById<TextView>(R.id.popup_message)
        val okButton = dialogView.findViewById<Button>(R.id.popup_ok_button)

        // Set the message text
        popupMessage.text = message

        // Set click listener for the Ok button to dismiss the dialog
        okButton.setOnClickListener {
            alertDialog.dismiss()
        }

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        alertDialog.show()

    }

    // Function to handle moving between OTP fields with auto focus
    private fun setTextWatcher(
        currentEditText: EditText,
        nextEditText: EditText?,
        previousEditText: EditText? = null
    ) {
        // Forward and backward moves happen in different callbacks: onTextChanged moves on when
        // the field holds one character, and afterTextChanged moves back once the field is empty.
        currentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 1) {
                    // If next field exists, focus on it; otherwise, keep the cursor in current field
                    nextEditText?.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The hasFocus check limits the backward move to the field the user is editing, so
                // a field emptied while not focused does not pull focus away.
                if (s.isNullOrEmpty() && previousEditText != null && currentEditText.hasFocus()) {
                    previousEditText.requestFocus()
                }
            }
        })

    }

}
