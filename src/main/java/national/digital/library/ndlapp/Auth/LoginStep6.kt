/*
 * This screen collects the state, district and pincode in a multi-step sign-up, keeping every
 * value received from the previous screen and forwarding all of it to LoginStep7. onCreate first
 * copies the incoming extras and loads state and district lists from the stored basic data, then
 * builds the two dropdowns. Picking a state narrows the district dropdown to that state's
 * districts, and picking a different state clears the district. A permission-gated location lookup
 * can also preselect the state by matching the geocoded region name. selcted_stateid and
 * selected_districtid hold the picks, with 0 meaning none, and the Next button reads them.
 */
package national.digital.library.ndlapp.Auth

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import java.io.IOException
import java.util.Locale

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.ActivityLoginStep6Binding
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.signin.DistrictModel

class LoginStep6 : BaseActivity() {
    private lateinit var binding: ActivityLoginStep6Binding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var selectedReadingPreferenceId: Int? = null
    var selectedGenreIds: ArrayList<Int>? = null
    var selectedLanguageIds: ArrayList<Int>? = null
    var mentorName: String? = null
    private var selectedMentorId: Int? = null
    var selectedDate: String? = null
    var name: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    private var selectedAgeGroupId: Int? = null
    var account_type: Int? = null
    private var selectedGenderId: Int? = null
    /**
     * Zero means no district has been picked. Both ids are set from dropdown picks or the location
     * lookup and are checked before moving on.
     */
    var selected_districtid = 0
    var selcted_stateid = 0
    // Empty until get_data fills them, so the dropdowns can be built even when basic data is absent.
    var statesMap: Map<Int, String> = emptyMap()
    lateinit var districtsMap: Map<Int, String>
    /**
     * The full district list for all states. set_district_data filters it by stateid on each call,
     * so it must be loaded before any dropdown is built.
     */
    var district_data: ArrayList<DistrictModel> = ArrayList()
    lateinit var myPersonalData: MyPersonalData
    lateinit var states_array: Array<String>
    lateinit var district_array: Array<String>
    lateinit var districttv: AutoCompleteTextView
    lateinit var statetv: AutoCompleteTextView

    /**
     * Must be registered as a field so it exists before the activity starts.
     * checkLocationPermission launches it, and the callback runs once the user answers the system
     * prompt.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            binding.tvUseLocation.visibility = View.GONE
            fetchLocation()
        } else {
            // After a denial, a false rationale flag means the system will not show the prompt
            // again, so the app's settings page is opened instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                binding.tvUseLocation.visibility = View.VISIBLE
                showLocationSettings() // Permission denied with "Don't ask again" option
            } else {
                binding.tvUseLocation.visibility = View.VISIBLE
                println("Permission was denied, cannot fetch location.")
            }
            binding.tvUseLocation.visibility = View.VISIBLE
            println("Permission was denied, cannot fetch location.")
        }
    }


    /**
     * Order matters: extras and stored lists are loaded before the dropdowns are built, and
     * set_state_data and set_district_data assign statetv and districttv, which the asynchronous
     * location callback later uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginStep6Binding.inflate(layoutInflater)
        setContentView(binding.root)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        myPersonalData = MyPersonalData(this)
        setData()
        get_data()
        checkLocationPermission()
        set_state_data()
        set_district_data()
        setListener()
    }

    private fun setListener() {
        // Goes back through the dispatcher and also finishes this activity so it does not stay on
        // the stack.
        binding.btnPrevious.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }

        binding.tvUseLocation.setOnClickListener {
            checkLocationPermission()
        }

        binding.btnNext.setOnClickListener {
            // Checks run in a fixed order (state, then district, then pincode), and only the first
            // failing one shows a popup.
            if (selcted_stateid == 0) {
                showPopup("Please select a state name")
            } else if (selected_districtid == 0) {
                showPopup("Please select a district name")
            } else {
                val enteredPincode = binding.etPincode.text.toString().trim()
                if (!isValidPincode(enteredPincode)) {
                    showPopup("Please enter a valid pincode")
                } else {
                    val intent = Intent(this, LoginStep7::class.java)
                    intent.putExtra("email", email)
                    intent.putExtra("name", name)
                    intent.putExtra("ageGroupId", selectedAgeGroupId)
                    intent.putExtra("mentorId", selectedMentorId)
                    intent.putExtra("readingPreferenceId", selectedReadingPreferenceId)
                    intent.putExtra("mentorName", mentorName)
                    intent.putExtra("selectedDate", selectedDate)
                    intent.putExtra("genderId", selectedGenderId)
                    intent.putExtra("selected_genres", selectedGenreIds)
                    intent.putExtra("selected_languages", selectedLanguageIds)
                    intent.putExtra("account_type", account_type)
                    intent.putExtra("stateId", selcted_stateid)
                    intent.putExtra("districtId", selected_districtid)
                    intent.putExtra("phone", phoneNumber)
                    intent.putExtra("pincode", binding.etPincode.text.toString().trim())

                    startActivity(intent)
                }
            }
        }
    }

    /**
     * getIntExtra defaults to 0, so a missing id arrives as 0 rather than null. Missing genre or
     * language lists become empty lists, so LoginStep7 receives non-null lists.
     */
    private fun setData() {
        email = intent.getStringExtra("email")
        name = intent.getStringExtra("name")
        phoneNumber = intent.getStringExtra("phone")
        selectedDate = intent.getStringExtra("selectedDate")
        mentorName = intent.getStringExtra("mentorName")
        selectedReadingPreferenceId = intent.getIntExtra("readingPreferenceId", 0)
        selectedMentorId = intent.getIntExtra("mentorId", 0)
        selectedAgeGroupId = intent.getIntExtra("ageGroupId", 0)
        account_type = intent.getIntExtra("account_type", 0)
        selectedGenderId = intent.getIntExtra("genderId", 0)
        selectedGenreIds = intent.getIntegerArrayListExtra("selected_genres") ?: arrayListOf()
        selectedLanguageIds = intent.getIntegerArrayListExtra("selected_languages") ?: arrayListOf()
    }

