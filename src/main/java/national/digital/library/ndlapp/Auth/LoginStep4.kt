/*
 * Second-to-last sign-up step before LoginStep5: it reads the earlier answers from the launching
 * intent, fetches a mentor list in the stored language and shows it in a RecyclerView. Tapping a
 * mentor sets selectedMentorId and changes the input label and container. The Next button checks
 * that a mentor is chosen and a name is entered, then passes every earlier value plus the mentor
 * id and name on to LoginStep5.
 */
package national.digital.library.ndlapp.Auth

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.ActivityLoginStep4Binding
import national.digital.library.ndlapp.Auth.adapter.MentorAdapter
import national.digital.library.ndlapp.Auth.model.MentorApiModel
import national.digital.library.ndlapp.Auth.model.MentorResponse
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginStep4 : BaseActivity() {
    private lateinit var binding:ActivityLoginStep4Binding
    /**
     * These become 0, not null, once setData runs, because getIntExtra falls back to 0 when the
     * extra is absent.
     */
    private var selectedAgeGroupId: Int? = null
    private  var selectedGenderId: Int? = null

    var selectedDate: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var account_type: Int? = null

    var selectedGenreIds: ArrayList<Int>? = null
    var selectedLanguageIds: ArrayList<Int>? = null
    private lateinit var myPersonalData: MyPersonalData
    /**
     * 0 means no mentor is chosen, and Next refuses to continue while it is 0; the else branch of
     * the click handler also resets it to 0 for any id outside 1 to 4.
     */
    private  var selectedMentorId=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityLoginStep4Binding.inflate(layoutInflater)
        // This must be set before getMentorData, which reads the language preference through it.
        myPersonalData= MyPersonalData(this)
        setContentView(binding.root)
        setData()
        setListener()
        getMentorData()
    }

    private fun getMentorData() {
        // The dialog cannot be cancelled by the user; only the success or failure callback
        // dismisses it.
        val progressDialog = ProgressDialog(this).apply {
            setMessage("Please wait...")
            setCancelable(false)
            show()
        }
        val selectedLang=myPersonalData.readSharedPref("selected_lang")
        val apiService = RetrofitClient.create(this)
        // The selected_lang preference must already be stored by an earlier step, since the !!
        // throws if it is null.
        val call = apiService.fetchMentors(selectedLang!!)
        call.enqueue(object : Callback<MentorResponse> {
            override fun onResponse(call: Call<MentorResponse>, response: Response<MentorResponse>) {
                progressDialog.dismiss()
                if (response.isSuccessful) {
                    // A successful response with no body or no data shows an empty list, not an
                    // error.
                    val mentors = response.body()?.data ?: emptyList()
                    setupMentorAdapter(mentors)
                } else {
                    Toast.makeText(this@LoginStep4, "Failed to load mentors", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MentorResponse>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(this@LoginStep4, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // Binds the mentor list and handles mentor item selection
    fun setupMentorAdapter(mentors: List<MentorApiModel>) {
        // The lambda runs on each mentor tap. Only the id decides the label, so ids 1 to 3 show
        // the container with a relation label for the mentor's name.
        val adapter = MentorAdapter(mentors) { mentor ->
            // The user's own name filled in for mentor 4 is not kept as another mentor's name.
            if (selectedMentorId == 4 && mentor.id != 4) binding.etDynamicInput.setText("")
            when (mentor.id) {
                1 -> {
                    binding.tvDynamicLabel.setText("Name of Your Mother")
                    selectedMentorId = mentor.id
                    binding.dynamicContainer.visibility = View.VISIBLE
                }

                2 -> {
                    binding.tvDynamicLabel.setText("Name of Your Father")
                    selectedMentorId = mentor.id
                    binding.dynamicContainer.visibility = View.VISIBLE

                }

                3 -> {
                    binding.tvDynamicLabel.setText("Name of Your Teacher")
                    selectedMentorId = mentor.id
                    binding.dynamicContainer.visibility = View.VISIBLE
                }
                4 -> {
                    binding.dynamicContainer.visibility = View.GONE
                    binding.etDynamicInput.setText(name)
                    binding.tvDynamicLabel.setText("Name")
                    selectedMentorId = mentor.id
                }
                else -> {
                    binding.tvDynamicLabel.setText("")
                    selectedMentorId = 0
                    binding.dynamicContainer.visibility = View.GONE

                }
            }
        }

        // Attach the adapter to the RecyclerView
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }


    private fun setListener() {
        binding.btnPrevious.setOnClickListener {
            // This dispatches back first, so any registered back callback still runs, and then
            // finish() closes this step.
            onBackPressedDispatcher.onBackPressed()
            finish() // Finish the current step
        }
        binding.btnNext.setOnClickListener {
            // The mentor check comes first, so with no mentor chosen the popup asks for a mentor
            // even when the input already has text.
            if(selectedMentorId==0){
                showPopup("Please select your reading mentor")
                return@setOnClickListener
            }
            // The text is not trimmed, so an input of only spaces passes this check.
            val data = binding.etDynamicInput.text.toString()

            if (data.isEmpty()){
                showPopup("Please enter name of your mentor")
                return@setOnClickListener
            }
            // LoginStep4 is not finished here, so returning from LoginStep5 shows this screen with
            // its choices kept.
            val intent = Intent(this@LoginStep4, LoginStep5::class.java)
            intent.putExtra("email", email)
            intent.putExtra("name", name)
            intent.putExtra("selectedDate", selectedDate)
            intent.putExtra("ageGroupId", selectedAgeGroupId)
            intent.putExtra("mentorId", selectedMentorId)
            intent.putExtra("mentorName", binding.etDynamicInput.text.toString())
            intent.putExtra("genderId", selectedGenderId)
            intent.putExtra("phone", phoneNumber)
            intent.putExtra("selected_genres", selectedGenreIds)
            intent.putExtra("account_type", account_type)
            intent.putExtra("selected_languages", selectedLanguageIds)

            startActivity(intent)


        }
    }



    private fun setData() {
        email = intent.getStringExtra("email")
        name = intent.getStringExtra("name")
        phoneNumber = intent.getStringExtra("phone")
        selectedDate = intent.getStringExtra("selectedDate")
        // Missing ints arrive as 0 and are forwarded as 0 to LoginStep5.
        selectedAgeGroupId = intent.getIntExtra("ageGroupId", 0)
        selectedGenderId = intent.getIntExtra("genderId", 0)
        account_type=intent.getIntExtra("account_type", 0)

        // Retrieve ArrayLists
        selectedGenreIds = intent.getIntegerArrayListExtra("selected_genres") ?: arrayListOf()
        // Missing lists become empty lists, so both lists forwarded to LoginStep5 are never null.
        selectedLanguageIds = intent.getIntegerArrayListExtra("selected_languages") ?: arrayListOf()

    }

    private fun showPopup(message: String) {
        // The layout is inflated without a parent, because the dialog's own window becomes its
        // container through setView.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_pop_up, null)

        // Build and configure the AlertDialog
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        // Set the message
        dialogView.findViewById<TextView>(R.id.popup_message).text = message

        // Handle OK button
        dialogView.findViewById<Button>(R.id.popup_ok_button).setOnClickListener {
            // The OK button only dismisses the dialog and has no other action; it does not
            // navigate or change any state.
            alertDialog.dismiss()
        }

        // Show the dialog as a popup
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent) // Make background transparent
        // The transparent window background lets the custom layout's own background and shape show
        // instead of the default dialog frame.
        alertDialog.show()
    }
}
