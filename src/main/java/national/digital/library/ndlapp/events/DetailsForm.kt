/*
 * Collects a registrant's name, contact, location, class and school details, checks them, and
 * passes them as string extras to BookScreen. onCreate loads the state and district lists from the
 * "basicdata" model in MyPersonalData, then wires three dropdowns whose listeners store the
 * choices in selcted_stateid, selected_districtid and selectedClass, which validateForm later
 * reads. The loading steps must run before the dropdown setup, since the adapters read statesMap
 * and district_data. set_district_data must also have run before any state is clicked, because the
 * state listener clears districttv, which only that method assigns.
 */
package national.digital.library.ndlapp.events

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.DetailsFormBinding
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.signin.DistrictModel

class DetailsForm : BaseActivity() {

    lateinit var statetv:AutoCompleteTextView
    lateinit var districttv:AutoCompleteTextView
    /**
     * Zero means no state chosen, and validateForm rejects it; the same rule holds for
     * selected_districtid.
     */
    var  selcted_stateid:Int=0
     var  selected_districtid:Int=0
    private lateinit var binding: DetailsFormBinding

    lateinit var myPersonalData: MyPersonalData
    lateinit var states_array:Array<String>
    lateinit var district_array:Array<String>
    lateinit var district_data: ArrayList<DistrictModel>
    lateinit var statesMap: Map<Int, String>
    lateinit var districtsMap: Map<Int, String>


    /**
     * Stays empty until the user picks an entry in the class dropdown.
     */
    private var selectedClass:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DetailsFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        myPersonalData= MyPersonalData(this)
        initializeStateMap()
        initializeDistrictData()
        set_class_data()
         set_state_data()
        set_district_data()
        // The district field stays hidden until a state is picked.
        binding.districtInputLayout.visibility=View.GONE

        // Looks the name up in the unfiltered districtsMap, so it works whichever state is
        // selected.
        if (selected_districtid>0) {
            districttv.setText(districtsMap[selected_districtid], false)
            binding.districtInputLayout.visibility=View.VISIBLE
        }
        binding.RegisterButton.setOnClickListener {

            if (validateForm()) {

                // The ids are sent as text, so a district id of 12 arrives as "12" and the
                // receiver must parse it.
                val intent = Intent(this, BookScreen::class.java)
                intent.putExtra("name", binding.nametv.text.toString().trim())
                intent.putExtra("lastName", binding.LastNametv.text.toString().trim())
                intent.putExtra("phone", binding.phonetv.text.toString().trim())
                intent.putExtra("email", binding.emailtv.text.toString().trim())
                intent.putExtra("city", binding.citytv.text.toString().trim())
                intent.putExtra("stateId", selcted_stateid.toString())
                intent.putExtra("districtId", selected_districtid.toString())
                intent.putExtra("pincode", binding.pincodetv.text.toString().trim())
                intent.putExtra("className", selectedClass)
                intent.putExtra("schoolName", binding.schooltv.text.toString().trim())
                intent.putExtra("schoolAddress", binding.schoolAddresstv.text.toString().trim())
                startActivity(intent)
            }
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }


