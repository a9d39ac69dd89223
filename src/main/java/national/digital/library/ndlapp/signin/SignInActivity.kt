/*
 * Runs the sign-in screen, which offers three ways in: username and password, Google through
 * Firebase, and an optional guest account. Each way ends in myPersonalData.createUserAccount, with
 * a different numeric code and a different set of fields. onCreate reads the intent extras first,
 * then builds myPersonalData, then wires the views. That order matters because guest_user depends
 * on guestbutton, and the label and account code depend on myPersonalData. On start the screen
 * also asks Play for a flexible app update. A separate chain of location helpers checks
 * permission, reads the last known location, reverse-geocodes it into a toast, or sends the user
 * to the system location settings.
 */
package national.digital.library.ndlapp.signin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.io.IOException
import java.util.Locale
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.BaseActivity

class SignInActivity : BaseActivity() {

    /**
     * Both eye icons cover the same spot, and the click handlers keep exactly one of them visible
     * to match the password field's masking.
     */
    private lateinit var eyeClose: ImageView
    private lateinit var eyeOpen: ImageView
    /**
     * Defaults to showing the guest button; extras_data overwrites this before guest_user reads
     * it.
     */
    var guestbutton = true
    lateinit var google_signin: AppCompatButton
    private lateinit var firebaseAuth: FirebaseAuth
    var gender: String = ""
    lateinit var mGoogleSignInClient: GoogleSignInClient
    lateinit var myPersonalData: MyPersonalData
    lateinit var rememberMeCheckBox: CheckBox
    private lateinit var username: EditText
    private lateinit var usernameErrorTv: TextView
    private lateinit var passwordErrorTv: TextView
    private lateinit var password: EditText
    private lateinit var signInButton: RelativeLayout
    lateinit var twitter_button: Button
    lateinit var yahoo_button: Button
    /**
     * Filled in firebaseAuthWithGoogle from the first stored user, then passed on into the Google
     * account creation.
     */
    var phonenumber: String = ""
    var userid: String = ""

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires. A denial is only printed, so no location is
     * fetched and nothing is shown to the user.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                fetchLocation()
            } else {
                println("Permission was denied, cannot fetch location.")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.register_2_signin)
        // Must run before guest_user, because guest_user decides the button's visibility from
        // guestbutton.
        extras_data()
        setToolbar()
        // Needed before the userid read below and before set_lang_value, guest_user and the
        // validation messages, all of which call into it.
        myPersonalData = MyPersonalData(this)
        FirebaseApp.initializeApp(this)
        userid = myPersonalData.readSharedPref("userid").toString()

        signInButton = findViewById(R.id.signInButton)
        usernameErrorTv = findViewById(R.id.emailError)
        rememberMeCheckBox = findViewById(R.id.rememberMeCheckBox)
        username = findViewById(R.id.usernameEditText)
        password = findViewById(R.id.passwordEditText)
        passwordErrorTv = findViewById(R.id.paswwordError)
        eyeOpen = findViewById(R.id.eyeOn)
        eyeClose = findViewById(R.id.eyeOff)
        // Only fetchLocation uses this client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        checkForAppUpdates()
        guest_user()
        signInGoogle()
        set_lang_value()

        signInButton.setOnClickListener { submitUsernamePass() }
        findViewById<AppCompatButton>(R.id.testButton).setOnClickListener { testButton() }

        // Removing the transformation method shows the password as plain text; the icons swap so
        // the closed eye can mask it again.
        eyeOpen.setOnClickListener {
            password.transformationMethod = null
            eyeOpen.visibility = View.GONE
            eyeClose.visibility = View.VISIBLE
        }

        eyeClose.setOnClickListener {
            password.transformationMethod = PasswordTransformationMethod.getInstance()
            eyeOpen.visibility = View.VISIBLE
            eyeClose.visibility = View.GONE
        }

        findViewById<TextView>(R.id.signUpTextView).setOnClickListener {
            startActivity(Intent(this@SignInActivity, Register2_CreateAppAccount::class.java))
        }
    }

    /**
     * Checks the two fields separately, so both error labels can show at once. A non-empty
     * password must also pass isStrongPassword: "abc" shows the weak-password message, while
     * "Abc1!" clears it.
     */
    private fun submitUsernamePass() {
        val username = username.text.toString()
        val password = password.text.toString()
        if (username.isEmpty()) {
            usernameErrorTv.text = myPersonalData.langString("enter_your_username")
            usernameErrorTv.visibility = View.VISIBLE
        } else {
            usernameErrorTv.visibility = View.GONE
        }
        if (password.isEmpty()) {
            passwordErrorTv.text = myPersonalData.langString("enter_your_password")
            passwordErrorTv.visibility = View.VISIBLE
        } else {
            if (!isStrongPassword(password)) {
                passwordErrorTv.text = myPersonalData.langString("weak_password_message")
                passwordErrorTv.visibility = View.VISIBLE
            } else {
                passwordErrorTv.visibility = View.GONE
            }
        }

        // Repeats the same three conditions as the checks above, so an account is created only
        // when no error label was left visible.
        val hasError =
            username.isEmpty() || password.isEmpty() || !isStrongPassword(password)

        if (!hasError) {
            // The username is passed both as the identity and as the name, along with the typed
            // password and code 5.
            myPersonalData.createUserAccount(this@SignInActivity,"", username, 5, null, username, null, "", "", "", false, null, password, true)
        }
    }

    /**
     * Asks Play for update info and starts a flexible update flow only when an update is available
     * and that type is allowed. Request code 100 links this flow to onActivityResult. Failures,
     * whether from the task or thrown while setting it up, are only logged.
     */
    private fun checkForAppUpdates() {
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                Log.d("AppUpdate", "Update availability: ${appUpdateInfo.updateAvailability()}")
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        100
                    )
                }
            }.addOnFailureListener { exception ->
                Log.e("AppUpdate", "Failed to retrieve update info", exception)
            }
        } catch (e: Exception) {
            Log.e("AppUpdate", "Exception occurred while checking for updates", e)
        }
    }

    /**
     * Only request code 100 from the update flow is handled here, and both result branches only
     * write to the log.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("AppUpdate", "Update flow failed! Result code: $resultCode")
            } else {
                Log.d("AppUpdate", "Update flow failed or was canceled! Result code: $resultCode")
            }
        }
    }

    /**
     * Replaces the three button labels with strings looked up by key from myPersonalData.
     */
    fun set_lang_value() {
        findViewById<TextView>(R.id.googlebutton).text = myPersonalData.langString("sign_in_google")
        findViewById<TextView>(R.id.guest_user).text = myPersonalData.langString("guest_account")
        findViewById<TextView>(R.id.signinbtn).text = myPersonalData.langString("sign_in")
    }

    /**
     * String.matches must match the whole string, so each pattern is wrapped in ".*". A password
     * passes only if it has a digit, one of !@#$%^&*, and an uppercase letter. For example,
     * "Passw0rd" fails because it has no special character, while "Pass#0" passes. There is no
     * length rule.
     */
    private fun isStrongPassword(password: String): Boolean {
        return password.matches(Regex(".*\\d.*")) &&
                password.matches(Regex(".*[!@#\$%^&*].*")) &&
                password.matches(Regex(".*[A-Z].*"))
    }

    /**
     * Bundle.getBoolean returns false when the key is absent. So the true fallback applies only
     * when the intent has no extras at all; extras without "guestbutton" hide the button.
     */
    fun extras_data() {
        val bundle = intent?.extras
        guestbutton = bundle?.getBoolean("guestbutton") ?: true
    }

    fun guest_user() {
        if (guestbutton) {
            findViewById<AppCompatButton>(R.id.guest_user).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.guest_user).setOnClickListener {
                myPersonalData.let {
                    val deviceId = it.getDeviceId(this)
                    // The current time in milliseconds plus the device id gives each guest tap a
                    // distinct identity on the same device.
                    val uniqueIdentity = "ndl_guestuser_${System.currentTimeMillis()}_$deviceId"
                    it.createUserAccount(
                        this,
                        "",
                        uniqueIdentity,
                        0,
                        "Guest User",
                        "Guest User",
                        null,
                        "",
                        "",
                        "",
                        false
                    )
                }
            }
        } else {
            // Hides the guest button; no click listener is attached in this branch.
            findViewById<Button>(R.id.guest_user).visibility = View.GONE
        }
    }



    /**
     * Registers a result launcher, so this must run while the activity is being created, as it is
     * from onCreate; registering after the activity has started throws IllegalStateException.
     */
    fun signInGoogle() {
        google_signin = findViewById(R.id.googlebutton)

        val google_ResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.e("MIK", "result.code = ${result.resultCode}")
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                try {
                    // A null intent or result makes the !! throw, which the catch below turns into
                    // a log line only.
                    val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
                    if (signInResult!!.isSuccess) {
                        // A successful result without an account does nothing.
                        signInResult.signInAccount?.let { account -> firebaseAuthWithGoogle(account) }
                    } else {
                        Toast.makeText(
                            this,
                            "Google Sign In Failed. Try Again!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Log.d("MIK error", "Result code" + e.message)
                }
            } else {
                Log.d("MIK error", "Result code" + result.resultCode)
            }
        }

        // requestIdToken with the web client id is what gives account.idToken a value, and
        // firebaseAuthWithGoogle needs that token to build the Firebase credential.
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        firebaseAuth = FirebaseAuth.getInstance()

        google_signin.setOnClickListener {
            Log.d("MIK Logging", "Logging")
            google_ResultLauncher.launch(mGoogleSignInClient.signInIntent)
        }
    }

    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        // Reuses the phone number of the first entry in the stored "userdata" list. With no list,
        // phonenumber keeps whatever it already held, initially "".
        val userList = myPersonalData.getUserList("userdata")
        val storedUser = userList?.get(0)

        storedUser?.let { phonenumber = it.phoneNumber ?: "" }

        // Only the ID token is used; the access token argument is null.
        val credential: AuthCredential = GoogleAuthProvider.getCredential(account.idToken, null)
        // The local account is created only when Firebase sign-in succeeds; a failed task takes no
        // action.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(
                    "MIK email",
                    account.email + ".." + account.displayName
                )

                    // Code 1 with the Google email and display name. If either is null, toString
                    // turns it into the text "null", and likewise for photoUrl.
                    myPersonalData.createUserAccount(
                        this,
                        account.email.toString(),
                        account.email.toString(),
                        1,
                        account.displayName.toString(),
                        account.displayName.toString(),
                        null,
                        phonenumber,
                        userid,
                        account.photoUrl.toString(),
                        false
                    )

            }
        }
    }

    /**
     * Finishing after the start keeps this screen out of the back stack under LoginActivity.
     */
    fun testButton() {
        val intent = Intent(this@SignInActivity, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Shows the up arrow with an empty title; a tap on it arrives as android.R.id.home in
     * onOptionsItemSelected.
     */
    fun setToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task, so back leaves
     * the app.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    /**
     * The toolbar's up arrow just closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Asks for fine location only when it is not yet granted; the launcher's callback then calls
     * fetchLocation on a grant.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            fetchLocation()  // Permission is already granted
        }
    }

    /**
     * Checks the permission again, so a call without it returns silently. lastLocation can be null
     * when the device has no recent fix, and that case opens the location settings.
     */
    private fun fetchLocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        getAddress(location.latitude, location.longitude)
                    } else {
                        println("Location is null")
                        showLocationSettings()
                    }
                }
                .addOnFailureListener { exception ->
                    println("Failed to get location: ${exception.message}")
                }
        }
    }

    /**
     * Asks the Geocoder for at most one result and shows its first address line as a toast. This
     * call blocks, and here it runs from the location success listener on the main thread. An
     * empty result opens settings, while an IOException is only printed.
     */
    private fun getAddress(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0].getAddressLine(0)
                addresses[0].getFeatureName()
                Toast.makeText(this, address, Toast.LENGTH_SHORT).show()
                println("Address: $address")
            } else {
                println("No address found")
                showLocationSettings()
            }
        } catch (e: IOException) {
            println("Error getting address: ${e.message}")
        }
    }

    /**
     * Shows the toast, then opens the system screen for turning location services on.
     */
    private fun showLocationSettings() {
        Toast.makeText(this, "Location not available, please enable location services", Toast.LENGTH_SHORT).show()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }
}
