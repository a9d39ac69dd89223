/*
 * Shows a two-column grid of languages for a title passed in the intent, first from a locally
 * saved list and then from pages fetched from the server. onCreate reads the extras, builds the
 * toolbar and calls fetch_data, which paints any cached list and starts the first request through
 * getOnlineList. The first non-empty page rebuilds the adapter and attaches the scroll listener
 * from load_moredata, which then asks for later pages; setRecylerData appends them and saves the
 * whole list back to the cache. The callbacks and the listener share noMoreData and
 * lastaddeditemcount to decide whether another page may be requested.
 */
package national.digital.library.ndlapp.languages

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class LanguagesActivity : BaseActivity() {

    /*Activity Data*/
    lateinit var recyclerview: RecyclerView
    lateinit var myPersonalData: MyPersonalData
    /**
     * Page size sent with each request; a page with fewer items than this is taken as the last
     * one.
     */
    var itemcount = 10
    /**
     * Derived from the title in extras_data and used as the prefix of the cache key
     * "<name>_languages".
     */
    var saved_title_name = ""
    var type_title = ""
    var title_lang_key = ""


    /*Recyclerview Data*/
    lateinit var adapter: LanguageAdapter
    lateinit var languageModels: MutableList<LanguagesModel>
    var offsetvalue = 0
    var noMoreData = false
    /**
     * Size of the most recently received page; the scroll listener only asks for more while this
     * is at least itemcount.
     */
    var lastaddeditemcount = 0
    lateinit var bottomprogressbar: ProgressBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        // Created before extras_data and setToolbar, which both call into it; extras_data also has
        // to run before setToolbar, which reads the title key it sets.
        myPersonalData = MyPersonalData(this@LanguagesActivity)
        extras_data()
        setToolbar()
        fetch_data()
    }


    fun setToolbar() {
        val toolbar: androidx.appcompat.widget.Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color))
        supportActionBar?.setTitle(myPersonalData.langString(title_lang_key))
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar?.navigationIcon
            ?.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)
    }


    fun extras_data() {
        val extras = intent?.extras
        type_title = if (extras != null) extras.getString("title").toString() else ""
        title_lang_key = if (extras != null) extras.getString("title_lang_key").toString() else ""
        saved_title_name = myPersonalData.convert_sentence_to_name(type_title)
    }

    fun fetch_data() {
        // Bound before any request is sent, since both network callbacks change its visibility.
        bottomprogressbar = findViewById(R.id.bottomprogressbar)
        // A non-empty cached list is shown at once as a first-time load; the online request still
        // runs, and its first page replaces the cached list.
        var dataList = myPersonalData.getLanguagesList(saved_title_name + "_languages")
        if (dataList != null && dataList.size > 0) {
            setRecylerData(dataList, true)
        }
        getOnlineList(true)
    }


    fun getOnlineList(firsttime: Boolean) {
        val USER_ID = myPersonalData.readSharedPref("userid").toString()
        val bookRequest = MyPersonalData.BookRequest(USER_ID)
        val apiService = RetrofitClient.create(this@LanguagesActivity)

        val call = apiService.getLanguagesData(USER_ID, offsetvalue, itemcount)
        myPersonalData.show_log("${type_title}...${call} link ${call.request().url}")
        // Set before the request is queued, so scrolling cannot start a second request while this
        // one is pending. It stays true on a non-2xx response or on an empty page, which stops
        // further paging; a failed later page clears it again.
        noMoreData = true

        call.enqueue(object : Callback<List<LanguagesModel>> {
            override fun onResponse(
                call: Call<List<LanguagesModel>>,
                response: Response<List<LanguagesModel>>
            ) {
                myPersonalData.show_log("${response}..${response.body()}")
                bottomprogressbar.visibility = View.GONE

                if (response.isSuccessful) {
                    val dataList = response.body()
                    if (dataList != null && dataList.size > 0) {
                        myPersonalData.show_log("${dataList.size}")
                        hide_nodata_box()
                        // On the first page this replaces the list and the adapter; on later pages
                        // it appends to them.
                        setRecylerData(dataList, firsttime)
                        bottomprogressbar.visibility = View.GONE
                        lastaddeditemcount = if (dataList.size > 0) {
                            dataList.size
                        } else {
                            0
                        }
                        // The scroll listener is attached only after a non-empty first page, so if
                        // that page fails or comes back empty there is no paging at all.
                        if (firsttime) {
                            noMoreData = false
                            load_moredata()
                        }
                        // With itemcount 10, a first page of 7 gives 7 < 10 and stops paging,
                        // while a first page of 10 allows it. After later pages the total is
                        // already at least 10, so the stop comes from lastaddeditemcount in the
                        // scroll listener: a second page of 4 gives 14 items, but 4 < 10.
                        noMoreData = if (languageModels.size > 0) {
                            languageModels.size < itemcount
                        } else {
                            true
                        }
                    } else {
                        // Only an empty first page shows the no-data box; an empty later page just
                        // leaves paging off.
                        if (firsttime) {
                            myPersonalData.show_nodata_box()
                        }
                        myPersonalData.show_log("No Data available")
                    }
                }
            }

            override fun onFailure(call: Call<List<LanguagesModel>>, t: Throwable) {
                myPersonalData.show_log("Error - ${t.message}")
                bottomprogressbar.visibility = View.GONE
                // A failed later page gives its offset back, so the next scroll asks for it again.
                if (!firsttime) {
                    offsetvalue--
                    noMoreData = false
                }
            }
        })

    }

    fun hide_nodata_box() {
        findViewById<LinearLayout>(R.id.no_data_box).visibility = View.GONE
    }

    fun load_moredata() {
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled fires many times per gesture, and the flag set below before the call
                // keeps those events from requesting the same page twice.
                if (!noMoreData) {
                    if (lastaddeditemcount >= itemcount) {
                        bottomprogressbar.visibility = View.VISIBLE
                        // Steps by one per page, not by itemcount, and is sent unchanged next to
                        // itemcount.
                        offsetvalue = offsetvalue + 1
                        noMoreData = true
                        getOnlineList(false)
                    }
                }

            }
        })
    }

    fun setRecylerData(dataList: List<LanguagesModel>, firsttime: Boolean) {
        if (!firsttime) {
            languageModels.addAll(dataList)
            // The inserted range starts at the old size: with 10 items shown and 10 new ones,
            // positions 10 to 19 are announced.
            adapter.notifyItemRangeInserted(
                languageModels.size - dataList.size,
                dataList.size
            )

        } else {
            // A copy is taken, so the adapter holds a list that this activity owns, and later
            // addAll calls grow it in place.
            languageModels = dataList.toMutableList()
            recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
            recyclerview.layoutManager = GridLayoutManager(this@LanguagesActivity.applicationContext, 2)
            adapter =
                LanguageAdapter(
                    languageModels,
                    type_title = type_title
                )
            adapter.setHasStableIds(true)

            recyclerview.adapter = adapter

        }
        // Saves the full accumulated list on every call, so the cache ends up holding every page
        // loaded so far.
        myPersonalData.saveLanguageList(saved_title_name + "_languages", languageModels)
    }


    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
        if (item.getItemId() === android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
