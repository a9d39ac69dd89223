/*
 * Shows a scrolling list of categories for the title passed in the launching intent: a saved list
 * is shown first, then the server is asked page by page. onCreate reads the extras, sets up the
 * toolbar and starts fetch_data. The first server reply builds the adapter and installs the scroll
 * listener, and each later reply appends to the same list. offsetvalue, lastaddeditemcount and
 * noMoreData are shared between the network callback and the scroll listener, and together decide
 * whether another page is requested. Every change to the list is written back to local storage
 * under a key made from the title.
 */
package national.digital.library.ndlapp.category

import android.graphics.PorterDuff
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryActivity : BaseActivity() {

    lateinit var recyclerview: RecyclerView
    lateinit var categoryModels: MutableList<CategoryModel>
    lateinit var adapter: CategoryAdapter
    lateinit var bottomprogressbar: ProgressBar
    lateinit var myPersonalData: MyPersonalData

    /**
     * Size of the latest page received; the scroll listener asks for another page only while this
     * is at least itemcount.
     */
    var lastaddeditemcount: Int = 0 //for auto-scrollviewer
    /**
     * Sent as the offset of each request; it rises by one for each extra page and drops back if
     * that page fails.
     */
    var offsetvalue: Int = 0 // for auto-scrollviewer offset
    /**
     * Number of items asked for per request, and also the size that counts as a full page.
     */
    var itemcount: Int = 10 //for auto-scrollviewer
    /**
     * While true the scroll listener sends nothing; it is set while a call is pending and once the
     * list looks complete.
     */
    var noMoreData: Boolean = false
    /**
     * type_title labels the logs and is handed to the adapter, title_lang_key picks the toolbar
     * text, and saved_title_name builds the storage key.
     */
    var type_title:String="";var title_lang_key:String="" ;var saved_title_name: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        // Must exist before extras_data and setToolbar, which both use it; extras_data must also
        // run before setToolbar so that title_lang_key is already set.
        myPersonalData = MyPersonalData(this)
        extras_data()
        setToolbar()

        fetch_data()
    }

    fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is looked up through the language key from the intent rather than shown as raw
        // text.
        val mStrTitle = myPersonalData.langString(title_lang_key)

        supportActionBar?.setTitle(mStrTitle)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        val upArrow = toolbar?.navigationIcon;
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)
    }

    fun extras_data() {
        val extras: Bundle? = intent?.getExtras()
        type_title = if (extras != null) extras.getString("title").toString() else ""
        title_lang_key = if (extras != null) extras.getString("title_lang_key").toString() else ""
        saved_title_name = myPersonalData.convert_sentence_to_name(type_title)
      }
    fun fetch_data() {

        bottomprogressbar = findViewById(R.id.bottomprogressbar)

        //first try to load offline data ......and then go online
        val saved_catlist = myPersonalData.getCategoryList("${saved_title_name}_categories")


        // The saved list is drawn with firsttime true, and the online first page also uses
        // firsttime true, so it rebuilds the adapter and replaces the saved rows instead of
        // appending to them.
        if (saved_catlist != null && saved_catlist.size > 0){ setRecylerData(saved_catlist ,true)}
        getOnlineList(true)
    }


    fun getOnlineList(firsttime: Boolean) {
        val userid=myPersonalData.readSharedPref("userid").toString()
        val requestData= MyPersonalData.BookRequest(userid)
        val call= RetrofitClient.create(this).getCategoryData(userid,  offsetvalue,itemcount)
        myPersonalData.show_log("${type_title}...$call link ${call.request().url}")
        // Blocks the scroll listener from starting another request while this one is pending; a
        // failed later page clears it again.
        noMoreData = true

        call.enqueue(object : Callback<List<CategoryModel>> {
            override fun onResponse(call: Call<List<CategoryModel>>, response: Response<List<CategoryModel>>) {
                myPersonalData.show_log("$response..${response.body()}")
                bottomprogressbar.visibility = View.GONE
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body !=null&& body.size>0) {
                        myPersonalData.show_log("${body.size}")
                        hide_nodata_box()
                        setRecylerData(body, firsttime )
                        bottomprogressbar.visibility = View.GONE
                        lastaddeditemcount = if (body.size > 0) body.size else 0
                        //enable the auto load more
                        if(firsttime) {
                            noMoreData = false
                            // Only the first page installs the scroll listener, so the listener is
                            // added once.
                            load_moredata()
                        }
                        // Marks the list complete when it holds fewer than itemcount items: a
                        // first page of 7 sets true, while a first page of 10 leaves it false.
                        // After later pages the list already holds at least 10 items, so stopping
                        // then depends on lastaddeditemcount in the scroll listener.
                        noMoreData = if (categoryModels != null && categoryModels.size > 0) if (categoryModels.size < itemcount) true else false else true
                    } else {

                        // An empty reply shows the no-data box only for the first page; after an
                        // empty later page noMoreData stays true from before the call, so loading
                        // stops.
                        if(firsttime)
                            myPersonalData.show_nodata_box(myPersonalData.langString("categories_are_not_available"),myPersonalData.langString("currently_categories_are_not_available_try_again_later"))
                        myPersonalData.show_log("No Data avialble")


                    }
                }
            }

            override fun onFailure(call: Call<List<CategoryModel>>, t: Throwable) {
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
                if (!noMoreData)

                {
                    // A short page means the server had nothing further: after pages of 10 and
                    // then 4 items, no more requests are made.
                    if (lastaddeditemcount >= itemcount) {
                        bottomprogressbar.setVisibility(View.VISIBLE)
                        offsetvalue++
                        noMoreData = true
                        getOnlineList(false)
                    }
                }
            }
        })
    }

    /**
     * With firsttime the list is replaced and a new adapter is built; otherwise new items are
     * appended to the list the adapter already holds and only that range is announced, so 10
     * existing plus 10 new notifies positions 10 to 19.
     */
    fun setRecylerData(dataList: List<CategoryModel>, firsttime: Boolean) {
        if( firsttime) {
            categoryModels = dataList.toMutableList()
            recyclerview = findViewById(R.id.recyclerview)
            recyclerview.layoutManager = LinearLayoutManager(applicationContext)
            adapter = CategoryAdapter(categoryModels, null, type_title)
            adapter.setHasStableIds(true)
            recyclerview?.setAdapter(adapter)
        }else{
            categoryModels.addAll(dataList);
            adapter.notifyItemRangeInserted(categoryModels.size - dataList.size, dataList.size);
        }
        // The whole accumulated list is saved each time, under the key that fetch_data reads on
        // the next launch.
        myPersonalData.saveCategoryList("${saved_title_name}_categories", categoryModels)


    }







    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)

    }

    /**
     * The up arrow just closes this activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> {
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }


}