    /**
     * Reads the cached basic data by the "basicdata" key. Any exception is only printed, so the
     * screen still opens with whatever maps were filled before the failure.
     */
    fun get_data() {
        try {
            val basicModel = myPersonalData.getBasicModel("basicdata")
            if (basicModel != null) {
                states_array =
                    basicModel.states_data?.map { it.statename }?.toTypedArray() ?: arrayOf()
                // A missing list becomes empty, which leaves the matching dropdown with no items.
                statesMap = basicModel.states_data?.associate { it._id to it.statename } ?: emptyMap()
                // Kept whole so districts can be filtered by stateid later. The name array and id
                // map cover every state's districts.
                district_data = basicModel.districts_data ?: ArrayList()
                district_array = district_data.map { it.districtname }.toTypedArray()
                districtsMap = district_data.associate { it._id to it.districtname }
            } else {
                Toast.makeText(
                    this, "", Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The dropdown shows statesMap's values in the insertion order produced by associate, so
     * states appear in the same order as the stored data.
     */
    fun set_state_data() {
        statetv = binding.stateDropdown
        val array = statesMap.values.toTypedArray()
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, array
        )
        statetv.setAdapter(adapter)
        statetv.setOnItemClickListener { _, _, position, _ ->
            val selectedStateName = adapter.getItem(position)
            // The id is found again by reverse lookup of the chosen name. If two states share a
            // name, the first entry wins.
            val selectedStateId =
                statesMap.entries.firstOrNull { it.value == selectedStateName }?.key

            if (selectedStateId != null) {
                // Choosing the same state again keeps the district. Choosing another state clears
                // it, because the old district would not belong to the new state.
                if (selectedStateId != selcted_stateid) {
                    districttv.setText("")
                    selected_districtid = 0 // Reset district selection
                }
                selcted_stateid = selectedStateId
                set_district_data(selectedStateId)
                binding.stateInputLayout.error = null
            }
        }
    }

    /**
     * The default of 0 shows districts from every state. A positive id keeps only districts whose
     * stateid matches, so after picking state 5 only districts with stateid 5 remain. Each call
     * replaces the adapter and both listeners with ones bound to the new filtered list.
     */
    fun set_district_data(selectedStateId: Int = 0) {
        districttv = binding.filledExposedDropdownDistrict
        val filteredDistricts = if (selectedStateId > 0) {
            district_data.filter { it.stateid == selectedStateId }
        } else {
            district_data
        }

        // Keyed by district _id, so a repeated id keeps only its last name.
        val filteredDistrictsMap = filteredDistricts.associate { it._id to it.districtname }
        val array = filteredDistrictsMap.values.toTypedArray()

        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, array
        )
        districttv.setAdapter(adapter)

        // Tapping the field opens the list only after a state has been picked. Otherwise it shows
        // a prompt.
        districttv.setOnClickListener {
            if (selcted_stateid == 0) {
                showPopup("Please select a state first")
            } else {
                districttv.showDropDown()
            }
        }

        districttv.setOnItemClickListener { _, _, position, _ ->
            val selectedDistrictName = adapter.getItem(position)
            // The name is resolved only within the filtered map, so the id always belongs to the
            // currently selected state's list. Duplicate names resolve to the first match.
            val selectedDistrictId =
                filteredDistrictsMap.entries.firstOrNull { it.value == selectedDistrictName }?.key
            if (selectedDistrictId != null) {
                selected_districtid = selectedDistrictId
                binding.districtInputLayout.error = null
            }
        }
    }

    /**
     * Builds a one-off dialog from a custom layout whose OK button dismisses it. A new dialog is
     * created on each call.
     */
    private fun showPopup(message: String) {
        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(R.layout.custom_pop_up, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(popupView)
        val alertDialog = builder.create()
        val popupMessage = popupView.findViewById<TextView>(R.id.popup_message)
        popupMessage.text = message
        val popupButton = popupView.findViewById<Button>(R.id.popup_ok_button)
        popupButton.setOnClickListener {
            alertDialog.dismiss()
        }
        // The transparent window background lets the custom layout's own background show without
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }

    /**
     * Requires exactly six digits with a non-zero first digit. "110001" passes, while "011000" and
     * "11000" fail.
     */
    private fun isValidPincode(pincode: String): Boolean {
        return pincode.matches(Regex("^[1-9][0-9]{5}$"))
    }

    /**
     * Fetches right away when fine-location permission is held and hides the "use location" link.
     * Otherwise it shows the link and asks for the permission.
     */
    private fun checkLocationPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                binding.tvUseLocation.visibility = View.GONE
                fetchLocation()
            }

            else -> {
                binding.tvUseLocation.visibility = View.VISIBLE
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun fetchLocation() {
        // Checked again because lastLocation needs the permission, and this method is also called
        // from the launcher callback.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Returns the last cached fix without requesting a new one, so it can be null when the
            // device has no recent fix. In that case the settings page is opened.
            val task = fusedLocationClient.lastLocation
            task.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    getAddress(location.latitude, location.longitude)
                } else {
                    println("Location is null")
                    showLocationSettings()
                }
            }.addOnFailureListener { exception: Exception ->
                val errorMessage = "Failed to get location: ${exception.message}"
                println(errorMessage)
            }
        }
    }

