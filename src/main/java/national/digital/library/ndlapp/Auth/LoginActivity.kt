/*
 * Login screen with two paths: request a one-time code for an email or mobile number, or sign in
 * with Google, turn that account into a Firebase credential and post the email to the backend's
 * social-login endpoint. Both network calls follow the same steps: show a non-cancelable progress
 * dialog, read "selected_lang" from MyPersonalData, make an asynchronous Retrofit call, and report
 * any error through showPopup. A successful Google login stores the token and user data in
 * preferences, then routes either to a pending deep-link target or to home. An account not yet
 * marked as logged in is sent to LoginStep1.
 */
package national.digital.library.ndlapp.Auth

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

import national.digital.library.HomeActivity
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.ActivityLoginBinding
import national.digital.library.ndlapp.Auth.model.SendOtpRequest
import national.digital.library.ndlapp.Auth.model.SendOtpResponse
import national.digital.library.ndlapp.Auth.model.VerifyOtpResponse
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.UserModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseActivity() {
    /**
     * Assigned first in onCreate, because signInGoogle and the click listeners read its views.
     */
    private lateinit var binding: ActivityLoginBinding
    /**
     * Built in signInGoogle; its signInIntent is what the Google layout click launches.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Assigned in signInGoogle and used later by firebaseAuthWithGoogle when the launcher returns.
     */
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Wrapper over shared preferences for language, token, user and deep-link keys; it is only
     * read in click and network callbacks, which run after onCreate has assigned it.
     */
    lateinit var myPersonalData: MyPersonalData


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registers the activity-result launcher during onCreate, as AndroidX requires
        // registration before the activity is started.
        signInGoogle()
        FirebaseApp.initializeApp(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        myPersonalData = MyPersonalData(this)
        binding.sendOtpButton.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so "  " shows the prompt
            // instead of calling the server.
            val email_number = binding.emailInput.text.toString().trim()
            if (email_number.isEmpty()) {
                showPopup("Please enter your email id or mobile number")
            } else {
                sendOtp(email_number)
            }
        }
    }

    private fun sendOtp(email_number: String) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false)
        progressDialog.show()
        val request = SendOtpRequest(email_number)
        // A language must already be stored under "selected_lang", because the !! below throws
        // when the preference is missing.
        val selected_lang = myPersonalData.readSharedPref("selected_lang")
        val apiService = RetrofitClient.create(this)
        apiService.sendOtp(selected_lang!!, request).enqueue(object : Callback<SendOtpResponse> {
            override fun onResponse(call: Call<SendOtpResponse>, response: Response<SendOtpResponse>) {
                if (response.isSuccessful) {
                    progressDialog.dismiss()
                    val result = response.body()
                    // Success needs a parsed body whose own status_code is 200; an HTTP 200
                    // carrying status_code 400 falls through to the server's message.
                    if(result!=null && result.status_code==200) {
                        val intent = Intent(this@LoginActivity, EmailOtpVerification::class.java)
                        intent.putExtra("email", email_number)
                        startActivity(intent)
                    }else{
                        // With a null body, result?.message.toString() produces the text "null",
                        // which is what the popup shows.
                        showPopup("" + result?.message.toString())
                    }
                } else {
                    progressDialog.dismiss()
                    showPopup("Something went wrong")
                    val errorMessage = response.message() // Error response message
                }
            }

            override fun onFailure(call: Call<SendOtpResponse>, t: Throwable) {
                progressDialog.dismiss()
                showPopup("Something went wrong")
                val errorMessage = t.message
            }
        })
    }

    fun signInGoogle() {
        // Handles the Google account picker's result; a cancelled or failed picker only logs the
        // result code.
        val googleauthLncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Log.e("MIK", "result.code = ${result.resultCode}")
                if (result.resultCode == RESULT_OK) {
                    val data = result.data

                    try {
                        // Any exception here, including from the !! on a null intent, is caught
                        // below and only logged.
                        val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
                        if (signInResult!!.isSuccess) {
                            val account = signInResult.signInAccount
                            if (account != null) {
                                // A successful result with no account is ignored without feedback.
                                firebaseAuthWithGoogle(account)
                            }
                        } else {
                            Toast.makeText(this, "Google Sign In Failed. Try Again!", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        Log.d("MIK error", "Result code" + e.message)
                    }

                } else {
                    Log.d("MIK error", "Result code" + result.resultCode)
                }

            }
        // requestIdToken with the web client id makes account.idToken available, which
        // GoogleAuthProvider needs to build the Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        firebaseAuth = FirebaseAuth.getInstance()
        binding.googleLayout.setOnClickListener {
            Log.d("MIK Logging", "Logging")
            googleauthLncher.launch(mGoogleSignInClient.signInIntent)

        }
    }

    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        // Builds an ID-token-only credential; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener {
            if (it.isSuccessful) {
                Log.d("MIK email", account.email + ".." + account.displayName)
                // A missing email becomes the string "null" through toString before it is sent to
                // the backend.
                googleLogin(account.email.toString())
            } else {
                Toast.makeText(this, "Google Sign In Failed. Try Again!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun googleLogin(email: String) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false)
        progressDialog.show()
        val selected_lang = myPersonalData.readSharedPref("selected_lang")
        // Unlike sendOtp, the language travels inside the request body and may be null here.
        val request = SendOtpRequest(email, selected_lang)
        val apiService = RetrofitClient.create(this)
        apiService.googleSocialLogin(request).enqueue(object : Callback<VerifyOtpResponse> {
            override fun onResponse(call: Call<VerifyOtpResponse>, response: Response<VerifyOtpResponse>) {
                if (response.isSuccessful) {
                    progressDialog.dismiss()
                    // A successful HTTP response with an empty body throws here.
                    val result = response.body()!!
                    // The token is written before the status code or user list is checked, so it
                    // is stored whenever the HTTP call succeeds.
                    myPersonalData.storeSharedPref("token", result.accessToken)
                    val userInfo = result.user
                    if (userInfo != null && userInfo.isNotEmpty()) {
                        // Only the first user in the returned list is used.
                        val item = userInfo[0]
                        if (result.statusCode == 200) {
                            // A false login flag means the backend has not completed this account,
                            // so registration continues instead of a session being saved.
                            if (!item.login) {
                                navigateToLoginStep1(email)
                            } else {
                                // Clears the logout flag and saves the user as a one-element list
                                // plus both id forms, so later screens can read them from
                                // preferences.
                                myPersonalData.storeBoolSharedPref("logout", false)
                                val list = listOf(item)
                                myPersonalData.saveUserList("userdata", list)
                                myPersonalData.storeSharedPref("userid", item.userId)
                                myPersonalData.storeSharedPref("user_id", item.id.toString())
                                handleDeepLinkOrNavigateHome(item)
                            }
                        } else {
                            showPopup(result.message ?: "Something went wrong.")
                        }
                    } else {
                        showPopup(result.message ?: "Something went wrong.")
                    }
                } else {
                    progressDialog.dismiss()
                    showPopup(response.message() ?: "Something went wrong.")
                }
            }

            override fun onFailure(call: Call<VerifyOtpResponse>, t: Throwable) {
                progressDialog.dismiss()
                showPopup("Something went wrong")
                val errorMessage = t.message
            }
        })
    }

    // New Google account: continue registration with account type 1
    fun navigateToLoginStep1(email: String) {
        val intentt = Intent(this, LoginStep1::class.java)
        intentt.putExtra("email", email)
        intentt.putExtra("account_type", 1)
        startActivity(intentt)
    }


    /**
     * Chooses the screen after login and finishes this activity in every branch, so Back does not
     * return to the login screen.
     */
    fun handleDeepLinkOrNavigateHome(item: UserModel) {
        val isDeepLink = myPersonalData.readBoolPref("isComeFromLink")
        // Comparing with true treats a missing preference the same as false.
        if (isDeepLink == true) {
            // Stored values are strings; "12" becomes 12, while a missing or non-numeric value
            // becomes null and later defaults to 0.
            val bookpos = myPersonalData.readSharedPref("deepLinkBookPos")?.toIntOrNull()
            val type_title = myPersonalData.readSharedPref("deepLinkTypeTitle")
            val title_lang_key = myPersonalData.readSharedPref("deepLinkTitleLangKey")
            val bookid = myPersonalData.readSharedPref("deepLinkBookId")?.toIntOrNull()
            val event_id = myPersonalData.readSharedPref("deepLinkEventId")?.toIntOrNull()

            // An event id takes priority over any stored book details; with none, the book preview
            // opens with whatever book fields exist.
            if (event_id != null) {
                val intent = Intent(this@LoginActivity, BooksActivity::class.java).apply {
                    putExtra("eventId", event_id)
                }
                startActivity(intent)
            } else {
                val bookActivityIntent = Intent(this, BookPreviewActivity::class.java).apply {
                    putExtra("bookpos", bookpos ?: 0)
                    putExtra("type_title", type_title)
                    putExtra("title_lang_key", title_lang_key)
                    putExtra("bookid", bookid ?: 0)
                }
                startActivity(bookActivityIntent)
            }
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    fun showPopup(message: String) {
        val inflater = LayoutInflater.from(this@LoginActivity)
        // Inflated with no parent, because the dialog supplies the container once setView is
        // applied.
        val popupView = inflater.inflate(R.layout.custom_pop_up, null)
        val alertDialogBuilder = AlertDialog.Builder(this@LoginActivity)
        alertDialogBuilder.setView(popupView)
        val alertDialog = alertDialogBuilder.create()
        val popupTextView = popupView.findViewById<TextView>(R.id.popup_message)
        popupTextView.text = message
        val okButton = popupView.findViewById<Button>(R.id.popup_ok_button)
        okButton.setOnClickListener {
            alertDialog.dismiss()
        }
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }


}
