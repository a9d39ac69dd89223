/*
 * Second step of a multi-screen flow. It reads the details passed in by the previous screen,
 * fetches a genre list from the server in the saved "selected_lang", and shows it in a two-column
 * grid where genres can be ticked one by one or all at once. Next opens LoginStep3 only once at
 * least one genre is picked, and it passes on every received value plus the picked genre ids. The
 * placeholder adapter must exist before the listeners run, because Next and Select all use
 * genreAdapter before the network reply replaces it.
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
import national.digital.library.databinding.ActivityLoginStep2Binding
import national.digital.library.ndlapp.Auth.adapter.GenreAdapter
import national.digital.library.ndlapp.Auth.model.GenreModel
import national.digital.library.ndlapp.Auth.model.GenreModelResponse
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginStep2 : BaseActivity() {
    private lateinit var binding: ActivityLoginStep2Binding
    private lateinit var genreAdapter: GenreAdapter
    private lateinit var myPersonalData: MyPersonalData
    /**
     * Filled by setData from the incoming intent and forwarded unchanged to LoginStep3.
     */
    var selectedDate: String? = null
    private var selectedAgeGroupId: Int? = null
    private var selectedGenderId: Int? = null
    var email: String? = null

    var name: String? = null

    var phoneNumber: String? = null
    var account_type: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginStep2Binding.inflate(layoutInflater)
        myPersonalData = MyPersonalData(this)
        setContentView(binding.root)

        // Keeps the lateinit adapter initialized, so pressing Next or Select all before the reply
        // arrives works on an empty list instead of throwing.
        genreAdapter = GenreAdapter(emptyList()) // Initialize adapter with empty list

        setData()
        setListener()
        getGenreData()
    }


    /**
     * Shows a non-cancelable progress dialog and loads genres asynchronously. Both callbacks
     * dismiss the dialog before they either fill the grid or show a toast.
     */
    private fun getGenreData() {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        // The !! requires readSharedPref to return a value here; a null throws before the request
        // is built.
        val selected_lang = myPersonalData.readSharedPref("selected_lang")
        val apiService = RetrofitClient.create(this)
        val call = apiService.fetchGenre(selected_lang!!)

        call.enqueue(object : Callback<GenreModelResponse> {
            override fun onResponse(call: Call<GenreModelResponse>, response: Response<GenreModelResponse>) {
                progressDialog.dismiss()
                // Needs both an HTTP success and status_code 200 in the body. A successful reply
                // with another code, or with no body, shows the failure toast.
                if (response.isSuccessful && response.body()?.status_code == 200) {
                    // A null data field yields an empty grid rather than an error.
                    val genreList = response.body()?.data ?: emptyList()
                    setAdapter(genreList)
                } else {
                    Toast.makeText(this@LoginStep2, "Failed to load genres", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GenreModelResponse>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(this@LoginStep2, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Builds a new adapter, so anything selected on the previous adapter is discarded. Select all
     * and Next then act on this list.
     */
    internal fun setAdapter(genreList: List<GenreModel>) {
        genreAdapter = GenreAdapter(genreList)
        binding.recyclerView.adapter = genreAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
    }
    /**
     * Delegates to the current adapter, so it only affects genres already loaded.
     */
    private fun selectAllGenres(selectAll: Boolean) {
        if (selectAll) {
            genreAdapter.selectAll()
        } else {
            genreAdapter.deselectAll()
        }
    }



    // Set up button listeners
    private fun setListener() {

        // Dispatches back handling and then finishes this activity, so it is not left on the
        // stack.
        binding.btnPrevious.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        binding.btnNext.setOnClickListener {
            // The ids are copied into an ArrayList for the intent. LoginStep3 reads them back with
            // getIntegerArrayListExtra under the same "selected_genres" key.
            val selectedGenreIds = genreAdapter.getSelectedIds()

            if (selectedGenreIds.isEmpty()) {
                showPopup("Please select at least one genre") // Show the popup
            } else {
                val intent = Intent(this, LoginStep3::class.java).apply {
                    putExtra("email", email)
                    putExtra("name", name)
                    putExtra("phone", phoneNumber)
                    putExtra("selectedDate", selectedDate)
                    putExtra("ageGroupId",selectedAgeGroupId)
                    putExtra("account_type",account_type)
                    putExtra("genderId", selectedGenderId)
                    putExtra("selected_genres", ArrayList(selectedGenreIds))
                }
                startActivity(intent)
            }
        }

        // Ticking the box marks every loaded genre, and unticking clears them all.
        binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
            selectAllGenres(isChecked)
        }

    }

    /**
     * Missing string extras stay null, and missing int extras become 0.
     */
    private fun setData(){
         email = intent.getStringExtra("email")
         name = intent.getStringExtra("name")
         phoneNumber = intent.getStringExtra("phone")
         selectedDate = intent.getStringExtra("selectedDate")
         account_type = intent.getIntExtra("account_type", 0)
         selectedAgeGroupId = intent.getIntExtra("ageGroupId", 0)
         selectedGenderId= intent.getIntExtra("genderId", 0)
        binding.tvHeading.text = "Hi, $name"

    }

    /**
     * Builds a new dialog on each call from the custom layout, inflated without a parent. The OK
     * button dismisses it, and the transparent window background lets the layout's own shape show.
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
