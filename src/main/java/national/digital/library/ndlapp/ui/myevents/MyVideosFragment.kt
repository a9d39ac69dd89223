/*
 * Loads the user's videos from the server and lists them. When the view is created, the fragment
 * shows a progress dialog the user cannot dismiss and enqueues the request. Each callback
 * dismisses the dialog first. It then fills the list with a VideoAdapter or shows the no-data box,
 * adding a toast when the request or its status fails. The call is stored and cancelled in
 * onDestroyView before the binding is cleared, so a late answer does not touch the view.
 */
package national.digital.library.ndlapp.ui.myevents

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import national.digital.library.MyPersonalData
import national.digital.library.databinding.FragmentMyvideosBinding
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.ui.myvideos.VideoAdapter
import national.digital.library.ndlapp.ui.myvideos.VideoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyVideosFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentMyvideosBinding? = null
    /**
     * Throws outside the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Built only when the server returns at least one video.
     */
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var myPersonalData: MyPersonalData
    /**
     * The request in flight, cancelled with the view so that no answer reaches a view that is gone.
     */
    private var videosCall: Call<VideoResponse>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val myVideosViewModel = ViewModelProvider(this).get(MyVideosViewModel::class.java)
        _binding = FragmentMyvideosBinding.inflate(inflater, container, false)
        val root = binding.root
        myPersonalData = MyPersonalData(requireActivity())
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each new view, so returning to this fragment fetches again.
        fetchMyVideos()
    }

    private fun fetchMyVideos() {
        val progressDialog = ProgressDialog(requireContext()).apply {
            setMessage("Please wait...")
            // The dialog stays on screen until one of the callbacks dismisses it.
            setCancelable(false)
            show()
        }

        val apiService = RetrofitClient.create(requireActivity())
        // Stored so that onDestroyView can cancel it; the !! below relies on this assignment.
        videosCall = apiService.getMyVideos()
        videosCall!!.enqueue(object : Callback<VideoResponse> {
            override fun onResponse(call: Call<VideoResponse>, response: Response<VideoResponse>) {
                // The dialog is dismissed first, so it closes whatever the outcome.
                progressDialog.dismiss()

                // Needs both a 2xx HTTP code and status 1; anything else gives a toast and the
                // no-data box.
                if (response.isSuccessful && response.body()?.status == 1) {
                    // A missing data list counts as empty and leads to the no-data box.
                    val videoList = response.body()?.data ?: emptyList()

                    if (videoList.isNotEmpty()) {
                        videoAdapter = VideoAdapter(videoList)
                        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
                        binding.recyclerview.adapter = videoAdapter
                        // Tells the RecyclerView that item changes do not alter its own size.
                        binding.recyclerview.setHasFixedSize(true)
                        hideNoDataBox()
                    } else {
                        showNoDataBox()
                    }
                } else {
                    Toast.makeText(requireContext(), "Failed to load videos", Toast.LENGTH_SHORT).show()
                    showNoDataBox()
                }
            }

            override fun onFailure(call: Call<VideoResponse>, t: Throwable) {
                // The dialog is dismissed even for a cancelled call, so it does not outlive the
                // view.
                progressDialog.dismiss()
                // Cancelled in onDestroyView: the view is gone.
                if (call.isCanceled) return
                Toast.makeText(requireContext(), "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                showNoDataBox()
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
        // Cancelling routes the call to onFailure, which dismisses the dialog and returns.
        videosCall?.cancel()
        _binding = null
    }

    private fun showSnackbar(message: String) {
        // Anchored to the binding root, so it may be called only while the view exists.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }
}
