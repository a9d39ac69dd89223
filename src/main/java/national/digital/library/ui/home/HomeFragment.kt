package national.digital.library.ui.home

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coding.imagesliderwithdotindicatorviewpager2.models.BannerDataModel
import com.coding.imagesliderwithdotindicatorviewpager2.models.BannerModel
import national.digital.library.MyPersonalData
import national.digital.library.databinding.FragmentHomeBinding
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.ui.home.HomeDataSectionModel
import national.digital.library.ndlapp.ui.home.HomeSectionAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Home tab: the header (search, visitor count, banner slider) and the home sections, shown through
 * HomeSectionAdapter. Sections are cached under "homedatasection"; an empty or missing cache, or a
 * pull to refresh, fetches them again. Banners are fetched each time the view is created.
 */
class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private lateinit var binding: FragmentHomeBinding
    lateinit var myPersonalData: MyPersonalData
    lateinit var recyclerview: RecyclerView
    lateinit var adapter: HomeSectionAdapter
    var bannerList: List<BannerDataModel> = emptyList()
    /**
     * The dialog this fragment shows when the sections can't be loaded; dismissDialog closes it.
     */
    var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding = _binding!!
        val root: View = binding.root
        myPersonalData = MyPersonalData(requireActivity())
        recyclerview = binding.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(requireContext())

        binding.swipeRefreshLayout.setOnRefreshListener {
            getOnlineList()
        }
        fetch_data()
        return root
    }

    /**
     * Banners first, so the header is built with them; the sections follow when the banner call
     * has answered either way.
     */
    fun fetch_data() {
        binding.progressBar.visibility = View.VISIBLE
        RetrofitClient.create(requireActivity()).fetchBannerData().enqueue(object : Callback<BannerModel> {
            override fun onResponse(call: Call<BannerModel>, response: Response<BannerModel>) {
                if (response.isSuccessful && response.body()?.status == 1) {
                    bannerList = response.body()?.data ?: emptyList()
                }
                set_data()
            }

            override fun onFailure(call: Call<BannerModel>, t: Throwable) {
                myPersonalData.show_log("Error - " + t.message)
                set_data()
            }
        })
    }

    fun set_data() {
        if (_binding == null) return
        val saved_list = myPersonalData.getHomeDataSectionList("homedatasection")
        // Only an empty or missing cache goes to the network here.
        if (saved_list != null && saved_list.isNotEmpty()) {
            setRecylerData(saved_list)
        } else {
            getOnlineList()
        }
    }

    fun getOnlineList() {
        // requireActivity() throws once detached, so nothing runs then.
        if (!isAdded) return
        val mylang = myPersonalData.readSharedPref("selected_lang")
        val userid = myPersonalData.readSharedPref("userid")
        val call = RetrofitClient.create(requireActivity()).homeSectionsData(mylang, userid)
        call.enqueue(object : Callback<List<HomeDataSectionModel>> {
            override fun onResponse(
                call: Call<List<HomeDataSectionModel>>,
                response: Response<List<HomeDataSectionModel>>
            ) {
                if (_binding == null) return
                binding.swipeRefreshLayout.isRefreshing = false
                val dataList = response.body()
                if (response.isSuccessful && dataList != null && dataList.isNotEmpty()) {
                    myPersonalData.saveHomeDataSectionList("homedatasection", dataList)
                    setRecylerData(dataList)
                } else {
                    show_error_dialog()
                }
            }

            override fun onFailure(call: Call<List<HomeDataSectionModel>>, t: Throwable) {
                myPersonalData.show_log("Error - " + t.message)
                if (_binding == null) return
                binding.swipeRefreshLayout.isRefreshing = false
                show_error_dialog()
            }
        })
    }

    fun setRecylerData(dataList: List<HomeDataSectionModel>) {
        binding.progressBar.visibility = View.GONE
        adapter = HomeSectionAdapter(requireActivity(), dataList, bannerList)
        adapter.setHasStableIds(true)
        recyclerview.adapter = adapter
    }

    /**
     * Shown only when no sections are on screen; Retry fetches them again.
     */
    fun show_error_dialog() {
        binding.progressBar.visibility = View.GONE
        if (recyclerview.adapter != null) return
        dismissDialog()
        val title = myPersonalData.langString("no_data_available").ifEmpty { "No data available" }
        val message = myPersonalData.langString("no_data_available_message")
            .ifEmpty { "Please check your internet connection and try again." }
        dialog = AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Retry") { d, _ ->
                d.dismiss()
                binding.progressBar.visibility = View.VISIBLE
                getOnlineList()
            }
            .setNegativeButton("Cancel") { d, _ -> d.dismiss() }
            .create()
        dialog?.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
        // Recycles the rows, which stops the banner's auto-slide.
        recyclerview.adapter = null
        _binding = null
    }
}
