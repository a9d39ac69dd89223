/*
 * Lists the certificates passed in the "certificatesList" intent extra and filters them live as
 * the user types in the search field. A separate path runs when the download area is tapped. It
 * asks the server for a zip of the user's certificates and hands the returned URL to the system
 * DownloadManager. fullCertificateList keeps the unfiltered data, and every search is recomputed
 * from it before the result is pushed to the adapter. A blocking progress dialog covers the screen
 * while the download request is in flight.
 */
package national.digital.library.ndlapp.certificates

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.EventCertificateBinding
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.certificates.model.CertificateResponse
import national.digital.library.ndlapp.certificates.model.UserCertificate
import national.digital.library.ndlapp.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UsersCertificate : BaseActivity() {

    private lateinit var binding: EventCertificateBinding

    private lateinit var recyclerView: RecyclerView
    private lateinit var certificateAdapter: CertificateAdapter
    /**
     * Each search filters this unfiltered list, not the adapter's current rows, so deleting
     * characters widens the results again.
     */
    private var fullCertificateList: List<UserCertificate> = emptyList()


    lateinit var myPersonalData: MyPersonalData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventCertificateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        myPersonalData = MyPersonalData(this)

        setToolbar()

        // A missing extra yields an empty list instead of null, so the screen starts with no rows
        // rather than failing.
        val certificateList =
            intent.getParcelableArrayListExtra<UserCertificate>("certificatesList") ?: emptyList()

        fullCertificateList = certificateList


        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // toMutableList gives the adapter its own copy, so fullCertificateList stays unchanged
        // when updateData swaps in filtered results.
        certificateAdapter = CertificateAdapter(certificateList.toMutableList())
        recyclerView.adapter = certificateAdapter

        // Setup search field
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every keystroke, filtering the whole list synchronously each time.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterCertificateList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.downloadLayout.setOnClickListener {
            downloadAllCertificate()
        }
    }

    private fun filterCertificateList(query: String) {
        // Trimming and lowercasing make the match case-insensitive and ignore surrounding spaces.
        // For example, " 12 " becomes "12" and matches ids 12, 112 and 1203, because ids are
        // compared as text by substring.
        val clean = query.trim().lowercase()
        val filteredList = if (clean.isEmpty()) {
            // A blank query restores the full list.
            fullCertificateList
        } else {
            fullCertificateList.filter { cert ->
                cert.first_name.lowercase().contains(clean) ||
                        cert.last_name.lowercase().contains(clean) ||
                        cert.id.toString().contains(clean)
            }
        }

        certificateAdapter.updateData(filteredList)

        // The empty-state box follows the filtered result, so a search with no match shows it even
        // when certificates exist.
        if (filteredList.isEmpty()) {
            showNoDataBox()
        } else {
            hideNoDataBox()
        }
    }

    fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "My Certificates"
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun downloadAllCertificate(){


        // The dialog cannot be cancelled and is dismissed in both onResponse and onFailure, so the
        // screen stays blocked until the request ends either way.
        val progressDialog = ProgressDialog(this).apply {
            setMessage("Downloading...")
            setCancelable(false) // Prevent dialog from being dismissed until the request finishes
            show()
        }


        var userId = myPersonalData.readSharedPref("userid").toString()
        val service = RetrofitClient.create(this)

        val call = service.downloadCertificates(userId)


        // request() only builds the HTTP request so its URL can be logged. The request is sent
        // later by enqueue.
        val actualRequest = call.request()
        myPersonalData.show_log("Request URL: ${actualRequest.url}")

        // enqueue runs the call asynchronously and reports through exactly one of the two methods
        // below.
        call.enqueue(object : Callback<CertificateResponse> {
            override fun onResponse(
                call: Call<CertificateResponse>,
                response: Response<CertificateResponse>
            ) {

                myPersonalData.show_log("Response: $response")
                // Dismissed before the result is examined, so every outcome, including HTTP
                // errors, clears the dialog.
                progressDialog.dismiss()
                if (response.isSuccessful) {
                    val certificateResponse = response.body()
                    // A null body fails both status checks and falls through to the final branch,
                    // which shows the empty-state box and the failure snackbar.
                    if (certificateResponse?.status == 1) {

                        val zipUrl = certificateResponse.cert_url
                        // A status-1 response without cert_url ends with no download and no
                        // message.
                        if (zipUrl != null) {
                            downloadZipFile(zipUrl);

                        }



                    }else if (certificateResponse?.status == 0) {

                        // Status 0 only hides the empty-state box and starts no download.
                        hideNoDataBox()
                        var eventData = certificateResponse?.data ?: emptyList()
                    }

                    else {
                        showNoDataBox()
                        showSnackbar("Failed to fetch certificates")
                    }
                } else {
                    // For a non-2xx HTTP response, only the status message is shown; the
                    // empty-state box keeps its previous visibility.
                    showSnackbar("Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<CertificateResponse>, t: Throwable) {

                progressDialog.dismiss()
                myPersonalData.show_log(
                    "API call failed: ${t.message}"
                )
                // Network or conversion failures show the same message as an unrecognised status.
                showSnackbar("Failed to fetch certificates")
            }
        })
    }

    fun downloadZipFile(url: String) {
        // The system service performs the transfer independently of this activity and posts a
        // notification when it finishes.
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle("Downloading Certificates")
        request.setDescription("Certificates are being downloaded...")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file is always saved in the public Downloads folder as certificates.zip, whatever
        // name the URL carries.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "certificates.zip")

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned download id is discarded, so this activity does not track progress or
        // completion.
        downloadManager.enqueue(request)
    }
    private fun hideNoDataBox() {
        binding.noDataBox.visibility = View.GONE
    }
    private fun showNoDataBox() {
        binding.noDataBox.visibility = View.VISIBLE
    }
    private fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }
}
