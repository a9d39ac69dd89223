/*
 * Third step of the same flow, with the same shape as LoginStep2 but for languages. It reads the
 * earlier details together with the genre ids chosen before and loads a language list in the saved
 * "selected_lang". It shows that list in a two-column grid with per-item and select-all choices.
 * Next requires at least one language and opens LoginStep4 with every received value, the
 * untouched genre ids and the picked language ids. As in the previous step, the empty placeholder
 * adapter is created before the listeners so early taps do not hit an uninitialized adapter.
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
import androidx.recyclerview.widget.GridLayoutManager
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.ActivityLoginStep3Binding
import national.digital.library.ndlapp.Auth.adapter.LanguageAdapter
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.languages.LanguagesModel
import national.digital.library.ndlapp.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginStep3 : BaseActivity() {
    private lateinit var binding: ActivityLoginStep3Binding
    private lateinit var languageAdapter: LanguageAdapter
    private lateinit var myPersonalData: MyPersonalData
    var selectedDate: String? = null
    private var selectedAgeGroupId: Int? = null
    private var selectedGenderId: Int? = null
    var email: String? = null

    var name: String? = null

    var phoneNumber: String? = null
    /**
     * Genre ids from LoginStep2, carried through unchanged. setData replaces a missing extra with
     * an empty list, so this is non-null after onCreate.
     */
    var selectedGenreIds: ArrayList<Int>? = null

    var account_type: Int? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginStep3Binding.inflate(layoutInflater)
        myPersonalData = MyPersonalData(this)
        setContentView(binding.root)

        // Placeholder until getLanguageData replaces it; Next pressed now finds no selection and
        // shows the popup.
        languageAdapter = LanguageAdapter(emptyList()) // Initialize adapter with empty list

        setData()
        setListener()
        getLanguageData()
    }


    /**
     * The progress dialog blocks the screen until either callback dismisses it.
     */
    private fun getLanguageData() {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        progressDialog.show()


        // A null from readSharedPref makes the !! throw before any request is sent.
        val selected_lang = myPersonalData.readSharedPref("selected_lang")
        val apiService = RetrofitClient.create(this)
        val call = apiService.getLanguagesList(selected_lang!!)

        call.enqueue(object : Callback<List<LanguagesModel>> {
            override fun onResponse(call: Call<List<LanguagesModel>>, response: Response<List<LanguagesModel>>) {
                progressDialog.dismiss()
                // The reply body is a bare list with no status_code, so any successful HTTP reply
                // is accepted. A null body gives an empty grid.
                if (response.isSuccessful) {
                    val languageList = response.body() ?: emptyList()
                    setAdapter(languageList)
                } else {
                    Toast.makeText(this@LoginStep3, "Failed to load languages", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<List<LanguagesModel>>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(this@LoginStep3, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Replacing the adapter drops selections made on the old one. The grid is laid out in two
     * columns.
     */
    internal fun setAdapter(languageList: List<LanguagesModel>) {
        languageAdapter = LanguageAdapter(languageList)
        binding.recyclerView.adapter = languageAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
    }
    /**
     * Acts only on languages already loaded into the current adapter.
     */
    private fun selectAllLanguages(selectAll: Boolean) {
        if (selectAll) {
            languageAdapter.selectAll()
        } else {
            languageAdapter.deselectAll()
        }
    }



    // Set up button listeners
    private fun setListener() {

        // Goes back and finishes, removing this step from the stack.
        binding.btnPrevious.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        binding.btnNext.setOnClickListener {
            // Only the language selection is checked here, because the genre ids were already
            // required to be non-empty on the previous screen.
            val selectedLanguageIds = languageAdapter.getSelectedIds()

            if (selectedLanguageIds.isEmpty()) {
                showPopup("Please select at least one language") // Show the popup
            } else {
                val intent = Intent(this, LoginStep4::class.java).apply {
                    putExtra("email", email)
                    putExtra("name", name)
                    putExtra("phone", phoneNumber)
                    putExtra("selectedDate", selectedDate)
                    putExtra("ageGroupId",selectedAgeGroupId)
                    putExtra("account_type",account_type)
                    putExtra("genderId", selectedGenderId)
                    // Forwarded as received, which is an empty list if the extra was absent.
                    putExtra("selected_genres", selectedGenreIds)
                    putExtra("selected_languages", ArrayList(selectedLanguageIds))
                }
                startActivity(intent)
            }
        }

        // Ticking marks all loaded languages, and unticking clears them.
        binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
            selectAllLanguages(isChecked)
        }

    }

    /**
     * Strings missing from the intent stay null, and ints default to 0, as in the previous step.
     */
    private fun setData(){
         email = intent.getStringExtra("email")
         name = intent.getStringExtra("name")
         phoneNumber = intent.getStringExtra("phone")
         selectedDate = intent.getStringExtra("selectedDate")
         selectedAgeGroupId = intent.getIntExtra("ageGroupId", 0)
         selectedGenderId= intent.getIntExtra("genderId", 0)
        account_type= intent.getIntExtra("account_type", 0)
        // LoginStep2 puts an ArrayList of ids under this key, and getIntegerArrayListExtra reads
        // it back as integers.
        selectedGenreIds = intent.getIntegerArrayListExtra("selected_genres") ?: ArrayList()

        binding.tvHeading.text = "Hi, $name"

    }

    /**
     * Each call inflates the custom layout and builds a new dialog. OK dismisses it, and the
     * transparent window background leaves only the layout's own shape visible.
     */
    private fun showPopup(message: String) {
        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(R.layout.custom_pop_up, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(popupView)

        val dialog = builder.create()


        popupView.findViewById<TextView>(R.id.popup_message).text = message

        popupView.findViewById<Button>(R.id.popup_ok_button).setOnClickListener {
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()
    }
}
