/*
 * Shows a book's reviews in a RecyclerView, first from a locally saved copy and then from the
 * server, and loads more reviews as the user scrolls. onCreate reads the book id, sets up the
 * toolbar and calls fetch_data, which draws the cached list and requests the first page through
 * getOnlineList. Each response goes to setRecylerData, which builds the adapter from the first
 * page, appends later pages to fullList and saves fullList under a key built from bookid.
 * offsetvalue, noMoreData and lastaddeditemcount are shared by the request callbacks and the
 * scroll listener, and together they decide when the next page is requested.
 */
package national.digital.library.ndlapp.reviews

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

class BookReviewActivity : BaseActivity() {

    lateinit var myPersonalData: MyPersonalData
    var bookid: Int=0
    /**
     * Page index sent as offset_value. Each scroll-triggered load adds one to it, and a failed
     * later page takes that one back.
     */
    var offsetvalue=0
    /**
     * Page size sent as item_count. A page shorter than this ends scroll loading.
     */
    var itemcount=10
    lateinit var recyclerview: RecyclerView
    lateinit var bottomprogressbar: ProgressBar
    var  saved_title_name=""
    /**
     * Number of reviews in the most recent page. The scroll listener loads more only while this is
     * at least itemcount.
     */
    var lastaddeditemcount=0
    lateinit var adapter: BookReviewAdapter
    /**
     * Blocks new requests while one is running, and after the last page has been reached.
     */
    var noMoreData=false
    /**
     * Set only when setRecylerData handles a first page. Later pages are appended to its reviews
     * list.
     */
    lateinit var fullList: BookReviewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        myPersonalData= MyPersonalData(this)
        extras_data()
        setToolbar()
        fetch_data()
    }
    fun setToolbar() {
        var toolbar=findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")
        toolbar?.setBackgroundColor(ContextCompat.getColor(this,R.color.my_toolbar_color))
        toolbar?.setTitleTextColor(ContextCompat.getColor(this,R.color.white))
        toolbar?.navigationIcon?.setColorFilter(ContextCompat.getColor(this,R.color.white), PorterDuff.Mode.SRC_ATOP)
    }

    fun extras_data(){
        val extras = intent?.extras
        // A missing extras bundle or a missing key both leave bookid at 0.
        bookid=extras?.getInt("bookid") ?: 0
    }
fun fetch_data(){
       bottomprogressbar=findViewById(R.id.bottomprogressbar)
       // Cached reviews are drawn at once. The online first page then replaces fullList and the
       // adapter.
       var local_data=myPersonalData.getBookReview("bookreview_"+bookid)
       if(local_data!=null){
           setRecylerData(local_data,true)
       }
       getOnlineList(true)
}
    fun getOnlineList(firsttime: Boolean){
        var userid=myPersonalData.readSharedPref("userid").toString()
        var user_id=myPersonalData.readSharedPref("user_id").toString()
        var lang_code=myPersonalData.readSharedPref("selected_lang")
        var apiservice= RetrofitClient.create(this)
         // lang_code!! throws if no language is saved.
         var call: Call<BookReviewModel> = apiservice.bookReviewData(lang_code!!, book_id = bookid, userid = user_id, offset_value = offsetvalue, item_count = itemcount)
        // Set before the request so scroll events during it cannot start a second request. Only
        // the callbacks clear it again, so a failed first request leaves paging off.
        noMoreData = true
        call.enqueue(object : Callback<BookReviewModel> {
            override fun onFailure(call: Call<BookReviewModel>, t: Throwable) {
                myPersonalData.show_log("Error - "+t.message)
                bottomprogressbar.visibility=View.GONE
                // A failed later page gives its offset back, so the next scroll asks for it again.
                if(!firsttime){
                    offsetvalue=offsetvalue-1
                    noMoreData=false
                }
            }

            override fun onResponse(
                call: Call<BookReviewModel>,
                response: Response<BookReviewModel>
            ) {
                myPersonalData.show_log(response.toString()+".."+response.body().toString())
                bottomprogressbar.visibility=View.GONE
                if(response.isSuccessful){
                    var dataList=response.body()
                    if(dataList!=null){
                        hide_nodata_box()
                        setRecylerData(dataList,firsttime)
                        bottomprogressbar.visibility=View.GONE
                        lastaddeditemcount=if(dataList.reviews.size>0) dataList.reviews.size else 0
                        // The scroll listener is attached only after the first online page, so
                        // cached data alone never starts paging.
                        if(firsttime){
                            noMoreData=false
                            load_moredata()
                        }
                        // stop paging once the list holds less than a full page
                        noMoreData=if(fullList!=null && fullList.reviews.size>0 && fullList.reviews.size>=itemcount){
                            false
                        }else{
                            true
                        }
                    }else{
                        // With an empty body, the no-data box is shown only for the first page.
                        if(firsttime){
                            myPersonalData.show_nodata_box()
                        }
                        myPersonalData.show_log("No Data available")
                    }
                }else if(!firsttime){
                    // A server error on a later page gives its offset back, as a failure does.
                    offsetvalue=offsetvalue-1
                    noMoreData=false
                }
            }

        })
    }
    fun hide_nodata_box(){
        var nodata_box=findViewById<LinearLayout>(R.id.no_data_box)
        nodata_box.visibility=View.GONE
    }
    fun load_moredata(){
            recyclerview.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With itemcount 10, pages of 10 and then 4 reviews set lastaddeditemcount to
                    // 4, so scrolling stops loading even though fullList holds 14 reviews and
                    // noMoreData is false.
                    if (!noMoreData && lastaddeditemcount >= itemcount) {
                        bottomprogressbar.visibility = View.VISIBLE
                        offsetvalue = offsetvalue + 1
                        noMoreData = true
                        getOnlineList(false)
                    }
                }
            })

    }

    /**
     * Runs for the cached copy and for every response. The whole fullList is saved after each
     * page, so the stored copy grows as more pages load.
     */
    fun setRecylerData(dataList: BookReviewModel, firsttime: Boolean){
        // Only the first page builds the adapter from fullList. Later pages are appended to it.
        if(firsttime) {
            fullList = dataList
            recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
            recyclerview.layoutManager = LinearLayoutManager(this)
            // The !! calls throw if the first response lacks book_data, user_reviews or reviews.
            adapter =BookReviewAdapter(this, fullList?.book_data!!,fullList?.user_reviews!!,fullList?.reviews!!)
            adapter.setHasStableIds(true)
            recyclerview.adapter = adapter
        } else {
            // For example, 10 reviews plus a page of 4 gives a size of 14, so 4 rows starting at
            // row 11 are reported as inserted.
            fullList.reviews.addAll(dataList.reviews)
            // Row 0 is the book header, so the new reviews start one row after the old ones.
            adapter.notifyItemRangeInserted(fullList.reviews.size - dataList.reviews.size + 1, dataList.reviews.size)
        }
        //add data in offline db
        myPersonalData.saveBooksReview("bookreview_"+bookid,fullList)
    }
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Long-press menus on registered views use the same main_menu resource.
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
