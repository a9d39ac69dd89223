/*
 * Shows one author's or publisher's books in a list headed by that author, first from a local
 * cache and then from the server, adding pages as the user scrolls. onCreate reads the intent
 * extras and sets up the toolbar, then fetch_data picks the author, from a cached authors list or
 * else from the server by author_id, before asking for the first page of books. getOnlineList,
 * load_moredata and setRecylerData share the paging state offsetvalue, noMoreData and
 * lastaddeditemcount. The first page builds the adapter and attaches the scroll listener; each
 * later page is appended, and the whole list is saved back to the cache.
 */
package national.digital.library.ndlapp.author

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

import com.google.gson.Gson

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleAuthorActivity : BaseActivity() {
    lateinit var  myPersonalData: MyPersonalData
    lateinit var recyclerview:RecyclerView

    /**
     * Toolbar title; it also picks publisher mode for both requests.
     */
    var  type_title:String=""
    var  main_title:String=""
    var  search_word:String=""
    var  book_cat:Int=0
    var  author_id:Int=0
    /**
     * Index into the cached authors list that the author was chosen from.
     */
    var  author_pos:Int=0
    /**
     * True while a request is pending or once paging has ended; it stops the scroll listener from
     * asking again.
     */
    var  noMoreData:Boolean=false
    /**
     * Size of the last page received, compared with itemcount to tell whether a full page came
     * back.
     */
    var  lastaddeditemcount:Int=0
    var  itemcount:Int=10
    /**
     * Page number, not an item offset: it starts at 0 and load_moredata adds one per page.
     */
    var  offsetvalue:Int=0
    /**
     * Cache key prefix built from type_title, shared by fetch_data and setRecylerData.
     */
    var  saved_title_name:String=""


    lateinit var bookModels:MutableList<BookModel>
    lateinit var  adapter: SingleAuthorAdapter
    lateinit var  bottomprogressbar: ProgressBar
    lateinit var authorModel: AuthorModel


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        // This must exist before extras_data, which uses it to build saved_title_name.
        myPersonalData=MyPersonalData(this)

        extras_data()
        setToolbar()
        fetch_data()
    }

    fun setToolbar(){
        val toolbar=findViewById<Toolbar>(R.id.toolbar);
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this,R.color.my_toolbar_color))
        supportActionBar?.setTitle(type_title)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this,R.color.white))
        toolbar?.getNavigationIcon()?.setColorFilter(ContextCompat.getColor(this,R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    fun extras_data(){
        val  extras = intent?.extras
        // Each string goes through a template, so a key missing from extras that do exist becomes
        // the literal text null.
        type_title= extras?.let { "${it.getString("title")}" } ?: ""
        main_title= extras?.let { "${it.getString("main_title")}" } ?: ""
        search_word= extras?.let { "${it.getString("search_word")}" } ?: ""
        // Bundle.getInt gives 0 for a missing key, which fetch_data reads as no author id.
        book_cat= extras?.getInt("book_cat") ?: 0
        author_id= extras?.getInt("author_id") ?: 0
        author_pos= extras?.getInt("author_pos") ?: 0
        saved_title_name=myPersonalData.convert_sentence_to_name(type_title)

    }


    fun fetch_data(){
        bottomprogressbar=findViewById<ProgressBar>(R.id.bottomprogressbar)

        val authorsList=myPersonalData.getAuthorsList("authors"+myPersonalData.convert_sentence_to_name(main_title))
        if(authorsList!=null && authorsList.size>0){
            // The author must be set here before getOnlineList, because setRecylerData builds the
            // adapter with it.
            authorModel=authorsList.get(author_pos)

            val savedDataList = myPersonalData.getBooksList("${saved_title_name}_books")
            if (savedDataList != null && savedDataList.size > 0) {
                // Cached books appear at once. The first online page then rebuilds the adapter
                // with fresh data rather than appending to these rows.
                setRecylerData(savedDataList,true)
            }
            getOnlineList(true)
        }
        else if(author_id>0){
            getAuthorsOnlineList(true)
        }

    }

    fun getAuthorsOnlineList(firsttime:Boolean){
        var  user_id="${myPersonalData.readSharedPref("userid")}"

        // Matches in any case, so a title of "Publishers" gives true.
        val isPublisher = this.type_title.lowercase().contains("publisher")
        val call: Call<List<AuthorModel>> = RetrofitClient.create(this).getAuthorsData(offsetvalue,isPublisher,author_id)
        myPersonalData.show_log("$type_title...${call} link ${call.request().url}")


        // Execute the call asynchronously
        noMoreData = true
        call.enqueue(object : Callback<List<AuthorModel>> {
            override fun onResponse(call: Call<List<AuthorModel>>, response: Response<List<AuthorModel>>) {
               myPersonalData.show_log("${response}..${response.body()}")
                bottomprogressbar.visibility=View.GONE

                if (response.isSuccessful) {
                    var dataList=response.body()

                    if(dataList!=null && dataList.size>0){
                       // Only the first author returned is used, and the first page of books is
                       // requested only after it is set.
                       authorModel=dataList.get(0)
                       getOnlineList(true)
                    }
                    else {
                        // The no-data box is shown only on the first attempt, so an empty later
                        // reply stays silent.
                        if(firsttime)
                            myPersonalData.show_nodata_box(myPersonalData.langString("authors_are_not_available"),myPersonalData.langString("currently_authors_are_not_available_try_again_later"))

                        myPersonalData.show_log("No Data avialble")
                    }

                }
            }
            // A failure only hides the spinner. No retry follows, so the screen stays empty unless
            // cached books were shown.
            override fun onFailure(call: Call<List<AuthorModel>>, t: Throwable) {

                myPersonalData.show_log("Error - ${t.message}")
                bottomprogressbar.visibility=View.GONE
            }
        })
    }


    fun getOnlineList(firsttime:Boolean){
        var  user_id="${myPersonalData.readSharedPref("userid")}"

        val isPublisher = this.type_title.lowercase().contains("publisher")

        val bookRequest = MyPersonalData.BookRequest(
            userid = user_id,
            type_title = type_title,
            search_word = search_word,
            book_cat = book_cat,
            author_id = author_id,
            offsetvalue = offsetvalue,
            itemcount = itemcount,
            publisher = isPublisher
        )

        // The JSON is built only for printing; the call is given the request object itself.
        val jsonBody = Gson().toJson(bookRequest)
        System.out.println("Request Body: " + jsonBody)

        val  selected_lang=myPersonalData.readSharedPref("selected_lang")


        val call = RetrofitClient.create(this).booksData(selected_lang!!,bookRequest)
        myPersonalData.show_log("$type_title...${call} link ${call.request().url}")

        // Execute the call asynchronously
        call.enqueue(object : Callback<List<BookModel>> {
            override fun onResponse(call: Call<List<BookModel>>, response: Response<List<BookModel>>) {
                myPersonalData.show_log("${response}..${response.body()}")
                bottomprogressbar.visibility=View.GONE

                if (response.isSuccessful) {
                    var dataList=response.body()

                    if(dataList!=null && dataList.size>0){
                        myPersonalData.show_log(dataList.size.toString())
                        hide_nodata_box()
                        setRecylerData(dataList,firsttime)
                        bottomprogressbar.visibility=View.GONE
                        // For example, a page of 4 with itemcount 10 stores 4, so the scroll guard
                        // in load_moredata stops paging.
                        lastaddeditemcount=if(dataList.size>0)  dataList.size else 0

                        // The listener is attached only after the first successful page, because
                        // recyclerview is assigned in setRecylerData.
                        if(firsttime){
                            noMoreData=false
                            load_moredata()
                        }
                        // This counts all books loaded so far. For example, a first page of 7
                        // gives true, while 10 gives false and lets scrolling fetch page 1.
                        noMoreData = bookModels == null || bookModels.size <= 0 || bookModels.size < itemcount
                    }
                    else {
                        // On a later page noMoreData stays true, as the listener set it, so an
                        // empty reply ends paging.
                        if(firsttime)
                            myPersonalData.show_nodata_box(myPersonalData.langString("authors_are_not_available"),myPersonalData.langString("currently_authors_are_not_available_try_again_later"))

                        myPersonalData.show_log("No Data available")
                    }

                }
            }
            override fun onFailure(call: Call<List<BookModel>>, t: Throwable) {
                myPersonalData.show_log("Error - ${t.message}")
                bottomprogressbar.visibility=View.GONE
                // A failed later page gives its offset back, so the next scroll asks for it again.
                if(!firsttime){ offsetvalue -= 1; noMoreData=false }
            }
        })
    }

    fun hide_nodata_box() {
        findViewById<LinearLayout>(R.id.no_data_box).visibility = View.GONE
    }

    /**
     * The listener triggers on every scroll event, so the checks below keep it to one request at a
     * time and stop it after a short page.
     */
    fun load_moredata(){

        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging goes on only while the last page was full. For example,
                // lastaddeditemcount 10 against itemcount 10 passes.
                if (!noMoreData && lastaddeditemcount >= itemcount) {

                    bottomprogressbar.visibility = View.VISIBLE
                    offsetvalue += 1
                    // This is set before the request so that further scroll events do not send
                    // duplicates while it is pending.
                    noMoreData = true
                    getOnlineList(false)
                }

            }
        })
    }

    /**
     * Pass true to replace the list and build a new adapter, or false to append to the existing
     * one. Appending needs the adapter from an earlier call with true.
     */
    fun setRecylerData(dataList:List<BookModel>,firsttime:Boolean) {

        if(!firsttime){
            bookModels.addAll(dataList)
            // Row 0 is the author header, so 10 books plus a page of 10 inserts at 11 with count
            // 10.
            adapter.notifyItemRangeInserted(bookModels.size - dataList.size + 1, dataList.size)
        }
        else {
            // A mutable copy, so later pages can be added without touching the caller's list.
            bookModels = dataList.toMutableList()
            recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
            recyclerview.setLayoutManager(LinearLayoutManager(this))


            adapter = SingleAuthorAdapter(bookModels,authorModel,type_title)
            // Stable ids let the RecyclerView keep rows matched to their items as pages are
            // inserted.
            adapter.setHasStableIds(true)
            recyclerview.setAdapter(adapter)
        }

        // The whole accumulated list is saved on every call, so the next visit starts with every
        // page loaded so far.
        myPersonalData.saveBooksList("${saved_title_name}_books",bookModels)


    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo,
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)

        // The context menu uses the same main_menu resource on every view.
        menuInflater.inflate(R.menu.main_menu,menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
