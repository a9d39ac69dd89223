/*
 * Runs the account-creation screen where a user picks a username and password. onCreate inflates
 * the view binding, builds MyPersonalData, attaches every click listener and only then sets the
 * content view. A sign-up tap runs create_username_pass, which clears old errors, requires the
 * privacy checkbox, checks the username and then the password, and shows localized messages from
 * MyPersonalData. It calls createUserAccount only when every check passes. The other listeners
 * switch password masking on and off, open SignInActivity, or show the privacy policy in a WebView
 * dialog.
 */
package national.digital.library.ndlapp.signin

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.RegisterAppaccountBinding
import national.digital.library.ndlapp.BaseActivity

class Register2_CreateAppAccount : BaseActivity() {
    private var _binding: RegisterAppaccountBinding? = null
    /**
     * Non-null view of the binding that throws if read before onCreate assigns _binding, so
     * listeners and validation must only run after inflation.
     */
    private val binding get() = _binding!!
    lateinit var myPersonalData: MyPersonalData

    var is_login = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RegisterAppaccountBinding.inflate(layoutInflater)
        // MyPersonalData is built with this activity and supplies the localized strings, the
        // constants map and the account-creation call used below.
        myPersonalData = MyPersonalData(this)

        set_data()

        binding.signUpButton.setOnClickListener{
            create_username_pass()
        }
        binding.signInTextView.setOnClickListener {
            val intent = Intent(this@Register2_CreateAppAccount, SignInActivity::class.java)
            startActivity(intent)
        }
        binding.eyeOn.setOnClickListener {
            // Clearing the transformation method shows the password as plain text; the two eye
            // icons swap so only the opposite toggle is visible.
            binding.passwordEditText.setTransformationMethod(null)
            binding.eyeOn.visibility = View.GONE
            binding.eyeOff.visibility = View.VISIBLE
        }
        binding.eyeOff.setOnClickListener{
            binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance())
            binding.eyeOn.visibility = View.VISIBLE
            binding.eyeOff.visibility = View.GONE
        }
        binding.privacyPolicyTextView.setOnClickListener {
            showPrivacyPolicyUrlPopup()
        }
        var root = binding.root
        // The content view is set last, after every listener has been attached to the
        // already-inflated binding views.
        setContentView(root)
    }


    fun setToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true) // shows the up arrow on the toolbar
        }

        supportActionBar?.apply {
            // A blank title leaves only the up arrow showing in the toolbar.
            title = ""
        }
    }


    fun create_username_pass(){
        val username=binding.usernameEditText.text.toString()
        val password=binding.passwordEditText.text.toString()

        // Both error labels are reset on every tap so that messages from an earlier attempt do not
        // linger.
        binding.emailError.visibility = View.GONE
        binding.passwordError.visibility = View.GONE
        binding.emailError.text = ""
        binding.passwordError.text = ""

        // If the privacy checkbox is not ticked, nothing is checked and no error label is shown;
        // only a toast appears.
        if (!binding.privacyCheckBox.isChecked) {
            Toast.makeText(this, "Please agree to the Privacy and Policy", Toast.LENGTH_SHORT).show()
            return
        }

        var thereis_error=false
        // Username rules form an else-if chain, so only the first failing rule is reported; e.g.
        // "ab 1" reports length, not spaces, while "1user" passes length and spaces but fails the
        // leading-digit rule.
        if(username.isEmpty()) {
            binding.emailError.text = myPersonalData.langString("enter_your_username")
            binding.emailError.visibility = View.VISIBLE
            thereis_error = true
        } else if (username.length < 5) {
            binding.emailError.text = myPersonalData.langString("invalid_username_message_length")
            binding.emailError.visibility = View.VISIBLE
            thereis_error = true
        } else if (username.contains(" ")) {
            binding.emailError.text = myPersonalData.langString("invalid_username_message_spaces")
            binding.emailError.visibility = View.VISIBLE
            thereis_error = true
        } else if (username.isNotEmpty() && username[0].isDigit()) {
            binding.emailError.text = myPersonalData.langString("invalid_username_message_start_digit")
            binding.emailError.visibility = View.VISIBLE
            thereis_error = true
        } else if (!username.matches(Regex("^[a-zA-Z0-9_]*$"))) {
            binding.emailError.text = myPersonalData.langString("invalid_username_message_characters")
            binding.emailError.visibility = View.VISIBLE
            thereis_error = true
        }

        // The password chain runs whatever the username result, so both error labels can show at
        // once.
        if(password.isEmpty()){
            binding.passwordError.text=myPersonalData.langString("enter_your_password")
            binding.passwordError.visibility = View.VISIBLE
        } else if (password.length < MIN_PASSWORD_LENGTH) {
            binding.passwordError.text = myPersonalData.langString("password_too_short")
            binding.passwordError.visibility = View.VISIBLE
            thereis_error = true
        } else if (!isStrongPassword(password)) {
            binding.passwordError.text = myPersonalData.langString("weak_password_message")
            binding.passwordError.visibility = View.VISIBLE
            thereis_error = true
        }
        else if(!thereis_error){
            // The username fills three argument positions and the password is passed last; the
            // other arguments are fixed values.
            myPersonalData.createUserAccount(this,"",username,5, username, username, null, "", "","", false, null, password);
        }
    }
    /**
     * Each regex must match the whole string, so the .* padding lets the required character sit
     * anywhere. "Passw0rd!" passes (0, !, P), while "password1!" fails for lack of an uppercase
     * letter. Only the eight listed symbols count as special.
     */
    private fun isStrongPassword(password: String): Boolean {
        // At least one digit, one special character, one uppercase letter
        return password.matches(Regex(".*\\d.*")) &&
                password.matches(Regex(".*[!@#\$%^&*].*")) &&
                password.matches(Regex(".*[A-Z].*"))
    }

    private fun showPrivacyPolicyUrlPopup() {
        // The URL comes from the "constants" map under "privacy_policy"; if the map or the key is
        // missing, an empty string is loaded.
        val constantsMap = myPersonalData.getMapList("constants")
        val privacyPolicyUrl = constantsMap?.get("privacy_policy") ?: ""

        val builder = android.app.AlertDialog.Builder(this)
        val webView = android.webkit.WebView(this)
        val progressBar = android.widget.ProgressBar(this)

        val layoutParams = android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = android.view.Gravity.CENTER
        }
        // The progress bar is placed centered inside the WebView itself and stays visible until
        // onPageFinished hides it.
        webView.addView(progressBar, layoutParams)

        progressBar.visibility = View.VISIBLE

        // Turn off the progress wheel once loading is finished
        webView.webViewClient = object : android.webkit.WebViewClient() {

            override fun onPageFinished(view: android.webkit.WebView?, url: String) {
                super.onPageFinished(view, url)
                progressBar.visibility = android.view.View.GONE
            }

            // Open links inside this WebView instead of an external browser
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return true
            }
        }
        // Load the privacy policy URL
        webView.loadUrl(privacyPolicyUrl)

        // Set up the AlertDialog
        builder.setView(webView)
            .setCancelable(true)
            .setPositiveButton("Close") { dialog, id ->
                // User clicked the Close button
                dialog.dismiss()
            }

        // A new dialog is built and shown on every call, so each tap on the privacy link opens its
        // own dialog.
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun set_data(){

    }

    fun set_login_account(){

    }

    fun set_create_account(){

    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)

        // Inflates main_menu as a context menu; Android calls this only for views registered for
        // context menus.
        menuInflater.inflate(R.menu.main_menu, menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            finish() // close this activity and return to the previous activity (if there is any)
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    companion object {
        /**
         * Length is checked before strength, so "Ab1!" gets the too-short message rather than the
         * weak-password one.
         */
        private const val MIN_PASSWORD_LENGTH = 8
    }
}