    private fun getAddress(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // Asks for at most one address. This call runs synchronously on the calling thread and
            // can throw IOException, for example when the geocoding service is unreachable.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                // adminArea is the state-level region. It can be null, in which case no state
                // matches and nothing is preselected.
                val stateName = address.adminArea

                // Match the geocoded state name against the known states, ignoring case
                val stateId = statesMap.entries.find { it.value.equals(stateName, true) }?.key
                if (stateId != null) {
                    // As in set_state_data, a different state clears the district picked for the old one.
                    if (stateId != selcted_stateid) {
                        districttv.setText("")
                        selected_districtid = 0
                    }
                    selcted_stateid = stateId
                    val stateAdapter = statetv.adapter as ArrayAdapter<String>
                    val statePosition = stateAdapter.getPosition(stateName)
                    // Passing false sets the text without filtering, so the dropdown list does not
                    // pop open.
                    statetv.setText(stateName, false)
                    // Rebuilds the district dropdown for the located state, just as a manual state
                    // pick would.
                    set_district_data(selcted_stateid)
                }
                address.getAddressLine(0)

            } else {
                println("No address found")
                showLocationSettings()
            }
        } catch (e: IOException) {
            val errorMessage = "Error getting address: ${e.message}"
            println(errorMessage)
        }
    }

    /**
     * Opens this app's system details page, where the user can grant location permission manually.
     */
    private fun showLocationSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