    fun set_state_data() {
        statetv = findViewById(R.id.state_exposed_dropdown)
        val stateAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            statesMap.values.toTypedArray()
        )
        statetv.setAdapter(stateAdapter)
        statetv.setOnItemClickListener { parent, view, position, id ->
            val selectedState = stateAdapter.getItem(position) as String
            // Maps the shown name back to its id; if two states shared a name, find would return
            // the first match in map order.
            val stateId = statesMap.entries.find { it.value == selectedState }?.key
            if(stateId!=null) {
                // Picking a different state clears the district text and id, so a district from
                // the old state cannot pass validation. Picking the same state again keeps the
                // district.
                if(stateId!=selcted_stateid){
                    districttv.setText("")
                    selected_districtid = 0
                }
                selcted_stateid=stateId
                // Rebuilds the district dropdown so it lists only this state's districts.
                set_district_data(selcted_stateid)
                binding.districtInputLayout.visibility=View.VISIBLE
                binding.StateInputLayout.error = null
            }
            else
            {
                binding.districtInputLayout.visibility=View.GONE
            }
        }
    }

    /**
     * The default of 0 lists every district. Each call replaces the adapter and the listener, and
     * the new listener looks names up in the map built by that call.
     */
    fun set_district_data(selected_state_id:Int=0) {
        districttv = findViewById(R.id.district_exposed_dropdown)

        val filtered_district_data:List<DistrictModel> = if (selected_state_id > 0) {
            district_data.filter { it.stateid == selected_state_id }
        } else {
            district_data
        }

        // With associate, if two entries had the same _id, the later one would win.
        val filtereddistrictsMap: Map<Int, String> = filtered_district_data.associate { it._id to it.districtname }

        val districtAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            filtereddistrictsMap.values.toTypedArray()
        )
        districttv.setAdapter(districtAdapter)
        districttv.setOnItemClickListener { parent, view, position, id ->
            val selectedDistrict = districtAdapter.getItem(position) as String
            val districtId = filtereddistrictsMap.entries.find { it.value == selectedDistrict}?.key
            if (districtId != null) {
                 selected_districtid=districtId
                binding.districtInputLayout.setError(null)
            }
        }
    }

    /**
     * Checks the fields in a fixed order, shows only the first failure and returns false. For
     * example, an empty last name together with a bad email shows only "Last Name is required".
     */
    private fun validateForm():Boolean {
        val firstName = binding.nametv.text.toString().trim()
        val lastName = binding.LastNametv.text.toString().trim()
        val email = binding.emailtv.text.toString().trim()
        val schoolName = binding.schooltv.text.toString().trim()
        val schoolAddress = binding.schoolAddresstv.text.toString().trim()
        val city = binding.citytv.text.toString().trim()

        if (firstName.isEmpty()) {

            showSnackbar("First Name is required")
            return false
        }

        if (lastName.isEmpty()) {

            showSnackbar("Last Name is required")
            return false
        }

        if (email.isEmpty()) {

            showSnackbar("Email is required")
            return false
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            showSnackbar("Invalid Email format")

            return false
        }


        if (city.isEmpty()) {

            showSnackbar("City/Village is required")

            return false
        }



        if (selcted_stateid == 0) {
            showSnackbar("State is required")
            return false
        }


        if (selected_districtid == 0) {
            showSnackbar("District is required")
            return false
        }
        // "Select Class" is a real item in the list, so choosing it must be rejected explicitly.
        if (selectedClass.isEmpty() || selectedClass == "Select Class") {

            showSnackbar("Class is required")
            return false
        }

        if (schoolName.isEmpty()) {

            showSnackbar("School Name is required")
            return false
        }

        if (schoolAddress.isEmpty()) {

            showSnackbar("School Address is required")
            return false
        }

        return true

    }

    private fun initializeStateMap() {

        // The !! throws NullPointerException if no "basicdata" model is stored or it has no
        // states.
        val basicData = myPersonalData.getBasicModel("basicdata")!!
        states_array = basicData.states_data?.map { it.statename }?.toTypedArray() ?: emptyArray()
        statesMap = basicData.states_data!!.associate { it._id to it.statename }
    }

    private fun initializeDistrictData() {

        val basicData = myPersonalData.getBasicModel("basicdata")
        // Throws if the model or its district list is null.
        district_data = basicData?.districts_data!!
        district_array = district_data.map { it.districtname }.toTypedArray()
        districtsMap = district_data.associate { it._id to it.districtname }
    }

    private fun showSnackbar(message: String) {
        // Anchored to the root view and shown briefly; each validation failure calls this once.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }


    fun set_class_data() {
        val classInputLayout = findViewById<TextInputLayout>(R.id.classInputLayout)
        val autoCompleteTextView = findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)
        // The first entry acts as a placeholder, and validateForm treats it as no choice.
        val classList = arrayOf("Select Class", "9th", "10th", "11th", "12th")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, classList)
        autoCompleteTextView.setAdapter(adapter)

        // Stores the chosen text as it is, for example "10th", and that value is sent on as the
        // className extra.
        autoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            selectedClass = parent?.getItemAtPosition(position).toString()
        }
    }



}
