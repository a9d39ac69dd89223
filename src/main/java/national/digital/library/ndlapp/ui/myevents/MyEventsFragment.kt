/*
 * Lists the user's event certificates alongside a fixed set of events. When the view is created,
 * the fragment reads the stored user id, shows a loading layout and enqueues the certificate
 * request. The callback then either builds an adapter from the fixed events and the returned
 * certificates, shows the no-data box, or shows a snackbar. The binding exists only between
 * onCreateView and onDestroyView. The pending call is cancelled before the binding is cleared, so
 * the callback returns early instead of reading a null binding.
 */
package national.digital.library.ndlapp.ui.myevents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.FragmentMyeventsBinding
import national.digital.library.ndlapp.certificates.model.CertificateResponse
import national.digital.library.ndlapp.certificates.model.EventModel
import national.digital.library.ndlapp.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyEventsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var _binding: FragmentMyeventsBinding? = null
    /**
     * Replaced with a new adapter on every answer whose status is 1.
     */
    private lateinit var eventAdapter: EventAdapter
    /**
     * Supplies the stored user id and the logging used by the request, so it must be set before
     * fetchUsersCertificate runs.
     */
    private lateinit var myPersonalData: MyPersonalData
    /**
     * The request in flight, cancelled with the view so that no answer reaches a view that is gone.
     */
    private var certificatesCall: Call<CertificateResponse>? = null

    /**
     * Fixed event entries, one here, that the adapter pairs with the certificates from the server.
     */
    val eventList = listOf(
        EventModel(
            R.drawable.amritkal,
            "Amrit kaal story writing event",
            "5 October 2024 - 12 October 2024",
            "20"
        )
    )
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks may use it only
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val myVideosViewModel = ViewModelProvider(this).get(MyVideosViewModel::class.java)
        _binding = FragmentMyeventsBinding.inflate(inflater, container, false)
        val root = binding.root
        myPersonalData = MyPersonalData(requireActivity())
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each new view, so coming back from the back stack fetches the certificates
        // again.
        fetchUsersCertificate()
    }

    fun fetchUsersCertificate() {
        binding.loadingLayout.visibility = View.VISIBLE
        val userId = myPersonalData.readSharedPref("userid").toString()
        val call = RetrofitClient.create(requireActivity()).fetchUserCertificates(userId)
        // Kept so that onDestroyView can cancel it.
        certificatesCall = call

        // Log the API request URL
        val request = call.request()
        // Reading the request does not send it; only its URL is logged.
        val url = request.url
        myPersonalData.show_log("Request URL: $url")

        call.enqueue(object : Callback<CertificateResponse> {
            override fun onResponse(
                call: Call<CertificateResponse>,
                response: Response<CertificateResponse>
            ) {
                myPersonalData.show_log("Response: $response")
                // Any 2xx HTTP code lands here, even when the body is missing or its status is not
                // 1.
                if (response.isSuccessful) {
                    binding.loadingLayout.visibility = View.GONE
                    val certificateResponse = response.body()
                    if (certificateResponse != null && certificateResponse.status == 1) {
                        hideNoDataBox()
                        // A null data list becomes empty, so the list is still shown, with no
                        // certificates.
                        val userCertificates = certificateResponse.data ?: emptyList()

                        // The layout manager and adapter are set anew on each answer rather than
                        // updated in place.
                        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
                        eventAdapter = EventAdapter(eventList,userCertificates)
                        binding.recyclerview.adapter = eventAdapter
                    } else {
                        // Covers both a missing body and any status other than 1.
                        showNoDataBox()
                    }
                } else {
                    binding.loadingLayout.visibility = View.GONE
                    // On an HTTP error only a snackbar appears; the list and no-data box keep
                    // their current visibility.
                    showSnackbar("Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<CertificateResponse>, t: Throwable) {
                // Cancelled in onDestroyView: the view is gone.
                if (call.isCanceled) return
                // Reached only for real network or parsing failures.
                binding.loadingLayout.visibility = View.GONE
                // Log error
                myPersonalData.show_log("API call failed: ${t.message}")

                showSnackbar("Failed to fetch certificates")
            }
        })
    }

    /**
     * Together with showNoDataBox, this keeps exactly one of the list and the no-data box visible.
     */
    private fun hideNoDataBox() {
        binding.noDataBox.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
    }

    private fun showNoDataBox() {
        binding.noDataBox.visibility = View.VISIBLE
        binding.recyclerview.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before the binding is cleared routes the call to onFailure, which returns on
        // isCanceled.
        certificatesCall?.cancel()
        _binding = null
    }

    /**
     * Anchored to the binding root, so it works only while the view exists.
     */
    private fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }
}
