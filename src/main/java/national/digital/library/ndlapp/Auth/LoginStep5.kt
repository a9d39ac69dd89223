/*
 * Collects a reading preference as one step of a multi-screen sign-up flow and forwards the
 * earlier answers with it. LoginStep5 reads the values passed by the previous screen in setData,
 * wires the buttons, then fetches the preference list for the stored locale through Retrofit. The
 * list fills a RecyclerView whose adapter callback records the chosen id in shared activity state.
 * The Next button reads that state and starts LoginStep6 with the carried values plus the new
 * choice.
 */
package national.digital.library.ndlapp.Auth

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.ActivityLoginStep5Binding
import national.digital.library.ndlapp.Auth.adapter.ReadingPrefrenceAdapter
import national.digital.library.ndlapp.Auth.model.ReadingPreference
import national.digital.library.ndlapp.Auth.model.ReadingPreferenceResponse
import national.digital.library.ndlapp.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginStep5 : BaseActivity() {

    private lateinit var binding: ActivityLoginStep5Binding
    /**
     * Zero means nothing has been picked yet; the Next handler relies on this sentinel to block
     * progress.
     */
    private var selectedReadingPrefrenceId: Int = 0
    private var selectedGenderId: Int? = null
    private var selectedAgeGroupId: Int? = null
    private var selectedMentorId: Int? = null
    var email: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var selectedDate: String? = null
    var mentorName: String? = null
    var account_type: Int? = null
    var selectedGenreIds = arrayListOf<Int>()
    var selectedLanguageIds = arrayListOf<Int>()
    private lateinit var myPersonalData: MyPersonalData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginStep5Binding.inflate(layoutInflater)
        // Must be built before getPreferanceData runs, because the locale is read through it.
        myPersonalData = MyPersonalData(this@LoginStep5)
        setContentView(binding.root)
        // setData must run before the listeners can fire, so the carried values are in place when
        // Next builds its intent.
        setData()
        setListener()
        getPreferanceData()
    }
    private fun getPreferanceData() {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        // The dialog cannot be cancelled, so it blocks input until one of the two callbacks
        // dismisses it.
        progressDialog.show()
        var locale = myPersonalData.readSharedPref("selected_lang")
        val  apiService = national.digital.library.ndlapp.retrofit.RetrofitClient.create(this@LoginStep5);
        // The non-null assertion requires a stored "selected_lang" value; a null throws here
        // before the request is enqueued.
        apiService.fetchReadingPreference(locale!!)
            .enqueue(object : Callback<ReadingPreferenceResponse> {
                override fun onResponse(
                    call: Call<ReadingPreferenceResponse>,
                    response: Response<ReadingPreferenceResponse>,
                ) {
                    // Dismissed first so the dialog closes on both the success and error branches.
                    progressDialog.dismiss()
                    if (response.isSuccessful) {
                        // A successful response with no body or no data yields an empty list,
                        // which shows an empty RecyclerView rather than an error.
                        val readingPrefrenceList = response.body()?.data ?: emptyList()
                        setupPreferenceAdapter(readingPrefrenceList)

                    } else {
                        Toast.makeText(
                            this@LoginStep5,
                            "Failed to load Reading Preferences",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }

                override fun onFailure(call: Call<ReadingPreferenceResponse>, t: Throwable) {
                    progressDialog.dismiss()
                    Toast.makeText(this@LoginStep5, "Error: ${t.message}", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    internal fun setupPreferenceAdapter(readingPreference: List<ReadingPreference>) {
        // Each tap in the adapter overwrites the stored id, so only the last chosen preference is
        // sent on.
        val readingPrefrenceAdapter = ReadingPrefrenceAdapter(readingPreference){selectedReadingPrefrence->
            selectedReadingPrefrenceId = selectedReadingPrefrence.id
        }
        binding.recyclerView.adapter = readingPrefrenceAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setListener() {
        binding.btnPrevious.setOnClickListener {
            // The back dispatch is followed by finish so this screen closes in every case.
            onBackPressedDispatcher.onBackPressed()
            finish()
        }

        binding.btnNext.setOnClickListener {
            // Without a selection the user sees a popup and stays on this screen.
            if(selectedReadingPrefrenceId==0){
                showPopup("Please select your reading preference")
            }else{
                // Forwards every value received in setData under the same keys, adding the chosen
                // preference as "readingPreferenceId".
                val intent = Intent(this@LoginStep5, LoginStep6::class.java).apply {
                    putExtra("email", email)
                    putExtra("name", name)
                    putExtra("ageGroupId", selectedAgeGroupId)
                    putExtra("mentorId", selectedMentorId)
                    putExtra("phone", phoneNumber)
                    putExtra("selectedDate",selectedDate)
                    putExtra("readingPreferenceId",selectedReadingPrefrenceId)
                    putExtra("mentorName",mentorName)
                    putExtra("genderId", selectedGenderId)
                    putExtra("selected_genres", selectedGenreIds)
                    putExtra("account_type", account_type)
                    putExtra("selected_languages", selectedLanguageIds)
                }
                startActivity(intent)
            }
        }
    }

    private fun setData() {
        email = intent.getStringExtra("email")
        name = intent.getStringExtra("name")
        mentorName = intent.getStringExtra("mentorName")
        phoneNumber = intent.getStringExtra("phone")
        selectedDate = intent.getStringExtra("selectedDate")
        // getIntExtra falls back to 0 when the key is missing, so these ids become 0 rather than
        // null. For example, a missing "mentorId" is forwarded as 0.
        selectedMentorId = intent.getIntExtra("mentorId", 0)
        selectedAgeGroupId = intent.getIntExtra("ageGroupId", 0)
        account_type = intent.getIntExtra("account_type", 0)
        selectedGenderId = intent.getIntExtra("genderId", 0)
        // A missing list becomes an empty ArrayList, so later code never sees null here.
        selectedGenreIds =
            intent.getIntegerArrayListExtra("selected_genres") ?: arrayListOf<Int>()
        selectedLanguageIds =
            intent.getIntegerArrayListExtra("selected_languages") ?: arrayListOf<Int>()
    }
    private fun showPopup(message: String) {
        // The view is inflated with no parent because the AlertDialog supplies its own container.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_pop_up, null)

        val dialogBuilder = AlertDialog.Builder(this).apply {
            setView(dialogView)
        }
        val alertDialog = dialogBuilder.create()
        val txtdata = dialogView.findViewById<TextView>(R.id.popup_message)
        txtdata.text = message
        dialogView.findViewById<Button>(R.id.popup_ok_button).setOnClickListener {
            alertDialog.dismiss()
        }
        // The transparent window background lets the custom layout's own background show through
        // instead of the default dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }

}
