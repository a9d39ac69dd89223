/*
 * Shows a paged list of alerts, first from a Gson cache in shared preferences and then from a
 * Retrofit alerts service. The first response replaces whatever list is shown and builds the
 * adapter and scroll listener. Later scrolls ask for one more page each and append it. Every
 * successful response writes the whole list back to the cache. The fields offsetvalue,
 * lastaddeditemcount and noMoreData are shared by the network callback and the scroll listener to
 * decide when another page may be requested. The firsttime path of setRecylerData must run before
 * any append, because adapter and recyclerview are only set there.
 */
package national.digital.library.ui.notifications

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import national.digital.library.MyPersonalData
import national.digital.library.databinding.FragmentNotificationsBinding
import national.digital.library.ndlapp.alerts.AlertAdapter
import national.digital.library.ndlapp.alerts.AlertsModel
import national.digital.library.ndlapp.retrofit.ApiInterface
import national.digital.library.ndlapp.retrofit.RetrofitClientAlerts
import national.digital.library.ndlapp.ui.myevents.MyVideosViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsFragment : Fragment() {

    private var _binding: FragmentNotificationsBinding? = null
    private lateinit var binding: FragmentNotificationsBinding
    lateinit var myPersonalData: MyPersonalData
    lateinit var  adapter : AlertAdapter
    lateinit var  recyclerview : RecyclerView
    /**
     * Page size sent with each request; a response shorter than this stops further paging.
     */
    var itemcount =5
    lateinit var alertList : MutableList<AlertsModel>
    /**
     * Size of the last response; scrolling requests more only when it was a full page, e.g. 5 of 5
     * allows it and 3 of 5 does not.
     */
    var lastaddeditemcount  =0
    /**
     * Also acts as an in-flight lock: the scroll listener sets it before a request so repeated
     * scroll events send only one call; the response then recomputes it.
     */
    var noMoreData = false
    /**
     * Sent as the offset argument and raised by one for each extra page requested.
     */
    var offsetvalue  = 0

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val myVideosViewModel =
                ViewModelProvider(this).get(MyVideosViewModel::class.java)

            _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
            // Non-null copy of the binding, so callbacks and helpers can use it without `!!`.
            binding = _binding!!

            val root: View = binding.root

            // Both must exist before fetch_data: the failure path reads alertList and the no-data
            // box comes from myPersonalData.
            myPersonalData = MyPersonalData(requireActivity())
            alertList = mutableListOf()

            hide_nodata_box()
            fetch_data()

            return root
        }

        fun fetch_data(){
            binding.bottomprogressbar.visibility = View.GONE
            val saved_list = getAlertsList("alerts")
            // A cache of more than one item is shown at once; the network is asked in every case,
            // so the server's list replaces it.
            if(saved_list !=null && saved_list.size>1){
                setRecylerData(saved_list,true)
            }
            getOnlineList(true)
        }

    fun hide_nodata_box(){
        binding.noDataBox.visibility = View.GONE
    }


        @Suppress("SameParameterValue")
        fun encodeBase64(s: String) : String {
            return try{
                val data = s.toByteArray(charset("UTF-8"))
                Base64.encodeToString(data, Base64.DEFAULT)
            }catch (ex:Exception){
                "....**"
            }
        }

    fun getOnlineList(firsttime: Boolean){
        // requireActivity below throws when the fragment is not attached, so the request is
        // skipped in that case.
        if(isAdded){


            val userId  = myPersonalData.readSharedPref("userid").toString()
            var packagename  = requireActivity().getPackageName() ?: "national.digital.library"
            val apiService: ApiInterface = RetrofitClientAlerts.create()

            // Retrofit runs the call in the background and delivers these callbacks on the main
            // thread, so they may touch views directly.
            apiService.alertsData("c2FoaW1l", encodeBase64(packagename), offsetvalue,itemcount).enqueue(object : Callback<List<AlertsModel>> {
                override fun onResponse(call: Call<List<AlertsModel>>, response: Response<List<AlertsModel>>) {
                    if (response.isSuccessful) {
                        val alertsModels = response.body()
                        if (alertsModels != null) {
                            hide_nodata_box()
                            setRecylerData(alertsModels,firsttime)
                            // The whole list shown is cached, so AlertActivity's position matches the row.
                            saveAlertsList("alerts", alertList)
                            binding.bottomprogressbar.visibility = View.GONE
                            lastaddeditemcount  = if(alertsModels.size>0) alertsModels.size else 0
                            // This is judged on the whole list, not the page, e.g. a first page of
                            // 5 gives 5 < 5 false, so paging continues.
                            noMoreData = alertList==null || alertList.size<=0 || alertList.size<itemcount

                        }


                    }



                }
                override fun onFailure(call: Call<List<AlertsModel>>, t: Throwable) {
                    binding.bottomprogressbar.visibility = View.GONE
                    if (firsttime) {
                        // A list already shown (the cache) stays; otherwise the box says why it is empty.
                        if (alertList.isEmpty()) myPersonalData.show_nodata_box(myPersonalData.langString("check_your_internet"), myPersonalData.langString("check_your_internet_message"))
                    } else {
                        // The page that failed is asked for again on the next scroll.
                        offsetvalue -= 1
                        noMoreData = false
                    }
                }
            })
        }

    }


    /**
     * Stores the list as Gson JSON under the key in the NDL_APP preferences; apply writes in the
     * background, and any exception is dropped so caching never interrupts the screen.
     */
    fun saveAlertsList( key: String, list: List<AlertsModel>) {
        try {
            val prefs = requireActivity().getSharedPreferences("NDL_APP", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            val gson = Gson()
            val json = gson.toJson(list)
            editor?.putString(key, json)
            editor?.apply()
        }catch (ex:Exception){}
    }


    /**
     * Returns null when nothing is stored, since Gson yields null for null input; the TypeToken
     * keeps the element type despite erasure.
     */
    fun getAlertsList(key: String?): MutableList<AlertsModel>? {
        val gson = Gson()
        val prefs = requireActivity().getSharedPreferences("NDL_APP", Context.MODE_PRIVATE)
        val json = prefs.getString(key, null)
        val type = object: TypeToken<List<AlertsModel?>?>() {}.type
        return gson.fromJson<MutableList<AlertsModel>>(json, type)
    }

    fun load_moredata(){
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            // Runs on any scroll movement, whatever the position, so the next page is asked for on
            // the first scroll after a full page arrives.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if(!noMoreData && lastaddeditemcount >=itemcount){
                    binding.bottomprogressbar.visibility = View.VISIBLE
                    offsetvalue+=1
                    noMoreData = true
                    getOnlineList(false)
                }
            }
        })
    }

    /**
     * firsttime replaces the list and rebuilds the adapter; otherwise the page is appended and
     * only the new range is announced, e.g. 5 rows plus 5 gives an insert at 5 of 5 items.
     */
    fun setRecylerData(dataList : List<AlertsModel>,firsttime : Boolean){
        if(isAdded){
            if(!firsttime){
                alertList.addAll(dataList)
                adapter.notifyItemRangeInserted(alertList.size - dataList.size, dataList.size)
            }else {
                alertList = dataList.toMutableList()
                recyclerview = binding.recyclerview
                recyclerview.layoutManager =
                    LinearLayoutManager(requireActivity())
                adapter = AlertAdapter(alertList)
                adapter.setHasStableIds(true)
                recyclerview.adapter = adapter
                // Starts the view at the last row.
                recyclerview.scrollToPosition(alertList.size - 1)
                load_moredata()
            }
        }
    }


    override fun onDestroyView() {
            super.onDestroyView()
            // Drops the binding so the destroyed view hierarchy is not held by the fragment.
            _binding = null
        }
    }
