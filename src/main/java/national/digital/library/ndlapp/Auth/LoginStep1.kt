/*
 * Collects a user's name, date of birth, gender and whichever of mobile number or email the
 * launching intent lacked, checks them, asks the server to verify the typed contact, and on
 * success passes everything on to LoginStep2. onCreate reads the intent extras before
 * initializeContactEt, which uses them to decide what the single contact field asks for. Text
 * watchers, the date picker and the gender dropdown write into the activity's fields, and
 * validateInputs reads them when Next is tapped. verifyUser calls navigateToNextScreen only when
 * the response carries status_code 200, and Back and Previous both return to LoginActivity and
 * close this screen.
 */
package national.digital.library.ndlapp.Auth

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.ActivityLoginStep1Binding
import national.digital.library.ndlapp.Auth.model.SendOtpResponse
import national.digital.library.ndlapp.Auth.model.VerifyUserRequest
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.ApiInterface
import national.digital.library.ndlapp.retrofit.RetrofitClient

class LoginStep1 : BaseActivity() {
    private lateinit var binding: ActivityLoginStep1Binding
    /**
     * Set to the tapped dropdown position plus one, so the first gender listed is 1; it stays 0
     * until a choice is made, though validation checks the dropdown text rather than this value.
     */
    private var selectedGenderId = 0
    /**
     * 0 means no date picked yet or an age under 3; determineAgeGroup sets 1 to 4 otherwise, and
     * validateInputs rejects 0.
     */
    private var selectedAgeGroupId: Int = 0
    private var gendersArray: MutableList<String> = ArrayList()
    private lateinit var genderDropdown: AutoCompleteTextView
    private lateinit var myPersonalData: MyPersonalData
    /**
     * yyyy-MM-dd form of the chosen birth date, forwarded to LoginStep2; null until a date is
     * picked.
     */
    var selectedDOB : String? = null
    /**
     * One of email and phoneNumber comes from the intent; the other is filled from the contact
     * field by the watcher set up in initializeContactEt.
     */
    var email: String? = null
    var phoneNumber: String? = null
    var account_type: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        myPersonalData = MyPersonalData(this)
        email = intent.getStringExtra("email")
        phoneNumber = intent.getStringExtra("phone")
        // Defaults to 0 when the extra is absent.
        account_type = intent.getIntExtra("account_type",0)
        initializeGenderDropdown()
        initializeContactEt()
        setListeners()
    }
    // Initialize contact input with whichever of email/phone is still missing
    private fun initializeContactEt() {
        // With an email already known the field asks for a number; with only a phone known it asks
        // for an email; with neither, the layout's defaults stay and no watcher is attached, so
        // typing updates neither field.
        try {
            if (!email.isNullOrEmpty()) {
                binding.etContact.hint = "Enter Your Mobile Number"
                binding.contactLabel.text = "Mobile Number"
                // Caps typing at 10 characters, the exact length validateInputs requires for a
                // mobile number.
                binding.etContact.filters = arrayOf(InputFilter.LengthFilter(10))
                binding.contactImg.setImageResource(R.drawable.phone_icon)
                binding.etContact.inputType = InputType.TYPE_CLASS_NUMBER
                binding.etContact.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Copied on every keystroke so navigateToNextScreen forwards the final
                        // text.
                        phoneNumber = s.toString()
                    }
                })
            } else if (!phoneNumber.isNullOrEmpty()) {
                binding.etContact.hint = "Enter Your Email"
                binding.contactLabel.text = "Email"
                binding.contactImg.setImageResource(R.drawable.emai_icon)
                binding.etContact.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        email = s.toString()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Initialize gender dropdown
    private fun initializeGenderDropdown() {
        try {
            // Gender names come from the locally stored basic data; a null genders_data gives an
            // empty dropdown rather than an error.
            var basicdata = myPersonalData.getBasicModel("basicdata")
            if (basicdata != null) {
                val gendersList: Array<String> = basicdata.genders_data?.map { it.gender }?.toTypedArray() ?: emptyArray()
                gendersArray = gendersList.toMutableList()
                genderDropdown = binding.filledExposedDropdown
                val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gendersArray)
                genderDropdown.setAdapter(adapter)

                genderDropdown.setOnItemClickListener { _, _, position, _ ->
                    selectedGenderId = position + 1
                    binding.genderInputLayout.error = null
                }
            } else {
                Toast.makeText(this, "Failed to load gender data", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Set click listeners for buttons and date picker
    private fun setListeners() {
        binding.btnNext.setOnClickListener {
            // verifyUser runs only after every field passes; validateInputs shows its own popup
            // when a field fails.
            if (validateInputs()) {

                verifyUser()
            }
        }

        binding.btnPrevious.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }

        binding.etdob.setOnClickListener {
            showDatePicker()
        }
    }


    private fun verifyUser() {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        // The contact text is sent whether it holds an email or a mobile number; this local
        // shadows the email field, which is left unchanged.
        var email=  binding.etContact.text.toString()
        val request = VerifyUserRequest(email)
        var lang = myPersonalData.readSharedPref("selected_lang")
        val apiService: ApiInterface = RetrofitClient.create(this)
        // lang!! throws a NullPointerException if nothing is stored under selected_lang.
        apiService.verifyUser(lang!!,request).enqueue(object : retrofit2.Callback<SendOtpResponse> {
            override fun onResponse(call: retrofit2.Call<SendOtpResponse>, response: retrofit2.Response<SendOtpResponse>) {
                // Any non-2xx response, null body or status_code other than 200 falls through to
                // the popup below; for a non-2xx response body() is null, so the fallback text is
                // shown.
                if (response.isSuccessful) {
                    val otpResponse = response.body()
                    if (otpResponse != null) {

                        if (otpResponse.status_code == 200) {
                            progressDialog.dismiss()
                            navigateToNextScreen()
                            return
                        }

                    }
                }
                progressDialog.dismiss()

                showPopup(response.body()?.message ?: "Something went wrong")
            }

            // Transport failures such as a lost connection end here and show a toast instead of
            // the popup.
            override fun onFailure(call: retrofit2.Call<SendOtpResponse>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(this@LoginStep1, "Network error: ${t.localizedMessage}", Toast.LENGTH_SHORT).show()
            }
        })
    }
    /**
     * Same as the Previous button: the login screen is reopened and this one finished, so it does
     * not stay on the back stack.
     */
    override fun onBackPressed() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }


    private fun validateInputs(): Boolean {
        val name = binding.etName.text.toString()
        val dob = binding.etdob.text.toString()
        val selectedGender = binding.filledExposedDropdown.text.toString()
        val contact = binding.etContact.text.toString()
        // Checks run in this order and stop at the first failure, so each tap shows at most one
        // popup.
        if (name.isEmpty()) {
            showPopup("Please enter your name")
            return false
        }
        if (dob.isEmpty()) {
            showPopup("Please select your date of birth")
            return false
        }
        // A date was picked but gave an age under 3, so determineAgeGroup left the id at 0.
        if (selectedAgeGroupId == 0) {
            showPopup("Age cannot be less than 3 years. Please select a valid date of birth.")
            return false
        }
        if (selectedGender.isEmpty()) {
            showPopup("Please select your gender")
            return false
        }
        if (contact.isEmpty()) {
            // The message names what the field asks for: a known email means the field wants a
            // mobile number.
            if (!email.isNullOrEmpty()) {
                showPopup("Please enter your mobile number")
            } else {
                showPopup("Please enter your email")
            }
            return false
        }

        // Any letter, or any input in a field that asks for an email (a mobile number arrived and
        // no email), routes the contact to the email check. Digits only route it to the phone check.
        if (isEmail(contact) || (intent.getStringExtra("email").isNullOrEmpty() && !phoneNumber.isNullOrEmpty())) {
            if (!Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
                showPopup("Please enter a valid email address")
                return false
            }
        } else if (isPhone(contact)) {
            // Both must hold: Patterns.PHONE accepts the text and its length is exactly 10, so
            // 9876543210 passes and 98765 fails.
            if (!(Patterns.PHONE.matcher(contact).matches() && contact.length == 10)) {
                showPopup("Please enter a valid mobile number")
                return false
            }
        }
        return true
    }

    /**
     * Helper function to check if the string contains any letter.
     */
    private fun isEmail(input: String): Boolean {
        return input.any { it.isLetter() }
    }

    /**
     * Helper function to check if the string contains only digits.
     */
    private fun isPhone(input: String): Boolean {
        return input.all { it.isDigit() }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val maxYear = calendar.get(Calendar.YEAR)
        // The picker opens on today's date, and the maxDate set below stops any future date from
        // being chosen.
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.CustomDatePicker, { _, year, month, dayOfMonth ->
                handleDateSelection(year, month, dayOfMonth)
            }, maxYear, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Dialog buttons exist only once the dialog is shown, so their colours are set in the show
        // listener.
        datePickerDialog.setOnShowListener {
            val positiveButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.orange))
            val canceButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            canceButton.setTextColor(Color.BLACK)
        }
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Handles the date selection from the DatePickerDialog.
     */
    private fun handleDateSelection(year: Int, month: Int, dayOfMonth: Int) {
        // Calendar.getInstance keeps the current time of day; only year, month and day are
        // replaced.
        val selectedDate = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }
        // The display uses dd/MM/yyyy and selectedDOB uses yyyy-MM-dd. 5 March 2010 shows
        // "05/03/2010" and is sent as "2010-03-05". Month is 0-based in both the picker and
        // Calendar.set. selectedDOB is for the server, so it is written in ASCII digits whatever
        // the device locale.
        val selectedDateString = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(selectedDate.time)
        binding.etdob.setText(selectedDateString)
        selectedDOB = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate.time)
        determineAgeGroup(selectedDate)
    }

    /**
     * Determines the age group based on the selected date and sets the selectedAgeGroupId.
     */
    private fun determineAgeGroup(selectedDate: Calendar) {
        val currentDate = Calendar.getInstance()
        // The year difference is reduced by one if this year's month and day have not reached the
        // birth month and day. Born 2014 on 20 July and today being 2024 on 30 May gives 10 − 1 = 9.
        var age = currentDate.get(Calendar.YEAR) - selectedDate.get(Calendar.YEAR)
        if (currentDate.get(Calendar.MONTH) * 100 + currentDate.get(Calendar.DAY_OF_MONTH) <
            selectedDate.get(Calendar.MONTH) * 100 + selectedDate.get(Calendar.DAY_OF_MONTH)) {
            age--
        }
        // The popup appears as soon as the date is picked, but the date stays in the field, and
        // validateInputs repeats the message on Next.
        if (age < 3) {
            selectedAgeGroupId = 0
            showPopup("Age cannot be less than 3 years. Please select a valid date of birth.")
        } else {
            // when takes the first matching range, so the shared bounds fall to the lower group: 8
            // gives 1, 9 and 11 give 2, 12 and 14 give 3, and 15 or more reaches else and gives 4.
            selectedAgeGroupId = when (age) {
                in 3..8 -> 1
                in 8..11 -> 2
                in 11..14 -> 3
                else -> if (age >= 14) 4 else 0
            }
        }
    }


    internal fun navigateToNextScreen() {
        // The activity is not finished here, so going back from LoginStep2 returns to this
        // filled-in form.
        val intent = Intent(this, LoginStep2::class.java)
        intent.putExtra("email", email)
        intent.putExtra("phone", phoneNumber)
        intent.putExtra("name", binding.etName.text.toString())
        intent.putExtra("selectedDate", selectedDOB)
        intent.putExtra("ageGroupId", selectedAgeGroupId)
        intent.putExtra("account_type", account_type)
        intent.putExtra("genderId", selectedGenderId)
        startActivity(intent)
    }
    /**
     * Each call builds and shows a new dialog, so two calls in a row leave two popups open.
     */
    internal fun showPopup(message: String) {
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent; the dialog is created before the message is filled in so the
        // OK listener can dismiss it.
        val popupView = inflater.inflate(R.layout.custom_pop_up, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(popupView)

        val dialog = builder.create()
        popupView.findViewById<TextView>(R.id.popup_message).text = message
        popupView.findViewById<Button>(R.id.popup_ok_button).setOnClickListener {
            dialog.dismiss()
        }
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
}
