/*
 * Loads the age groups for a category named in the launching intent, first from a locally saved
 * copy and then from the server, and shows them with AgeGroupAdapter. onCreate must read the
 * extras before building the toolbar and the cache key. Each server page either sets up the list
 * or appends to it, then saves the whole list back under that key. Paging runs from a scroll
 * listener added after the first successful page and is guarded by noMoreData and the size of the
 * last page. offsetvalue counts pages and is sent to the server together with itemcount.
 */
package national.digital.library.ndlapp.agegroups

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.AgeGroupModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgeGroupsActivity : BaseActivity() {

    var saved_title_name =""
    lateinit var bottomprogressbar : ProgressBar
    // this is the RecyclerView that shows the age group data using CardView.
    lateinit var recyclerview: RecyclerView

    // this is the adapter that supports the RecyclerView.
    lateinit var adapter: AgeGroupAdapter
    lateinit var myPersonalData: MyPersonalData
    // this is the list of age groups that gets displayed on the screen.
    lateinit var ageGroupModels: MutableList<AgeGroupModel>
    /**
     * Page size sent to the server; a page shorter than this ends paging.
     */
    var itemcount = 10
    var noMoreData: Boolean = false
    /**
     * Size of the most recent non-empty page; loading on scroll needs it to be at least itemcount.
     */
    var lastaddeditemcount: Int = 0
    var type_title : String = ""
    var title_lang_key : String = ""

    /**
     * Goes up by one for each later page requested and is handed back when that request fails.
     */
    var offsetvalue = 0

    // reads the extras, sets up the toolbar and loads the age groups.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        myPersonalData = MyPersonalData(this)
        // Runs before setToolbar and fetch_data, which need the title key and the cache key name
        // it fills in.
        extras_data()
        setToolbar()
        fetch_data()
    }

    fun setToolbar(){
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionbar = getSupportActionBar()
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
        }
        toolbar?.setBackgroundColor(this.let {
            ContextCompat.getColor(
                it,
                R.color.my_toolbar_color
            )
        })
        // The title text comes from myPersonalData.langString with the key from the intent, not
        // from the plain title extra.
        val title = myPersonalData.langString(title_lang_key)
        getSupportActionBar()?.setTitle(title)

        toolbar?.setTitleTextColor(this.let { ContextCompat.getColor(it, R.color.white) })

        val upArrow: Drawable? = toolbar?.navigationIcon
        upArrow?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
    }


    fun extras_data(){
        val extras = this.intent?.extras
        // When extras exist but lack the key, toString on the null result gives the text "null"
        // rather than an empty string.
        type_title = if (extras != null) extras.getString("title").toString() else ""
        title_lang_key = if (extras != null) extras.getString("title_lang_key").toString() else ""
        saved_title_name = myPersonalData.convert_sentence_to_name(type_title)
    }

    fun fetch_data() {
        bottomprogressbar = findViewById<ProgressBar>(R.id.bottomprogressbar)
        // The cache key is the converted title plus "_agegroups", the same key setRecylerData
        // saves under.
        val ageGroupList = myPersonalData.getAgeGroupList(saved_title_name+ "_agegroups")
        // A saved list is shown straight away; the first server page then replaces it through the
        // same first-time path.
        if (ageGroupList != null && ageGroupList.size>0) {
            setRecylerData(ageGroupList,true)
        }
        getOnlineList(true)
    }

    fun getOnlineList(firsttime: Boolean) {
        // in this function we are getting the data from
        // the server and setting it to our data list.
        // after that we are notifying our adapter that the data
        // has been changed in our list.
        val userid =myPersonalData.readSharedPref("userid").toString()
        val bookRequest = MyPersonalData.BookRequest(userid)

        val call: Call<List<AgeGroupModel>> = RetrofitClient
            .create(this)
            .getAgeGroupData(userid = userid, offset_value = this.offsetvalue, item_count = this.itemcount)
        myPersonalData.show_log(type_title + "..." + call + " link " + call.request().url)
        // Set before the request so scrolling cannot start a second load while this one is in
        // flight. A failed later page clears it again.
        noMoreData = true

        call.enqueue(object : Callback<List<AgeGroupModel>?> {
            override fun onResponse(
                call: Call<List<AgeGroupModel>?>, response: Response<List<AgeGroupModel>?>
            ) {
                myPersonalData.show_log(response.toString() + ".." + response.body())
                // The bottom spinner is hidden on any response, including unsuccessful ones, which
                // otherwise change nothing.
                bottomprogressbar.visibility = View.GONE
                if (response.isSuccessful) {

                    val modelListData = response?.body()
                    if (modelListData != null && modelListData.size > 0) {
                        myPersonalData.show_log(modelListData?.size.toString())
                        hide_nodata_box()
                        setRecylerData(modelListData, firsttime)
                        bottomprogressbar.visibility = View.GONE
                        lastaddeditemcount = if (modelListData.size > 0) {
                            modelListData.size
                        } else {
                            0
                        }
                        if (firsttime){
                            noMoreData = false
                            load_moredata()
                        }
                        // The check uses the whole list, not the page. With itemcount 10, a first
                        // page of 10 leaves noMoreData false, so scrolling asks for offset 1; a
                        // first page of 7 sets it true. A later page of 4 makes the list 14 long,
                        // so noMoreData goes false again, but lastaddeditemcount 4 still stops the
                        // scroll trigger.
                        noMoreData =
                            ageGroupModels == null || ageGroupModels.isEmpty() ||ageGroupModels.size < itemcount

                    } else {

                        // The empty-state box is shown only for an empty first load; an empty
                        // later page only logs and leaves noMoreData true.
                        if (firsttime) myPersonalData.show_nodata_box(
                            this@AgeGroupsActivity.getString(R.string.categories_are_not_available),
                            this@AgeGroupsActivity.getString(R.string.currently_categories_are_not_available_try_again_later)
                        )
                        myPersonalData.show_log("No Data avialble")
                    }

                }
            }

            override fun onFailure(call: Call<List<AgeGroupModel>?>, t: Throwable) {
                myPersonalData.show_log("Error - " + t.message)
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
                // Both checks must pass: noMoreData blocks overlapping or finished loads, and a
                // last page shorter than itemcount means the server has no more.
                if (!noMoreData && lastaddeditemcount >= itemcount) {
                    bottomprogressbar.visibility = View.VISIBLE
                    // The page number moves on before the request; a failure in getOnlineList
                    // moves it back.
                    offsetvalue = offsetvalue + 1
                    noMoreData = true
                    getOnlineList(false)
                }
            }
        })
    }


    fun setRecylerData(dataList: List<AgeGroupModel>,firsttime: Boolean) {
        // on later pages the new items are appended to the list,
        // the first time the list, layout manager and adapter are set up.
        if (!firsttime){
            // The insert position is the old size, so the adapter is told exactly which rows are
            // new.
            val insertStart = ageGroupModels.size
            ageGroupModels.addAll(dataList)
            adapter?.notifyItemRangeInserted(insertStart,dataList.size)
        } else{
            // toMutableList makes a new list, so later appends do not touch the list passed in.
            ageGroupModels = dataList.toMutableList()
            recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this@AgeGroupsActivity)
            recyclerview.layoutManager = layoutManager
            adapter = AgeGroupAdapter(ageGroupModels,type_title = type_title)
            // Stable ids are set before the adapter is attached, since RecyclerView refuses this
            // change once the adapter has observers.
            adapter.setHasStableIds(true)
            recyclerview.adapter = adapter
        }

        // The whole accumulated list is saved each time, so the next launch with this title starts
        // from every page loaded so far.
        myPersonalData.saveAgeGroupList(saved_title_name+"_agegroups",ageGroupModels)
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // The toolbar's up arrow closes this screen; other items go to the superclass.
            android.R.id.home -> {
                finish()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


}
