/*
 * Shows the alerts for this app as a list that loads page by page from a server through Retrofit,
 * with the last list kept as JSON in shared preferences. onCreate prepares the view, and
 * fetch_data shows the cached list at once and then asks for the first page. That page replaces
 * the list through setRecylerData, which builds the adapter and attaches the scroll listener.
 * Scrolling asks for further pages, which are appended. offsetvalue, noMoreData and
 * lastaddeditemcount are shared by the callback and the listener, so a new page is asked for only
 * after the previous request has answered.
 */
package national.digital.library.ndlapp.alerts

import android.os.Bundle
import android.util.Base64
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
import java.nio.charset.Charset
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClientAlerts
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlertListActivity : BaseActivity() {
    lateinit var recyclerview: RecyclerView
    lateinit var adapter: AlertAdapter
    lateinit var myPersonalData: MyPersonalData
    lateinit var alertList: MutableList<AlertsModel>
    lateinit var bottomprogressbar: ProgressBar

    /**
     * Page size sent with each request, and the smallest page that lets scrolling ask for the next
     * one.
     */
    var itemcount = 5
    /**
     * Page index sent to the server: it goes up by one for each later page and back down by one
     * when that request fails.
     */
    var offsetvalue = 0
    /**
     * Blocks the scroll listener while a later page is loading, and after a response leaves fewer
     * than itemcount entries in the list.
     */
    var noMoreData = false
    /**
     * Size of the last page received; it stays 0 until the first response, so no later page is
     * asked for before that.
     */
    var lastaddeditemcount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        myPersonalData = MyPersonalData(this)
        alertList = ArrayList()
        setToolbar()
        hide_nodata_box()
        // myPersonalData and alertList must already be set here, because both the cache path and
        // the network callback use them.
        fetch_data()
    }

    fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = myPersonalData.langString("notification")
        }
    }

    fun fetch_data(){
        // This must be looked up before any request, because both callbacks change its visibility.
        bottomprogressbar = findViewById(R.id.bottomprogressbar)
        bottomprogressbar.visibility = View.GONE
        // A cached list with more than one entry is shown at once; the fetch runs in every case,
        // so the server's list replaces it.
        val alertsModels = getAlertsList("alerts")
        // With nothing stored, Gson gives null; a cache holding exactly one alert is not shown
        // either.
        if (alertsModels != null && alertsModels.size > 1) {
            setRecylerData(alertsModels,true)
        }
        getOnlineList(true);
    }

    fun hide_nodata_box() {
        val no_data_box = findViewById<LinearLayout>(R.id.no_data_box)
        no_data_box.visibility = LinearLayout.GONE
    }

    /**
     * Returns the UTF-8 bytes of input in Base64, or a fixed marker string if encoding throws.
     */
    fun encodeBase64(input: String): String {
        var encodedStr = ""
        try {
            val charset = Charset.forName("UTF-8")
            val inputBytes = input.toByteArray(charset)
            encodedStr = Base64.encodeToString(inputBytes, Base64.DEFAULT)
        }catch (ex:Exception){
            encodedStr = "....**"
        }
        return encodedStr
    }

    fun getOnlineList(firsttime:Boolean) {
        val userId = myPersonalData.readSharedPref("userid").toString()
        // Falls back to a fixed package name when the application reports none.
        val packageName = if (application.packageName != null) application.packageName else "national.digital.library"
        val apiService = RetrofitClientAlerts.create()
        // Sends a fixed first argument, the encoded package name, the page index and the page
        // size; Retrofit runs these callbacks on the main thread.
        apiService.alertsData("c2FoaW1l", encodeBase64(packageName), offsetvalue, itemcount).enqueue(object : Callback<List<AlertsModel>> {
            override fun onResponse(call: Call<List<AlertsModel>>, response: Response<List<AlertsModel>>) {
                if (response.isSuccessful) {
                    val alertsModels = response.body()
                    if (alertsModels != null) {
                        hide_nodata_box()
                        setRecylerData(alertsModels,firsttime)
                        // The whole list shown is cached, so AlertActivity's position matches the row.
                        saveAlertsList("alerts", alertList)
                        bottomprogressbar.visibility = View.GONE
                        // For example, pages of 5 keep scrolling active, while a page of 3 sets
                        // this to 3, which is below itemcount, so no more pages are asked for.
                        lastaddeditemcount = if (alertsModels.size > 0) alertsModels.size else 0
                        // This uses the whole list, not the page, and it also releases the block
                        // the scroll listener set; an unsuccessful response or an empty body
                        // leaves all these fields unchanged.
                        noMoreData = alertList == null || alertList.size <= 0 || alertList.size < itemcount
                    }
                }
            }

            override fun onFailure(call: Call<List<AlertsModel>>, throwable: Throwable) {
                bottomprogressbar.visibility = View.GONE
                if (firsttime) {
                    // A list already shown (the cache) stays; otherwise the box says why it is empty.
                    if (alertList.isEmpty()) myPersonalData.show_nodata_box(myPersonalData.langString("check_your_internet"), myPersonalData.langString("check_your_internet_message"))
                } else {
                    // The page that failed is asked for again on the next scroll.
                    offsetvalue -= 1
                    // lastaddeditemcount still holds the last full page, so the next scroll sends
                    // the retry.
                    noMoreData = false
                }
            }
        })
    }

    /**
     * Attaches a listener that, on any scroll movement, asks for the next page once the gate
     * fields allow it.
     */
    fun load_moredata() {
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page only while the previous one was full
                if (!noMoreData && lastaddeditemcount >= itemcount) {
                    bottomprogressbar.visibility = View.VISIBLE
                    // The index goes up and the block is set before the call, so scroll events
                    // that come in meanwhile start no second request.
                    offsetvalue += 1
                    noMoreData = true
                    getOnlineList(false)
                }
            }
        })
    }

    /**
     * A later page (firsttime false) is appended. Otherwise the list, layout manager and adapter
     * are all built anew and the listener is attached.
     */
    fun setRecylerData(dataList:List<AlertsModel>,firsttime:Boolean){
        if (firsttime == false) {
            alertList.addAll(dataList)
            // For example, a list of 5 plus a page of 5 gives 10 entries, so the inserted range
            // starts at 5 and counts 5.
            adapter.notifyItemRangeInserted(alertList.size - dataList.size, dataList.size)
        } else {
            alertList = dataList.toMutableList()
            recyclerview = findViewById(R.id.recyclerview)
            val layoutManager = LinearLayoutManager(this)
            recyclerview.layoutManager = layoutManager
            adapter = AlertAdapter(alertList)
            adapter.setHasStableIds(true)
            recyclerview.adapter = adapter
            // Opens the list at its last row.
            recyclerview.scrollToPosition(alertList.size - 1);
            load_moredata()
        }
    }

    /**
     * Stores the list as one Gson JSON string under key; apply writes it without waiting.
     */
    fun saveAlertsList(key: String, jsonList: List<AlertsModel?>?) {
        val sharedPreferences = getSharedPreferences("NDL_APP", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(jsonList)
        if (editor != null) {
            editor.putString(key, json)
        }
        if (editor != null) {
            editor.apply()
        }
    }

    /**
     * Reads back what saveAlertsList stored, or null if key has no value.
     */
    fun getAlertsList(key: String?): List<AlertsModel>? {
        val gson = Gson()
        val sharedPreferences = getSharedPreferences("NDL_APP", MODE_PRIVATE)
        val json = sharedPreferences.getString(key, null)
        val type = object : TypeToken<List<AlertsModel?>?>() {}.type
        return gson.fromJson(json, type)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
