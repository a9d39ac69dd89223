/*
 * Shows FAQ entries in a RecyclerView, first from a Gson JSON copy cached in shared preferences
 * under "faqs", then from the server through Retrofit. fetch_data shows any non-empty cached list
 * and always starts a first-time request, and a successful response to it replaces the list and
 * adapter. Every list that setRecylerData sets is written back to the cache. The response callback
 * and the scroll listener from load_moredata share itemcount, lastaddeditemcount and noMoreData to
 * decide when to request more.
 */
package national.digital.library.ndlapp.faqs

import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQsActivity : BaseActivity() {

    /**
     * Page-size threshold: the scroll listener asks for more only when the last response held at
     * least this many items, for example 5 or more.
     */
    var itemcount = 5
    var offsetvalue = 0
    var lastaddeditemcount = 0
    /**
     * Set true before each scroll-triggered request, so further scroll events during the call
     * start no second request.
     */
    var noMoreData: Boolean = false

    lateinit var questionsList: MutableList<FAQsModel>

    lateinit var myPersonalData: MyPersonalData
    lateinit var recyclerview: RecyclerView
    lateinit var adapter: FAQsAdapter
    lateinit var bottomprogressbar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.recylerview_layout)
        myPersonalData = MyPersonalData(this)

        setToolbar()
        fetch_data()
    }

    /**
     * method is used to set toolbar
     */
    fun setToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = myPersonalData.langString("faqs")
    }

    /**
     * method is used to check and fetch the local data and data from server
     */
    fun fetch_data() {
        bottomprogressbar = findViewById(R.id.bottomprogressbar)

        val localdata = getFAQsList("faqs")

        localdata?.let {
            // An empty cached list leaves the no-data box and the progress bar as they are until
            // the server answers.
            if (localdata.isNotEmpty()) {
                hide_nodata_box()
                bottomprogressbar.visibility = View.GONE
                setRecylerData(localdata, true)
            }
        }

        // Runs even when the cache was shown, so the server list replaces the cached one and
        // refreshes the stored copy.
        getOnlineList(true)
    }

    /**
     * hides the empty-state box
     */
    fun hide_nodata_box() {
        val nodataBox = findViewById<LinearLayout>(R.id.no_data_box)
        nodataBox.visibility = View.GONE
    }

    /**
     * method is used to fetch the data from server
     */
    fun getOnlineList(firsttime: Boolean) {
        val userId = myPersonalData.readSharedPref("userid").toString()

        val call: Call<List<FAQsModel>> = RetrofitClient.create(this).faqsQuestions()

        call.enqueue(object : Callback<List<FAQsModel>> {
            override fun onResponse(call: Call<List<FAQsModel>>, response: Response<List<FAQsModel>>) {

                // Only a non-null body is used, so a null body keeps the current list; an empty
                // body with firsttime true replaces it with nothing but still hides the no-data
                // box.
                if (response.isSuccessful) {

                    val list = response.body()
                    list?.let {
                        hide_nodata_box()
                        setRecylerData(it, firsttime)
                        bottomprogressbar.visibility = View.GONE
                        lastaddeditemcount = if (it.isNotEmpty()) it.size else 0

                        // Only the first-time response installs the scroll listener, so the single
                        // call from fetch_data adds one listener.
                        if (firsttime) {
                            noMoreData = false
                            load_moredata()
                        }

                        // faqsQuestions takes no offset, so one response holds every FAQ; paging
                        // ends here so a scroll never appends the same list again.
                        noMoreData = true
                    }
                }
            }

            override fun onFailure(call: Call<List<FAQsModel>>, t: Throwable) {
                // Any cached list stays on screen; only the spinner is hidden.
                bottomprogressbar.visibility = View.GONE
            }
        })

    }

    /**
     * requests more data from the server when the list is scrolled
     */
    fun load_moredata() {
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: if the last response held 5 items and noMoreData is false, 5 >= 5
                // triggers a request; 4 items would not.
                if (noMoreData.not() && lastaddeditemcount >= itemcount) {
                    bottomprogressbar.visibility = View.VISIBLE

                    offsetvalue += 1
                    noMoreData = true
                    getOnlineList(false)
                }
            }
        })
    }

    /**
     * method is used to set the data to recyclerview
     */
    fun setRecylerData(dataList: List<FAQsModel>, firsttime: Boolean) {
        // Appending needs questionsList and adapter from an earlier first-time call, or the
        // lateinit access throws.
        if (!firsttime) {
            questionsList.addAll(dataList)
            // The new range starts at the old size: 5 held plus 3 new gives size 8, so the insert
            // starts at 5 with count 3.
            adapter.notifyItemRangeInserted(questionsList.size - dataList.size, dataList.size)
        } else {
            questionsList = dataList.toMutableList()
            recyclerview = findViewById(R.id.recyclerview)
            recyclerview.layoutManager = LinearLayoutManager(this)
            adapter = FAQsAdapter(questionsList)
            adapter.setHasStableIds(true)
            recyclerview.adapter = adapter
        }

        // Saves the whole current list, not just the new items, so the cache matches what is
        // shown.
        saveFAQsList("faqs", questionsList)
    }

    /**
     * method is used to save the data locally
     */
    fun saveFAQsList(key: String, list: List<FAQsModel>) {
        val prefs = myPersonalData.get_shared_pref()
        val editor = prefs?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    /**
     * method is used to get the data locally
     */
    fun getFAQsList(key: String): List<FAQsModel>? {
        var arrayItems: List<FAQsModel>? = null
        val gson = Gson()
        val prefs = myPersonalData.get_shared_pref()
        // Throws if get_shared_pref returns null; a missing key gives null, which fetch_data
        // skips.
        val serializedObject: String? = prefs!!.getString(key, null)
        if (serializedObject != null) {
            // A TypeToken keeps the generic List element type, so Gson builds FAQsModel objects
            // rather than maps.
            val type: Type = object : TypeToken<List<FAQsModel?>?>() {}.type
            arrayItems = gson.fromJson(serializedObject, type)
        }
        return arrayItems
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
