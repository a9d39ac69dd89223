/*
 * Lets a user review and edit their stored profile, then send it to the server. onCreate reads the
 * cached user and the cached basic reference lists (genders, age groups, states, districts), binds
 * views, applies localized hints, fills the dropdowns, prefills fields from the cached user and
 * finally wires the submit button. Dropdown choices are held as numeric ids in the selcted_*
 * fields, which the submit handler checks and sends. A successful response replaces the cached
 * user list and opens a deep-link target or the home screen. common_data must fill the lists
 * before set_data builds adapters, and setDesign must bind views before set_lang_value and
 * set_data touch them.
 */
package national.digital.library.ui.profile

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import national.digital.library.HomeActivity
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.books.BookPreviewActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.DistrictModel
import national.digital.library.ndlapp.signin.UserModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : BaseActivity() {
    lateinit var myPersonalData: MyPersonalData
    /**
     * Assigned only when the "userdata" list is non-empty, so every reader checks
     * ::usermodel.isInitialized first.
     */
    lateinit var usermodel: UserModel
    lateinit var outlinedNameTextField: TextInputLayout
    lateinit var outlinedphoneTextField: TextInputLayout
    lateinit var outlinedSchoolNameTextField: TextInputLayout
    lateinit var userName: TextView
    lateinit var phoneNumber: TextView
    lateinit var gendertv: AutoCompleteTextView
    lateinit var agegrouptv: AutoCompleteTextView
    lateinit var statetv: AutoCompleteTextView
    lateinit var districttv: AutoCompleteTextView
    lateinit var agegroupInputLayout: TextInputLayout
    lateinit var genderInputLayout: TextInputLayout
    lateinit var stateInputLayout: TextInputLayout
    lateinit var districtInputLayout: TextInputLayout
    lateinit var udiseTextField: TextInputLayout
    lateinit var zipcodeTextField: TextInputLayout
    /**
     * The lists that the adapters read start empty, so the dropdowns can be built even when basic
     * data is absent.
     */
    var age_groups: Array<String> = emptyArray()
    /**
     * The gender dropdown lists these in order, and the code treats list position p as gender id p
     * + 1.
     */
    private var genders_array: MutableList<String> = ArrayList()
    lateinit var states_array: Array<String>
    /**
     * Built with associate, which keeps the source order, so the state dropdown follows the data
     * order; if two states share an id, the later one wins.
     */
    var statesMap: Map<Int, String> = emptyMap()
    /**
     * Kept whole, with each district's stateid, so set_district_data can filter it per state.
     */
    var district_data: ArrayList<DistrictModel> = ArrayList()
    lateinit var district_array: Array<String>
    var districtsMap: Map<Int, String> = emptyMap()
    lateinit var textschoolNametv: TextInputEditText
    lateinit var textPersonNametv: TextInputEditText
    lateinit var phonetv: TextInputEditText
    lateinit var zipcodetv: TextInputEditText
    lateinit var udisetv: TextInputEditText
    lateinit var submitbuttonText: TextView
    lateinit var submitbutton: RelativeLayout
    lateinit var testbutton: Button
    lateinit var testnametv: TextView
    lateinit var testnametv2: TextView
    /**
     * In these four ids, 0 means nothing chosen; submit rejects 0 only for state and district,
     * while gender and age group are checked by their text.
     */
    var selcted_agegroupid: Int = 0
    var selcted_genderid: Int = 0
    var selcted_stateid: Int = 0
    var selected_districtid: Int = 0
    /**
     * Read from the launching intent; changes what the back button does.
     */
    var isComeFromLogin: Boolean = false

    /**
     * The call order below is required: the lists and views must exist before hints, adapters and
     * saved values are applied, and the submit listener comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.register_4_edit_profile)
        setToolbar()
        myPersonalData = MyPersonalData(this)

        isComeFromLogin = intent.getBooleanExtra("isComeFromLogin", false)

        // With no stored user, usermodel stays uninitialized and the form opens empty.
        val user_data = myPersonalData.getUserList("userdata")

        if (user_data != null && user_data.isNotEmpty()) {
            usermodel = user_data[0]
        }
        common_data()
        setDesign()
        set_lang_value()
        set_data()
        submitprofile()
    }

    /**
     * Coming from login, finishAffinity closes this screen and the activities beneath it in the
     * task, so back does not return to the sign-in flow.
     */
    override fun onBackPressed() {
        if (isComeFromLogin) {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Turns the cached basic model into the arrays and id-to-name maps that the dropdowns use; a
     * missing sub-list becomes an empty one, and an exception part way leaves earlier fields
     * assigned and the rest at their defaults.
     */
    fun common_data() {
        try {
            val basicModel = myPersonalData.getBasicModel("basicdata")
            if (basicModel != null) {
                genders_array = basicModel.genders_data?.map { it.gender }?.toMutableList() ?: mutableListOf()
                age_groups = basicModel.agegroup_data?.map { it.agegroup }?.toTypedArray() ?: emptyArray()
                states_array = basicModel.states_data?.map { it.statename }?.toTypedArray() ?: emptyArray()
                statesMap = basicModel.states_data?.associate { it._id to it.statename } ?: emptyMap()
                district_data = basicModel.districts_data ?: ArrayList()
                // districtsMap is the unfiltered map that the district dropdown shows until a
                // state is picked.
                district_array = district_data.map { it.districtname }.toTypedArray()
                districtsMap = district_data.associate { it._id to it.districtname }

            } else {

                Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Binds the text fields, their layouts and the submit controls; the dropdown views are bound
     * later, each by its own set_*_data method.
     */
    fun setDesign() {
        outlinedphoneTextField = findViewById(R.id.outlinedphoneTextField)
        outlinedNameTextField = findViewById(R.id.outlinedNameTextField)
        userName = findViewById(R.id.userNameTextView)
        phoneNumber = findViewById(R.id.phoneNumberTextView)
        outlinedSchoolNameTextField = findViewById(R.id.outlinedschoolnameTextField)
        agegroupInputLayout = findViewById(R.id.agegroupInputLayout)
        genderInputLayout = findViewById(R.id.genderInputLayout)
        stateInputLayout = findViewById(R.id.stateInputLayout)
        districtInputLayout = findViewById(R.id.districtInputLayout)
        udiseTextField = findViewById(R.id.udiseTextField)
        zipcodeTextField = findViewById(R.id.zipcodeTextField)
        textPersonNametv = findViewById(R.id.nametv)
        textschoolNametv = findViewById(R.id.schoolnametv)
        phonetv = findViewById(R.id.phonetv)
        zipcodetv = findViewById(R.id.zipcodetv)
        udisetv = findViewById(R.id.udisetv)
        submitbutton = findViewById(R.id.submitbutton)
        submitbuttonText = findViewById(R.id.signinbtn)

    }

    /**
     * The three optional-field hints are replaced only when a non-empty translation exists, so
     * otherwise the layout's own hint stays.
     */
    fun set_lang_value() {
        myPersonalData.setlangString("submit", submitbuttonText)
        outlinedNameTextField.hint = myPersonalData.langString("name")
        genderInputLayout.hint = myPersonalData.langString("gender")
        if (myPersonalData.langString("phone_number_optional") != "") {
            outlinedphoneTextField.hint = myPersonalData.langString("phone_number_optional")
        }
        agegroupInputLayout.hint = myPersonalData.langString("agegroup")
        stateInputLayout.hint = myPersonalData.langString("state")
        districtInputLayout.hint = myPersonalData.langString("district")
        if (myPersonalData.langString("school_udise_optional") != "") {
            udiseTextField.hint = myPersonalData.langString("school_udise_optional")
        }
        if (myPersonalData.langString("school_name_optional") != "") {
            outlinedSchoolNameTextField.hint = myPersonalData.langString("school_name_optional")
        }

    }

    /**
     * The dropdown binders must run before show_saved_data, because it writes into gendertv,
     * agegrouptv, statetv and districttv, which are lateinit and assigned only inside those
     * binders. Calling set_district_data with no state lists every district.
     */
    fun set_data() {
        set_gender_data()
        set_age_group_data()
        set_state_data()
        set_district_data()
        show_saved_data()
    }

    /**
     * Prefills the form from the cached user and sets the selection ids from it, so an unchanged
     * form submits the saved choices.
     */
    fun show_saved_data() {

        if (::usermodel.isInitialized) {
            textPersonNametv.setText(usermodel.name?:"")
            userName.text = usermodel.name?:usermodel.username
            phoneNumber.text = usermodel.phoneNumber
            textschoolNametv.setText(usermodel.schoolName?:"")
            phonetv.setText(usermodel.phoneNumber)
            // The watcher is added after setText, so the prefilled value raises no error; the
            // error appears only when the user later clears the field.
            show_error_ifneeded(outlinedphoneTextField, phonetv, getString(R.string.write_your_phone_number))
            udisetv.setText(usermodel.udise)
            val userphoto = findViewById<ImageView>(R.id.userphoto)
            userphoto.setBackgroundResource(R.drawable.user1)
            if (usermodel.photo != null) {
                Glide.with(this)
                    .load(usermodel.photo)
                    .placeholder(R.drawable.user1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(userphoto)
            }
            zipcodetv.setText(usermodel.zipCode)
            show_error_ifneeded(zipcodeTextField, zipcodetv, getString(R.string.write_your_zipcode))
            selcted_genderid = usermodel.genderId
            if (selcted_genderid > 0) {
                // Ids are 1-based against the list, e.g. genderId 2 shows genders_array[1]; an id
                // past the end shows "". Passing false stops the text from filtering and opening
                // the dropdown.
                gendertv.setText(genders_array.getOrElse(selcted_genderid - 1) { "" }, false) // Sets text and prevents dropdown
            }
            selcted_agegroupid = usermodel.ageGroupId
            if (selcted_agegroupid > 0) {
                agegrouptv.setText(age_groups.getOrElse(selcted_agegroupid - 1) { "" }, false) // Sets text and prevents dropdown
            }
            selcted_stateid = usermodel.stateId
            if (selcted_stateid > 0) {
                // Looked up by id in the full map; an id absent from the map leaves the field
                // blank while selcted_stateid keeps that id.
                statetv.setText(statesMap[selcted_stateid], false)
            }
            // The district field stays hidden until there is a saved district or a state is
            // picked.
            districtInputLayout.visibility = View.GONE
            selected_districtid = usermodel.districtId
            if (selected_districtid > 0) {
                // At this point the district adapter holds all districts, not just those of the
                // saved state, and stays so until the user picks a state.
                districttv.setText(districtsMap[selected_districtid], false)
                districtInputLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds a watcher that sets errormsg on the layout whenever the field becomes empty and clears
     * it once text returns; each call adds another watcher, and show_saved_data calls it once per
     * field.
     */
    fun show_error_ifneeded(inputItem: TextInputLayout, itemedittext: TextInputEditText, errormsg: String) {
        itemedittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    inputItem.error = errormsg
                } else {
                    inputItem.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed for this implementation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not needed for this implementation
            }
        })
    }

    /**
     * Fills the state dropdown from statesMap and, on a pick, maps the chosen name back to its id,
     * then rebuilds the district list for that state.
     */
    fun set_state_data() {
        statetv = findViewById(R.id.state_dropdown)

        val stateNames = statesMap.values.toTypedArray()
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stateNames)

        statetv.setAdapter(adapter)

        statetv.setOnItemClickListener { parent, view, position, id ->
            val item = adapter.getItem(position) as String
            // Reverse lookup by name; if two states share a name, the first entry's id is used.
            val newstateid = statesMap.entries.find { it.value == item }?.key

            if (newstateid != null) {

                // Choosing a different state clears the district, e.g. moving from state 5 to
                // state 7 blanks the district text and sets the id to 0; picking the same state
                // again keeps the district.
                if (newstateid != selcted_stateid) {
                    districttv.setText("")
                    selected_districtid = 0
                }

                selcted_stateid = newstateid
                set_district_data(newstateid)
                districtInputLayout.visibility = View.VISIBLE
                stateInputLayout.error = null
            } else {
                districtInputLayout.visibility = View.GONE
            }

        }
    }

    /**
     * Rebinds districttv and replaces its adapter and click listener on every call, so only the
     * latest filtered list is active; a selectedStateId of 0 or less uses every district.
     */
    fun set_district_data(selectedStateId: Int = 0) {
        districttv = findViewById(R.id.district_dropdown)

        val filtereddistrictsMap: Map<Int, String> = if (selectedStateId > 0) {
            val filtereddistrictsData = district_data.filter { it.stateid == selectedStateId }
            filtereddistrictsData.associate { it._id to it.districtname }
        } else {
            districtsMap
        }

        val districtNames = filtereddistrictsMap.values.toTypedArray()
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, districtNames)

        districttv.setAdapter(adapter)

        districttv.setOnItemClickListener { parent, view, position, id ->
            val item = adapter.getItem(position) as String
            // Resolves the name against the filtered map that this listener captured, so the id
            // always belongs to the list shown.
            val newdistrictid = filtereddistrictsMap.entries.find { it.value == item }?.key

            if (newdistrictid != null) {
                selected_districtid = newdistrictid
                districtInputLayout.error = null
            }

        }
    }

    /**
     * Selection gives gender id = position + 1, e.g. the third item gives 3, which relies on the
     * adapter listing genders_array in its stored order.
     */
    fun set_gender_data() {
        gendertv = findViewById(R.id.filled_exposed_dropdown)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, genders_array)

        gendertv.setAdapter(adapter)

        gendertv.setOnItemClickListener { parent, view, position, id ->
            selcted_genderid = position + 1
            genderInputLayout.error = null
        }
    }

    fun set_age_group_data() {
        agegrouptv = findViewById(R.id.agegroup_dropdown)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, age_groups)

        agegrouptv.setAdapter(adapter)

        // Same 1-based mapping as gender: position 0 becomes age group id 1.
        agegrouptv.setOnItemClickListener { parent, view, position, id ->
            selcted_agegroupid = position + 1
            agegroupInputLayout.error = null
        }
    }

    /**
     * Each click runs the checks in order and shows only the first failure on its layout; only
     * when every check passes is the request sent.
     */
    fun submitprofile() {
        submitbutton.setOnClickListener {
            if (textPersonNametv.text.toString() == "") {
                outlinedNameTextField.error = myPersonalData.langString("write_your_name")
            } else if (gendertv.text.toString() == "") {
                genderInputLayout.error = myPersonalData.langString("choose_your_gender")
            } else if (phonetv.text.toString().length > 0 && phonetv.text!!.length != 10) {
                outlinedphoneTextField.error = getString(R.string.write_your_phone_number)
            } else if (agegrouptv.text.toString() == "") {
                agegroupInputLayout.error = myPersonalData.langString("choose_your_age_group")
            } else if (selcted_stateid == 0) {
                stateInputLayout.error = myPersonalData.langString("choose_your_state")
            } else if (selected_districtid == 0) {
                districtInputLayout.error = myPersonalData.langString("choose_your_district")
            } else if (zipcodetv.text.toString() == "" || zipcodetv.text!!.length != 6) {
                zipcodeTextField.error = "Write your Pin Code"
            } else {
                // When no connection is reported, the click does nothing further.
                if (myPersonalData.isInternetAvailable()) {
                    val progressDialog = ProgressDialog(this)
                    progressDialog.setMessage("Updating profile...")
                    progressDialog.setCancelable(false)
                    progressDialog.show()

                    // Email and photo are not editable here; they are copied from the cached user,
                    // or null if none was cached.
                    val userAccountRequest = MyPersonalData.UserAccountRequest(
                        userid = myPersonalData.readSharedPref("userid").toString(),
                        email = if (::usermodel.isInitialized) usermodel.email else null,
                        name = textPersonNametv.text.toString(),
                        photo = if (::usermodel.isInitialized) usermodel.photo else null,
                        genderid = selcted_genderid,
                        agegroupid = selcted_agegroupid,
                        phonenumber = phonetv.text.toString(),
                        stateid = selcted_stateid,
                        districtid = selected_districtid,
                        zipcode = zipcodetv.text.toString(),
                        udise = udisetv.text.toString(),
                        school_name = textschoolNametv.text.toString()
                    )

                    val jsonRequestBody = "Request Body: ${Gson().toJson(userAccountRequest)}"
                    println(jsonRequestBody)
                    val apiService = RetrofitClient.create(this)
                    val call = apiService.editUserData(userAccountRequest)

                    // Runs asynchronously; both callbacks dismiss the non-cancelable dialog, so
                    // the screen is released whichever way the call ends.
                    call.enqueue(object : Callback<List<UserModel>> {
                        override fun onResponse(call: Call<List<UserModel>>, response: Response<List<UserModel>>) {
                            progressDialog.dismiss() // Hide the dialog
                            if (response.isSuccessful) {
                                val userData = response.body()
                                // Only a successful response with a non-empty list counts as an
                                // update; any other outcome just leaves the form open.
                                if (userData != null && userData.size > 0) {
                                    // The returned list replaces the cached "userdata", and the
                                    // home section cache is stored as an empty list.
                                    myPersonalData.storeBoolSharedPref("logout", false)
                                    myPersonalData.saveUserList("userdata", userData)
                                    myPersonalData.saveHomeDataSectionList("homedatasection", emptyList())
                                    Toast.makeText(this@EditProfileActivity, "Data Updated!", Toast.LENGTH_SHORT).show()
                                    // A pending deep link decides the next screen: an event id
                                    // opens BooksActivity; otherwise BookPreviewActivity opens,
                                    // with a missing or non-numeric book position or id sent as 0.
                                    val isComeFromaLink = myPersonalData.readBoolPref("isComeFromLink")

                                    if (isComeFromaLink == true) {
                                        val deepLinkBookPos = myPersonalData.readSharedPref("deepLinkBookPos")?.toIntOrNull()
                                        val deepLinkTypetitle = myPersonalData.readSharedPref("deepLinkTypeTitle")
                                        val deepLinkTitleLangKey = myPersonalData.readSharedPref("deepLinkTitleLangKey")
                                        val deepLinkBookId = myPersonalData.readSharedPref("deepLinkBookId")?.toIntOrNull()
                                        val deepLinkEventId = myPersonalData.readSharedPref("deepLinkEventId")?.toIntOrNull()

                                        if (deepLinkEventId != null) {
                                            val intent = Intent(applicationContext, BooksActivity::class.java)
                                            intent.putExtra("eventId", deepLinkEventId)
                                            startActivity(intent)
                                            finish()
                                        } else {
                                            val intent = Intent(applicationContext, BookPreviewActivity::class.java)
                                            intent.putExtra("bookpos", deepLinkBookPos ?: 0)
                                            intent.putExtra("type_title", deepLinkTypetitle)
                                            intent.putExtra("title_lang_key", deepLinkTitleLangKey)
                                            intent.putExtra("bookid", deepLinkBookId ?: 0)
                                            startActivity(intent)
                                            finish()
                                        }
                                    } else {
                                        // Without a deep link, home opens on the profile tab;
                                        // finish() keeps this edit screen out of the back stack in
                                        // every branch.
                                        val intent = Intent(applicationContext, HomeActivity::class.java)
                                        intent.putExtra("navigateTo", "ProfileFragment")
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            }
                        }

                        // Nothing is shown on failure; the inputs remain so the user can submit
                        // again.
                        override fun onFailure(call: Call<List<UserModel>>, t: Throwable) {
                            progressDialog.dismiss() // Hide the dialog
                        }
                    })
                }
            }
        }

    }

    /**
     * Shows the toolbar with an up arrow and an empty title.
     */
    fun setToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    /**
     * Adds the main_menu items to any context menu built for this activity.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up only finishes this screen, unlike back, which also closes the screens beneath it
            // when isComeFromLogin is set.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
