/*
 * Robolectric tests that walk the app's account flows from end to end: launch from the splash
 * screen, OTP sign-in, the seven-step sign-up wizard, Google sign-in and username accounts. Each
 * test builds activities with Robolectric and drives them by setting text and clicking views. It
 * follows the app from screen to screen by reading the intents it starts, through next, reach and
 * follow. Results are checked in the NDL_APP preferences, in popup and toast texts, and on
 * Host.server, which post and storedAccount query directly over HTTP. Emails and phone numbers
 * come from contact and phone, so no two calls give the same identifier.
 */
package national.digital.library

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import national.digital.library.ndlapp.Auth.EmailOtpVerification
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.Auth.LoginStep1
import national.digital.library.ndlapp.Auth.LoginStep2
import national.digital.library.ndlapp.Auth.LoginStep3
import national.digital.library.ndlapp.Auth.LoginStep4
import national.digital.library.ndlapp.Auth.LoginStep5
import national.digital.library.ndlapp.Auth.LoginStep6
import national.digital.library.ndlapp.Auth.LoginStep7
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.Register1_Activity
import national.digital.library.ndlapp.signin.Register2_CreateAppAccount
import national.digital.library.ndlapp.signin.SignInActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs J1-J5: launch, OTP sign-in, the sign-up wizard, Google sign-in and app accounts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    @Before
    fun device() {
        // The value is not used; the property is only read, before any screen is built.
        Host.server
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(Host.app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e7c0d9b3f2468")
    }

    // ------------------------------------------------------------------ J1 launch

    @Test
    fun newInstallReachesLoginWithBasicDataStored() {
        // A fresh install goes from the splash to LoginActivity; the data fetched on the way is
        // then read back through MyPersonalData built on a bare Activity.
        assertEquals(LoginActivity::class.java.name, splashTo().component!!.className)
        val data = MyPersonalData(Robolectric.buildActivity(Activity::class.java).get())
        assertNotNull(data.getBasicModel("basicdata")!!.states_data)
        assertTrue(data.getMapList("constants")!!.isNotEmpty())
        assertTrue(data.getMapList("default_lang_hashmap")!!.isNotEmpty())
        assertTrue(prefs().getString("FCMToken", "")!!.isNotEmpty())
    }

    @Test
    fun newInstallReachesLoginWhenBasicDataCannotBeFetched() {
        // ndl.api.url is set to a local address for this test only, and the launch must still end
        // on LoginActivity, from the splash and again from MainActivity.
        System.setProperty("ndl.api.url", "http://127.0.0.1:9/")
        try {
            assertEquals(LoginActivity::class.java.name, splashTo().component!!.className)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertEquals(LoginActivity::class.java.name, next().component!!.className)
        } finally {
            // Host.server is read again in finally, so this runs whether or not an assertion above
            // failed.
            Host.server
        }
    }

    @Test
    fun signedInUserReachesHomeWithStatistics() {
        // After Host.signIn the splash must go to HomeActivity and store my_user_statistics; only
        // a user_id key is looked for in that JSON.
        Host.signIn(contact("j1"))
        assertEquals(HomeActivity::class.java.name, splashTo().component!!.className)
        val stats = prefs().getString("my_user_statistics", "")!!
        assertTrue(stats, stats.contains("\"user_id\""))

        // A second launch carrying from_notification must also end on HomeActivity; reach passes
        // over any other screens started on the way.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Host.app, SplashActivity::class.java).putExtra("from_notification", true)).setup()
        assertEquals(HomeActivity::class.java.name, reach(HomeActivity::class.java).component!!.className)
    }

    @Test
    fun offlineLaunchOffersRefresh() {
        // One normal launch runs first, with the network still up.
        splashTo()
        val cm = Host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so that it can be put back before Refresh is tapped.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).setDefaultNetworkActive(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Calling the stored completion listener stands for the splash video reaching its end.
        shadowOf(splash.findViewById<VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
        // After the wait the splash must show a snackbar whose action reads Refresh, and it must
        // not have started any screen.
        Host.idleUntil(2000)
        val refresh = splash.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals("Refresh", refresh.text.toString())
        assertNull(shadowOf(Host.app).nextStartedActivity)
        // MainActivity, launched while still offline, must show the same Refresh action after
        // three seconds of main-looper time.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Refresh", main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).text.toString())
        assertNull(shadowOf(Host.app).nextStartedActivity)
        while (shadowOf(Host.app).nextStartedActivity != null) { }
        // With the network restored, tapping the splash's Refresh must lead on to LoginActivity.
        shadowOf(cm).setActiveNetworkInfo(online)
        shadowOf(cm).setDefaultNetworkActive(true)
        refresh.performClick()
        assertEquals(LoginActivity::class.java.name, reach(LoginActivity::class.java).component!!.className)
    }

    @Test
    fun dynamicLinkOpensBookOrEventForSignedInUser() {
        Host.signIn(contact("j1link"))
        // A bookId link must open BookPreviewActivity with the int extra bookid, and an eventId
        // link must open BooksActivity with eventId.
        linkSplash("https://ndl.example/?bookId=3&bookpos=0")
        assertEquals(3, reach(BookPreviewActivity::class.java).getIntExtra("bookid", 0))
        linkSplash("https://ndl.example/?eventId=2")
        assertEquals(2, reach(BooksActivity::class.java).getIntExtra("eventId", 0))
    }

    // ------------------------------------------------------------------ J2 OTP sign-in

    @Test
    fun knownUserSignsInWithOtp() {
        val email = contact("j2")
        // Signing in and then clearing NDL_APP leaves an account on the server but nothing on the
        // device, so the OTP path is taken for a known account.
        Host.signIn(email)
        prefs().edit().clear().commit()
        val otp = loginToOtp(email)
        // The right code is asked of Host.server for this contact.
        enterOtp(otp, Host.server.lastOtp(email)!!)
        reach(HomeActivity::class.java)
        val user = MyPersonalData(otp).getUserList("userdata")!![0]
        assertEquals(email, user.email)
        // userid holds the account's userId, while user_id holds the numeric id as text; logout is
        // read with a true default, so a missing key fails.
        assertEquals(user.userId, prefs().getString("userid", null))
        assertEquals(user.id.toString(), prefs().getString("user_id", null))
        assertTrue(prefs().getString("token", "")!!.isNotEmpty())
        assertFalse(prefs().getBoolean("logout", true))
    }

    @Test
    fun otpSignInRefusesEmptyFieldAndWrongCode() {
        val login = Host.launch(LoginActivity::class.java)
        // Tapping Send OTP with the field empty must show the refusal popup and start no screen.
        assertEquals("Please enter your email id or mobile number", refused { login.findViewById<View>(R.id.sendOtpButton).performClick() })
        assertNull(shadowOf(Host.app).nextStartedActivity)

        val email = contact("j2wrong")
        val otp = loginToOtp(email)
        // The code 12 fills only the first two of the four boxes, which must be refused as not
        // valid.
        assertEquals("Please enter a valid OTP", refused { enterOtp(otp, "12") })
        val right = Host.server.lastOtp(email)!!
        // wrong always differs from the code that was sent: it is 1111 unless the right code is
        // 1111, in which case it is 2222.
        val wrong = if (right == "1111") "2222" else "1111"
        assertEquals("Invalid OTP. Please check the code and try again.", refused { enterOtp(otp, wrong) })
        // Resend starts disabled; after 31 s of looper time a tap shows the sent popup, and the
        // button is disabled again.
        val resend = otp.findViewById<View>(R.id.resendOTP)
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("OTP Sent Successfully!", refused { resend.performClick() })
        assertFalse(resend.isEnabled)
        // None of the refused attempts above may have stored a token.
        assertEquals("", prefs().getString("token", ""))
    }

    @Test
    fun signedOutLinkIsKeptAndOpenedAfterSignIn() {
        val email = contact("j2link")
        Host.signIn(email)
        prefs().edit().clear().commit()
        linkSplash("https://ndl.example/?bookId=3&bookpos=1")
        // Signed out, a book link sends the app to LoginActivity but keeps the book id as text in
        // deepLinkBookId, with isComeFromLink set.
        reach(LoginActivity::class.java)
        assertEquals("3", prefs().getString("deepLinkBookId", null))
        assertTrue(prefs().getBoolean("isComeFromLink", false))

        val otp = loginToOtp(email)
        enterOtp(otp, Host.server.lastOtp(email)!!)
        // After the OTP sign-in the kept link opens in place of the home screen, with both bookid
        // and bookpos taken from the link.
        val preview = reach(BookPreviewActivity::class.java)
        assertEquals(3, preview.getIntExtra("bookid", 0))
        assertEquals(1, preview.getIntExtra("bookpos", 0))
    }

    @Test
    fun expiredSessionLogsOutToLogin() {
        Host.signIn(contact("j2expired"))
        // With the stored token replaced, the call made directly through RetrofitClient, built on
        // a Register1_Activity, must answer 401.
        prefs().edit().putString("token", "expired").commit()
        val screen = Host.launch(Register1_Activity::class.java)
        val answer = RetrofitClient.create(screen).editUserData(MyPersonalData.UserAccountRequest(name = "X")).execute()
        assertEquals(401, answer.code())
        // That 401 alone must send the app to LoginActivity, show the toast, set logout and clear
        // userid.
        reach(LoginActivity::class.java)
        assertEquals("Session expired.", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs().getBoolean("logout", false))
        assertEquals("", prefs().getString("userid", ""))
    }

    // ------------------------------------------------------------------ J3 sign-up wizard

    @Test
    fun newUserCompletesTheWizard() {
        val email = contact("j3")
        val phone = phone()
        splashTo()
        val otp = loginToOtp(email)
        // A contact the server has not seen leads past the OTP to LoginStep1 with account_type 5;
        // the Google path below gives 1.
        enterOtp(otp, Host.server.lastOtp(email)!!)
        val toStep1 = reach(LoginStep1::class.java)
        assertEquals(5, toStep1.getIntExtra("account_type", 0))

        // Each step is built from the intent the previous one started, so extras travel between
        // steps as they do in the app.
        val step1 = Robolectric.buildActivity(LoginStep1::class.java, toStep1).setup().get()
        step1.findViewById<EditText>(R.id.etName).setText("Meera Das")
        // A device set to Marathi writes digits in Devanagari; the date sent on is still in ASCII digits.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("mr-IN"))
        try { pickDate(step1, 2012) } finally { java.util.Locale.setDefault(locale) }
        pick(step1.findViewById(R.id.filled_exposed_dropdown), "Female")
        step1.findViewById<EditText>(R.id.etContact).setText(phone)
        step1.findViewById<View>(R.id.btnNext).performClick()
        val step2 = follow(LoginStep2::class.java)
        // The date picked in step 1 reaches step 2 as selectedDate, in year-month-day form.
        assertEquals("2012-01-01", step2.intent.getStringExtra("selectedDate"))
        // clickRow picks by list position: first genre, first language, first mentor type, then
        // the second reading preference.
        clickRow(step2, 0)
        step2.findViewById<View>(R.id.btn_next).performClick()
        val step3 = follow(LoginStep3::class.java)
        clickRow(step3, 0)
        step3.findViewById<View>(R.id.btn_next).performClick()
        val step4 = follow(LoginStep4::class.java)
        clickRow(step4, 0)
        // The first mentor row asks for a name, as wizardStepsRefuseBadInput shows, so one is
        // typed before Next.
        step4.findViewById<EditText>(R.id.etDynamicInput).setText("Lata Das")
        step4.findViewById<View>(R.id.btn_next).performClick()
        val step5 = follow(LoginStep5::class.java)
        clickRow(step5, 1)
        step5.findViewById<View>(R.id.btn_next).performClick()
        val step6 = follow(LoginStep6::class.java)
        pick(step6.findViewById(R.id.state_dropdown), "Maharashtra")
        pick(step6.findViewById(R.id.filled_exposed_dropdown_district), "Pune")
        step6.findViewById<EditText>(R.id.etPincode).setText("411001")
        step6.findViewById<View>(R.id.btn_next).performClick()
        // Step 7 takes no input; it is only built, and the app must then reach HomeActivity.
        follow(LoginStep7::class.java)
        reach(HomeActivity::class.java)

        val user = MyPersonalData(step6).getUserList("userdata")!![0]
        assertEquals("Meera Das", user.name)
        assertEquals(email, user.email)
        assertEquals(phone, user.phoneNumber)
        assertEquals(2, user.stateId)
        assertEquals(4, user.districtId)
        assertEquals("411001", user.zipCode)
        // The mentor name and both ids are compared as one list of strings, so a failure shows all
        // three.
        assertEquals(listOf("Lata Das", "1", "2"), listOf(user.mentorName, user.mentorId.toString(), user.readingPreferenceId.toString()))
        assertEquals(1, user.genres.size)
        assertEquals(1, user.languages.size)
        assertEquals(user.userId, prefs().getString("userid", null))
        assertFalse(prefs().getBoolean("logout", true))
    }

    @Test
    fun wizardStepsRefuseBadInput() {
        splashTo()
        // Step 1 is launched directly with the extras it would get from the OTP screen, and each
        // Next is refused with the message for the first field still wrong, in the order checked.
        val step1 = Host.launch(LoginStep1::class.java, Intent(Host.app, LoginStep1::class.java).putExtra("email", contact("j3bad")).putExtra("account_type", 5))
        val next1 = { step1.findViewById<View>(R.id.btnNext).performClick(); Unit }
        assertEquals("Please enter your name", refused(next1))
        step1.findViewById<EditText>(R.id.etName).setText("Ravi")
        assertEquals("Please select your date of birth", refused(next1))
        // A birth date in the past year is refused both when it is picked and again at Next.
        assertEquals("Age cannot be less than 3 years. Please select a valid date of birth.", refused { pickDate(step1, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1) })
        assertEquals("Age cannot be less than 3 years. Please select a valid date of birth.", refused(next1))
        pickDate(step1, 2010)
        assertEquals("Please select your gender", refused(next1))
        pick(step1.findViewById(R.id.filled_exposed_dropdown), "Male")
        assertEquals("Please enter your mobile number", refused(next1))
        // A number of five digits is refused as not valid.
        step1.findViewById<EditText>(R.id.etContact).setText("98765")
        assertEquals("Please enter a valid mobile number", refused(next1))
        val taken = phone()
        // The number is registered on the server first, so step 1 must refuse it as taken by
        // another account.
        post("createaccount/", mapOf("identifier" to taken, "phonenumber" to taken))
        step1.findViewById<EditText>(R.id.etContact).setText(taken)
        assertEquals("$taken is already registered with another account", refused(next1))

        // Steps 2 to 5 are launched with no extras, and Next with nothing selected is refused on
        // each.
        val step2 = Host.launch(LoginStep2::class.java)
        assertEquals("Please select at least one genre", refused { step2.findViewById<View>(R.id.btn_next).performClick() })
        val step3 = Host.launch(LoginStep3::class.java)
        assertEquals("Please select at least one language", refused { step3.findViewById<View>(R.id.btn_next).performClick() })
        val step4 = Host.launch(LoginStep4::class.java)
        assertEquals("Please select your reading mentor", refused { step4.findViewById<View>(R.id.btn_next).performClick() })
        clickRow(step4, 0)
        assertEquals("Please enter name of your mentor", refused { step4.findViewById<View>(R.id.btn_next).performClick() })
        val step5 = Host.launch(LoginStep5::class.java)
        assertEquals("Please select your reading preference", refused { step5.findViewById<View>(R.id.btn_next).performClick() })
        val step6 = Host.launch(LoginStep6::class.java)
        val next6 = { step6.findViewById<View>(R.id.btn_next).performClick(); Unit }
        assertEquals("Please select a state name", refused(next6))
        pick(step6.findViewById(R.id.state_dropdown), "Gujarat")
        assertEquals("Please select a district name", refused(next6))
        pick(step6.findViewById(R.id.filled_exposed_dropdown_district), "Surat")
        // With state and district set, 012345 leaves only the pincode to refuse.
        step6.findViewById<EditText>(R.id.etPincode).setText("012345")
        assertEquals("Please enter a valid pincode", refused(next6))
        // Stored basic data without a states list, then none at all: the step still opens and asks for a state.
        val basic = prefs().getString("basicdata", null)!!
        prefs().edit().putString("basicdata", com.google.gson.JsonParser.parseString(basic).asJsonObject.apply { remove("states_data") }.toString()).commit()
        assertEquals("Please select a state name", refused { Host.launch(LoginStep6::class.java).findViewById<View>(R.id.btn_next).performClick() })
        prefs().edit().remove("basicdata").commit()
        assertEquals("Please select a state name", refused { Host.launch(LoginStep6::class.java).findViewById<View>(R.id.btn_next).performClick() })
        prefs().edit().putString("basicdata", basic).commit()

        // Step 7 given an email but no name refuses as soon as it is launched.
        val step7 = Intent(Host.app, LoginStep7::class.java).putExtra("email", contact("j3noname")).putExtra("account_type", 5)
        assertEquals("Please enter your name", refused { Host.launch(LoginStep7::class.java, step7) })
    }

    @Test
    @Config(shadows = [GeocoderInMaharashtra::class])
    fun locationInAnotherStateClearsThePickedDistrict() {
        splashTo()
        val step6 = Host.launch(LoginStep6::class.java)
        pick(step6.findViewById(R.id.state_dropdown), "Gujarat")
        pick(step6.findViewById(R.id.filled_exposed_dropdown_district), "Surat")
        step6.findViewById<EditText>(R.id.etPincode).setText("411001")
        // Permission, an enabled GPS provider and a last-known fix stamped now are all set before
        // Use location is tapped.
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = Host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.86; time = System.currentTimeMillis() })
        step6.findViewById<View>(R.id.tv_use_location).performClick()
        Host.idleUntil(300)
        // The shadow geocoder puts the fix in Maharashtra, so the state moves away from Gujarat
        // and Next asks for a district again.
        assertEquals("Maharashtra", step6.findViewById<AutoCompleteTextView>(R.id.state_dropdown).text.toString())
        assertEquals("Please select a district name", refused { step6.findViewById<View>(R.id.btn_next).performClick() })
    }

    /** The device's geocoder: every place lies in Maharashtra. */
    @Implements(Geocoder::class)
    class GeocoderInMaharashtra {
        /**
         * Replaces Geocoder.getFromLocation under Robolectric; the arguments are ignored and one
         * address is returned.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(java.util.Locale.ENGLISH).apply { adminArea = "Maharashtra" })
    }

    // ------------------------------------------------------------------ J4 Google sign-in

    @Test
    fun knownGoogleUserSignsIn() {
        val email = contact("j4")
        Host.signIn(email)
        // As in knownUserSignsInWithOtp, the account exists but the device holds nothing.
        prefs().edit().clear().commit()
        googleSignIn(Host.launch(LoginActivity::class.java), email)
        reach(HomeActivity::class.java)
        assertEquals(email, MyPersonalData(Robolectric.buildActivity(Activity::class.java).get()).getUserList("userdata")!![0].email)
        assertTrue(prefs().getString("token", "")!!.isNotEmpty())
        assertFalse(prefs().getBoolean("logout", true))
    }

    @Test
    fun newGoogleUserGoesToWizardAndFailedSignInIsShown() {
        val login = Host.launch(LoginActivity::class.java)
        val email = contact("j4new")
        googleSignIn(login, email)
        // An unknown Google account goes on to LoginStep1 with its email passed along.
        val step1 = reach(LoginStep1::class.java)
        assertEquals(email, step1.getStringExtra("email"))
        assertEquals(1, step1.getIntExtra("account_type", 0))

        // A result carrying no account extras must show the failure toast.
        googleSignIn(login, null)
        assertEquals("Google Sign In Failed. Try Again!", ShadowToast.getTextOfLatestToast())
    }

    // ------------------------------------------------------------------ J5 app accounts

    @Test
    fun usernameAccountIsCreatedFromSignIn() {
        val register = Host.launch(Register1_Activity::class.java)
        // SignInActivity is reached from the sign-in button of Register1_Activity.
        register.findViewById<View>(R.id.signin_button).performClick()
        val signIn = follow(SignInActivity::class.java)
        val username = "reader" + System.nanoTime()
        signIn.findViewById<EditText>(R.id.usernameEditText).setText(username)
        signIn.findViewById<EditText>(R.id.passwordEditText).setText("Secret#12")
        signIn.findViewById<View>(R.id.signInButton).performClick()
        // A new username with a valid password makes the account, and storedAccount finds it only
        // with the password used.
        assertTrue(Host.idleUntil { storedAccount(username, "Secret#12") != null })
        assertNull(storedAccount(username, "Wrong#123"))
        // The same username with another password must fail with a toast.
        signIn.findViewById<EditText>(R.id.passwordEditText).setText("Wrong#123")
        signIn.findViewById<View>(R.id.signInButton).performClick()
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() == "Failed to create account" })
    }

    @Test
    fun signInRefusesWeakInputAndOffersGuestAndGoogle() {
        val signIn = Host.launch(SignInActivity::class.java)
        val username = "weak" + System.nanoTime()
        signIn.findViewById<View>(R.id.signInButton).performClick()
        // An empty form shows both error views.
        assertEquals(View.VISIBLE, signIn.findViewById<View>(R.id.emailError).visibility)
        assertEquals(View.VISIBLE, signIn.findViewById<View>(R.id.paswwordError).visibility)
        signIn.findViewById<EditText>(R.id.usernameEditText).setText(username)
        signIn.findViewById<EditText>(R.id.passwordEditText).setText("secret12")
        signIn.findViewById<View>(R.id.signInButton).performClick()
        assertEquals(View.GONE, signIn.findViewById<View>(R.id.emailError).visibility)
        // With secret12 the username error clears, but the password error stays.
        assertEquals(View.VISIBLE, signIn.findViewById<View>(R.id.paswwordError).visibility)
        // The wait gives any request time to land before the check that no account was made.
        Host.idleUntil(500)
        assertNull(storedAccount(username, "x"))

        // The guest path's request is read from standard output; captureOut collects it while the
        // flow runs, until the latest dialog is no longer showing or the limit passes.
        val printed = captureOut { signIn.findViewById<View>(R.id.guest_user).performClick(); Host.idleUntil(3000) { ShadowDialog.getLatestDialog()?.isShowing == false } }
        assertTrue(printed, printed.contains("identifier=ndl_guestuser_") && printed.contains("name=Guest User"))

        val email = contact("j5google")
        // Google sign-in from this screen must leave an account on the server that holds the given
        // display name.
        googleSignIn(signIn, email, "Kiran Rao")
        assertTrue(Host.idleUntil { storedAccount(email)?.contains("Kiran Rao") == true })
    }

    @Test
    fun newAppAccountChecksPrivacyUsernameAndPassword() {
        val create = Host.launch(Register2_CreateAppAccount::class.java)
        val user = create.findViewById<EditText>(R.id.usernameEditText)
        val pass = create.findViewById<EditText>(R.id.passwordEditText)
        val signUp = create.findViewById<View>(R.id.signUpButton)
        val username = "newreader" + System.nanoTime()
        user.setText(username); pass.setText("Reader#2024")
        signUp.performClick()
        // The privacy box is checked first, so the first tap is refused by toast before either
        // field is judged.
        assertEquals("Please agree to the Privacy and Policy", ShadowToast.getTextOfLatestToast())
        create.findViewById<CheckBox>(R.id.privacyCheckBox).isChecked = true
        // Each username must show the error: one with a leading digit, one of three letters, one
        // with a space, one with a hyphen.
        for (bad in listOf("1reader", "abc", "my reader", "reader-1")) {
            user.setText(bad); signUp.performClick()
            assertEquals(bad, View.VISIBLE, create.findViewById<View>(R.id.emailError).visibility)
        }
        user.setText(username)
        // Each password must show the error: four characters, no upper-case letter, no symbol.
        for (bad in listOf("Ab1!", "reader#2024", "Reader2024")) {
            pass.setText(bad); signUp.performClick()
            assertEquals(bad, View.VISIBLE, create.findViewById<View>(R.id.passwordError).visibility)
        }
        Host.idleUntil(500)
        assertNull(storedAccount(username, "x"))
        // Only the valid password clears the error, and the account must then exist with it.
        pass.setText("Reader#2024"); signUp.performClick()
        assertEquals(View.GONE, create.findViewById<View>(R.id.passwordError).visibility)
        assertTrue(Host.idleUntil { storedAccount(username, "Reader#2024") != null })
    }

    // ------------------------------------------------------------------ helpers

    private var serial = 0
    /**
     * nanoTime plus the serial counter keeps two calls in the same nanosecond apart.
     */
    private fun contact(tag: String) = "$tag.${System.nanoTime()}.${serial++}@example.com"
    /**
     * The last nine digits of nanoTime, padded with zeros, follow a 9; a remainder of 1234 gives
     * 9000001234.
     */
    private fun phone() = "9" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
    private fun prefs() = Host.app.getSharedPreferences("NDL_APP", Context.MODE_PRIVATE)

    /** Launches the app's start and completes its video; returns the screen it goes to. */
    private fun splashTo(): Intent {
        // next returns the first screen started after the video, without passing over any.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(splash.findViewById<VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
        return next()
    }

    /** Launches the app's start with a link as its data and lets the 5 s link handling run. */
    private fun linkSplash(link: String) {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Host.app, SplashActivity::class.java).setData(Uri.parse(link))).setup()
        // Six seconds of looper time cover the five-second link handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }

    private fun next(): Intent {
        var next: Intent? = null
        // Waits for any started intent and returns the first one, whatever its type.
        Host.idleUntil { next = shadowOf(Host.app).nextStartedActivity; next != null }
        return next ?: throw AssertionError("no activity was started")
    }

    /** Waits until the app starts [type], passing over other screens it started before. */
    private fun reach(type: Class<*>): Intent {
        var found: Intent? = null
        Host.idleUntil {
            // Every queued intent is taken off, not only the match, and the last matching one
            // wins; screens started before the match are dropped.
            generateSequence { shadowOf(Host.app).nextStartedActivity }.forEach { if (it.component?.className == type.name) found = it }
            found != null
        }
        return found ?: throw AssertionError("${type.simpleName} was not started")
    }

    /**
     * Builds and runs the activity the app started, with the same intent it used.
     */
    private fun <T : Activity> follow(type: Class<T>): T = Robolectric.buildActivity(type, reach(type)).setup().get()

    private fun loginToOtp(contact: String): EmailOtpVerification {
        val login = Host.launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.emailInput).setText(contact)
        login.findViewById<View>(R.id.sendOtpButton).performClick()
        val otp = follow(EmailOtpVerification::class.java)
        // The OTP screen must receive the contact as the email extra, whether it is an email or a
        // phone number.
        assertEquals(contact, otp.intent.getStringExtra("email"))
        return otp
    }

    private fun enterOtp(screen: Activity, code: String) {
        // One character goes in each box, and a missing character leaves its box empty, so 12
        // fills two of the four.
        listOf(R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4).forEachIndexed { i, id ->
            screen.findViewById<EditText>(id).setText(code.getOrNull(i)?.toString() ?: "")
        }
        screen.findViewById<View>(R.id.submitButton).performClick()
    }

    /**
     * Takes the last dialog still showing that has a popup_message view, so other dialogs such as
     * the date picker are passed over.
     */
    private fun popupText(): String? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.popup_message) != null }
        ?.findViewById<TextView>(R.id.popup_message)?.text?.toString()

    /** Runs [action] and returns the message of the popup it shows (the app's refusal), closing it. */
    private fun refused(action: () -> Unit): String? {
        // Popups left over from earlier steps are closed first, so an old message is not read
        // back.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        action()
        // The wait's result is not checked; popupText is read again, so an action that shows no
        // popup gives null.
        Host.idleUntil { popupText() != null }
        val text = popupText()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        return text
    }

    private fun pickDate(step1: Activity, year: Int) {
        step1.findViewById<View>(R.id.etdob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The listener is called directly with month index 0 and day 1, so the date is the first
        // day of the given year; the dialog is then closed.
        shadowOf(picker).onDateSetListenerCallback.onDateSet(picker.datePicker, year, 0, 1)
        picker.dismiss()
    }

    /** Picks [text] from a dropdown as a tap on its list row does. */
    private fun pick(view: AutoCompleteTextView, text: String) {
        val adapter = view.adapter
        // first throws when no row matches text, so a misspelled option fails at once.
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        // false stops the filtering that setText would otherwise start, and the listener is called
        // as a row tap would call it, with a null parent.
        view.setText(text, false)
        view.onItemClickListener.onItemClick(null, view, position, position.toLong())
    }

    private fun clickRow(screen: Activity, position: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the rows to load, then measures and lays out the list at a fixed 1080 by 6000
        // px; without a layout pass there is no view holder to click.
        assertTrue(Host.idleUntil { (list.adapter?.itemCount ?: 0) > position })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Taps the screen's Google button and answers the sign-in intent with [email]'s account (none: a failed sign-in). */
    private fun googleSignIn(screen: Activity, email: String?, name: String = "Google Reader") {
        // LoginActivity's Google control has a different id from the one on the other screens.
        screen.findViewById<View>(if (screen is LoginActivity) R.id.googleLayout else R.id.googlebutton).performClick()
        // The app must have started the Google sign-in intent for a result; the answer goes back
        // through the shadow as the returning sign-in screen would send it.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.action)
        val account = Intent()
        // Only with an email does the result carry account extras; an empty intent makes the
        // sign-in fail.
        if (email != null) account.putExtra("email", email).putExtra("displayName", name).putExtra("idToken", "token-$email").putExtra("photoUrl", "")
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, account)
        Host.idleUntil(300)
    }

    private fun post(path: String, fields: Map<String, String?>): String {
        // Gson leaves out null map values by default, so a null password is not sent at all.
        val body = Gson().toJson(fields).toRequestBody("application/json".toMediaType())
        // use closes the response once its body has been read.
        OkHttpClient().newCall(Request.Builder().url(Host.server.url + path).post(body).build()).execute().use { return it.body!!.string() }
    }

    /** The account that the stand-in holds for [identifier] (asked without making one), or null when it holds none with that password. */
    private fun storedAccount(identifier: String, password: String? = null): String? {
        // verify-user must answer 409 before createaccount is posted, because createaccount on a
        // free identifier would make the very account this check is only meant to find.
        if (!post("verify-user/", mapOf("email" to identifier)).contains("\"status_code\":409")) return null
        // Only an answer that starts as a JSON array counts as the account.
        return post("createaccount/", mapOf("identifier" to identifier, "password" to password)).takeIf { it.startsWith("[") }
    }

    private fun captureOut(action: () -> Unit): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        // Autoflush sends every println to the buffer before it is read, and the old stream is put
        // back even if action throws.
        System.setOut(PrintStream(buffer, true))
        try { action() } finally { System.setOut(out) }
        return buffer.toString()
    }
}
