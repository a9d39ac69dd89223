/*
 * Shows a list of books in a RecyclerView, filled either from an event lookup or from a paged
 * online book query, and keeps the shown list cached in shared storage under a key built from the
 * screen title. onCreate reads the intent extras, sets up the toolbar and reader launcher, then
 * takes the event path when eventId is nonzero; otherwise it shows the cached books and then
 * either the local-history state or the first online page. Online pages come from getOnlineList
 * and go into setRecylerData; load_moredata adds a scroll listener that, gated by noMoreData and
 * lastaddeditemcount, raises offsetvalue and asks for the next page. When the title is "Search", a
 * debounced text watcher resets paging and queries again, and every list update writes bookModels
 * back to the cache.
 */
package national.digital.library.ndlapp.books

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.UserModel
import national.digital.library.reader.ReaderActivityContract
import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber

class BooksActivity : BaseActivity() {
    // Books data
    var itemcount: Int = 10
    /**
     * Sent with each online request; raised by one for each further page, lowered again when a
     * later page fails, and reset to 0 by a new search.
     */
    var offsetvalue: Int = 0
    var search_word: String = ""
    /**
     * Compared with "Search" and with the books_history string to choose the search bar, the
     * layout manager and the text of the empty box.
     */
    var type_title: String = ""
    /**
     * Derived from type_title; it prefixes the cache key "<name>_books" that is read on open and
     * written on every list update.
     */
    var saved_title_name: String = ""
    var title_lang_key: String = ""
    var book_cat: Int = 0
    lateinit var recyclerview: RecyclerView
    /**
     * The one list the adapter holds; setRecylerData changes it in place rather than replacing it,
     * so the adapter sees the new rows.
     */
    lateinit var bookModels: MutableList<BookModel>
    lateinit var adapter: BookAdapter

    // pagination
    var noMoreData: Boolean = false
    /**
     * Size of the last non-empty page; the scroll listener loads more only while this is at least
     * itemcount, so a page of 7 with itemcount 10 ends paging.
     */
    var lastaddeditemcount: Int = 0

    // class object
    lateinit var myPersonalData: MyPersonalData

    /**
     * Looked up either in onCreate for the event path or in fetch_data; each network callback
     * hides it.
     */
    lateinit var bottomprogressbar: ProgressBar


    lateinit var bookshelfViewModel: BookshelfViewModel

    /**
     * Null only when there are no extras; with extras, a missing key reads as 0.
     */
    var language_id: Int? = null

    /**
     * A nonzero value sends onCreate down the event path instead of the title-based list.
     */
    var eventId = 0

    lateinit var searchBar: EditText
    /**
     * The pending search task on the main-looper handler, kept so the next keystroke can cancel
     * it.
     */
    private var searchRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    var author_id: Int = 0


    var agegroup_id: Int = 0

    private lateinit var readerLauncher: ActivityResultLauncher<ReaderActivityContract.Arguments>

    /**
     * When true, no network request is made; only the cached list and the no-data box are shown.
     */
    var is_local_data = false
    var bookid = 0

    /**
     * myPersonalData must be created before extras_data and setToolbar use it, and bookModels and
     * the view model must exist before any setRecylerData builds the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        myPersonalData= MyPersonalData(this)
        bookModels= ArrayList()
        searchBar = findViewById(R.id.search_bar)
        extras_data()
        setToolbar()
        inititalze_values_to_open_book()
        // get books by eventId
        if (eventId != 0) {
            // The progress bar is looked up here because fetch_data, which would otherwise do it,
            // is skipped on this path.
            bottomprogressbar = findViewById<ProgressBar>(R.id.bottomprogressbar)
            get_books_from_eventId()
        } else {
            fetch_data()
        }
        if (type_title == "Search") {
            searchBar.visibility = View.VISIBLE
            setupSearch()
        }
    }
    /**
     * Debounces typing: each change cancels the task posted for the previous change, so the query
     * runs only 500 ms after the last keystroke; typing "abc" quickly yields one request for
     * "abc".
     */
    private fun setupSearch() {
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchRunnable?.let { handler.removeCallbacks(it) }

                searchRunnable = Runnable {
                    search_word = s.toString().trim()
                    // Paging restarts from the first page, and the request is made with firsttime
                    // true so the adapter is rebuilt from the new results.
                    offsetvalue = 0
                    bookModels.clear()
                    // The safe call skips the notify when no adapter has been attached yet.
                    findViewById<RecyclerView>(R.id.recyclerview).adapter?.notifyDataSetChanged()
                    getOnlineList(true)
                }
                handler.postDelayed(searchRunnable!!, 500)
            }
        })
    }
    fun setToolbar() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)

        setSupportActionBar(toolbar)

        // Enable the Up button (back arrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Colorize the ActionBar
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color))

        // Uses the localized string for the key when it exists, else the raw key, else an empty
        // title; a key with no translation is shown as the key itself.
        val toolbarTitle = if (myPersonalData.langString(title_lang_key).isNotEmpty())
            myPersonalData.langString(title_lang_key)
        else if (title_lang_key.isNotEmpty())
            title_lang_key
        else
            ""

        supportActionBar?.title = toolbarTitle

        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP // Apply the color to the icon
        )
    }


    fun extras_data(){
        val extras: Bundle? = intent?.extras
        // String extras pass through a template, so an absent key becomes the text "null" rather
        // than an empty string; absent int extras read as 0.
        type_title = if (extras!=null) "${extras.getString("title")}" else  ""
        search_word = if (extras!=null) "${extras.getString("search_word")}" else  ""
        book_cat = if (extras!=null) extras.getInt("book_cat") else 0
        eventId = if (extras!=null)  extras.getInt("eventId") else 0
        title_lang_key = if (extras!=null) "${extras.getString("title_lang_key")}" else  ""
        author_id = if(extras!=null) extras.getInt("author_id") else 0
        agegroup_id = if (extras!=null) extras.getInt("agegroup_id") else 0
        language_id = if (extras!=null) extras.getInt("language_id") else null
        is_local_data = if(extras!=null) extras.getBoolean("is_local_data") else false
        bookid = if(extras!=null) extras.getInt("bookid") else 0
        // Must follow reading type_title, since the cache key is derived from it.
        saved_title_name=myPersonalData.convert_sentence_to_name(type_title)
        get_agegroup_id()
    }

    /**
     * Only fills agegroup_id when it is 0, using the first stored user's age group.
     */
    fun get_agegroup_id(){
        // Fetch agegroup_id if it is not passed
        if (agegroup_id==0) {
            val user: UserModel? = myPersonalData.getUserList("userdata")?.get(0)
            if (user != null) {
                user.ageGroupId
                agegroup_id = user.ageGroupId
            }
        }
    }


    fun fetch_data(){
        // Show saved books first, then local history or the online list
        bottomprogressbar = findViewById<ProgressBar>(R.id.bottomprogressbar)
        get_books_from_title()
        get_history_book()
    }

    /**
     * Shows the cached rows, with duplicates removed, as a first load, which also builds the
     * adapter.
     */
    fun get_books_from_title(){
        val saveddata: List<BookModel>? = myPersonalData.getBooksList("${saved_title_name}_books")
        if (saveddata != null && saveddata.isNotEmpty()) {
            val filteredData = remove_duplicate_data(saveddata)
            setRecylerData(filteredData as List<BookModel>, true)
        }
    }

    /**
     * In local mode only the no-data box and progress bar are updated; otherwise the first online
     * page is requested and, when non-empty, replaces the cached rows shown earlier.
     */
    fun get_history_book() {
        val saveddata = myPersonalData.getBooksList("${saved_title_name}_books")

        if (is_local_data) {
            if (!saveddata.isNullOrEmpty()) {
                hide_nodata_box()
            } else {
                myPersonalData.show_nodata_box(
                    myPersonalData.langString("no_books_history"), myPersonalData.langString("not_viewed_any_book")
                )
            }
            bottomprogressbar.visibility = View.GONE
        } else {
            getOnlineList(true)
        }
    }

    /**
     * Keeps the first book for each _id in the original order, since HashSet.add returns false for
     * repeats; ids [3, 5, 3] give [3, 5]. A null _id counts as one key, so only the first book
     * with a null _id is kept.
     */
    fun remove_duplicate_data(saveddata: List<BookModel>?): List<BookModel>? {
        return saveddata?.let {
            val seenIds = HashSet<Int?>()
            val filteredList = ArrayList<BookModel>()

            for (book in it) {
                if (seenIds.add(book?._id)) { // If _id is not already in the set, add the item
                    filteredList.add(book)
                }
            }

            filteredList
        }
    }


    
    /**
     * The reader result carries a book id that is passed to closeBook, with any exception logged;
     * events from the view model's channel are handed to myPersonalData together with the launcher
     * used to open the reader.
     */
    @SuppressLint("SuspiciousIndentation")
    fun inititalze_values_to_open_book() {
        bookshelfViewModel = BookshelfViewModel(application)

        // Register the launcher and result handler
        readerLauncher = registerForActivityResult(ReaderActivityContract()) { result: ReaderActivityContract.Arguments? ->
            result?.let {
                try {
                    bookshelfViewModel.closeBook(it.bookId)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        // Subscribe to the viewmodel book channel
        bookshelfViewModel.channel.receive(this) { event ->
            myPersonalData.handleEvent(event, readerLauncher)
        }
    }

    /**
     * Sends {"id": eventId}; on success it clears the deep-link preference values, shows the books
     * or the no-book box, and sets the toolbar title to the event title. Error responses and
     * failures are only logged.
     */
    fun get_books_from_eventId(){
        // get books by eventId
            val paramObject = HashMap<String,Int>()
            paramObject["id"] = eventId
            // api Call
            val apiService = RetrofitClient.create(this)
            val call: Call<EventBookResponse>? = apiService.getBooksByEventId(paramObject)

            call?.enqueue(object : Callback<EventBookResponse> {
                override fun onResponse(
                    call: Call<EventBookResponse>,
                    response: retrofit2.Response<EventBookResponse>
                ) {
                    bottomprogressbar.visibility = View.GONE

                    // Check if the response is successful
                    if (response.isSuccessful) {
                        myPersonalData.storeSharedPref("deepLinkEventId","")
                        myPersonalData.storeBoolSharedPref("isComeFromLink",false)
                        val responseData = response.body()
                        // Process the responseData here
                        if (responseData?.data?.books.isNullOrEmpty()) {
                            show_nobook_box(true)
                        } else {
                            hide_nodata_box()
                            setRecylerData(responseData?.data?.books as List<BookModel>, true)
                            findViewById<Toolbar>(R.id.toolbar)?.setTitle(responseData?.data?.event?.eventTitle)
                        }
                    } else {
                        // Handle the error
                        myPersonalData.show_log("Error: " + response.errorBody())
                    }
                }

                override fun onFailure(call: Call<EventBookResponse>, t: Throwable) {
                    // Handle the failure
                    bottomprogressbar.visibility = View.GONE
                    myPersonalData.show_log("Error - " + t.message)
                }
            })
    }

    /**
     * Builds the request from the current fields, so offsetvalue, search_word and the filters must
     * be set before calling; the selected language preference is required.
     */
    fun getOnlineList(firsttime: Boolean) {
        val UserId: String = myPersonalData.readSharedPref("userid").toString()
        val data = MyPersonalData.BookRequest(
            userid = UserId,
            type_title = type_title,
            search_word = search_word,
            book_cat = book_cat,
            agegroup_id = agegroup_id,
            author_id = author_id,
            language_id = language_id,
            offsetvalue = offsetvalue,
            itemcount = itemcount,
        )
        val jsonRequest = Gson().toJson(data)
        // Prints the request body as JSON before sending it.
        println("Request Body: $jsonRequest")
        // Get the selected language from shared preferences
        val userLang: String? = myPersonalData.readSharedPref("selected_lang")
        var call: Call<List<BookModel>>?

        val apiService = RetrofitClient.create(this)
        call = apiService.booksData(userLang!!, data)
        // Disable pagination temporarily
        noMoreData = true
        call.enqueue(object : Callback<List<BookModel>> {
            override fun onResponse(
                call2: Call<List<BookModel>>,
                response: retrofit2.Response<List<BookModel>>
            ) {
                // Paging state: after a non-empty first page the listener is attached, then
                // noMoreData is set true when the total list is below itemcount. With itemcount
                // 10, a first page of 10 keeps paging open and one of 6 closes it; after a second
                // page of 3 the total is 13, so noMoreData is false, but lastaddeditemcount 3
                // stops the listener. An empty page or an error response leaves noMoreData true
                // from before the request, which also ends paging.
                myPersonalData.show_log(response.toString() + ".." + response.body())
                // Progressbar will be hidden
                bottomprogressbar.visibility = View.GONE
                if (response.isSuccessful) {
                    val responseData = response.body()
                    if (responseData!=null && responseData.size>0) {
                        myPersonalData.show_log(responseData.size.toString())
                        hide_nodata_box()
                        setRecylerData(responseData, firsttime)
                        bottomprogressbar.visibility = View.GONE
                        lastaddeditemcount = if (responseData.size > 0) responseData.size else 0
                        if (firsttime) {
                            // Flag up for pagination
                            noMoreData = false
                            // Start up pagination
                            load_moredata()
                        }
                        // Disable pagination if data is below itemcount
                        noMoreData =  if (bookModels==null || bookModels.size<=0 || (bookModels.size<itemcount)) true else false
                    } else {
                        // Show no books available box
                        show_nobook_box(firsttime)
                        // Hide the recylerview if data return empty response
                        if (bookModels==null || bookModels.size<=0) {
                            // The list is hidden only when nothing was shown before, so an empty
                            // later page keeps the rows already loaded.
                            recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
                            recyclerview.visibility = View.GONE
                        }
                    }
                }
            }
            override fun onFailure(call: Call<List<BookModel>>, throwable: Throwable) {
                // Display error
                myPersonalData.show_log("Error - " + throwable.message)
                bottomprogressbar.visibility = View.GONE
                // A failed later page gives its offset back, so the next scroll asks for it again.
                if (!firsttime) {
                    offsetvalue--
                    noMoreData = false
                }
            }
        })
    }

    // if no books found then show no books available box
    fun show_nobook_box(firsttime: Boolean){
        // The box appears only for a first request; an empty later page is only logged.
        if (firsttime) {
            if(type_title==resources.getString(R.string.books_history)){
                myPersonalData.show_nodata_box(myPersonalData.langString("no_books_history"), myPersonalData.langString("not_viewed_any_book"))
            }else{
                myPersonalData.show_nodata_box(
                    myPersonalData.langString("books_are_not_available"), myPersonalData.langString("currently_book_are_not_available_try_again_later")
            )}
        }
        myPersonalData.show_log( "No data available")
    }

    // no need of no data box when data found
    fun hide_nodata_box(){
        findViewById<LinearLayout>(R.id.no_data_box).visibility = View.GONE
    }
    // load more data
    fun load_moredata(){
        // Each scroll that passes the check sets noMoreData before the request, so further scrolls
        // send no second request until the response reopens paging.
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(noMoreData==false && lastaddeditemcount>=itemcount) {
                    bottomprogressbar.visibility = View.VISIBLE
                    // Increase the counter
                    offsetvalue++
                    // Flag up
                    noMoreData = true
                    // Get the list if data has more
                    getOnlineList(false)
                }
            }
        })
    }

    // Recylerview settings
    fun setRecylerData(dataList: List<BookModel>, firsttime: Boolean) {
        if (!firsttime) {
            bookModels.addAll(dataList)
            adapter.notifyItemRangeInserted(bookModels.size - dataList.size, dataList.size)
        } else {
            // A first load refills the same list, chooses a single-column list for history or a
            // three-column grid otherwise, and attaches a new adapter with stable ids.
            bookModels.clear()
            bookModels.addAll(dataList)
            recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
                if(type_title== resources.getString(R.string.books_history)){
                    recyclerview.layoutManager = LinearLayoutManager(this)
                }else{
                    recyclerview.layoutManager = GridLayoutManager(applicationContext,3)

                }
                adapter = BookAdapter(bookModels, type_title, null, null, null, bookshelfViewModel)
                adapter.setHasStableIds(true)
                recyclerview.adapter = adapter
        }
        recyclerview.visibility = View.VISIBLE
        // Saves the whole list so the next opening of this title shows it at once through
        // get_books_from_title.
        myPersonalData.saveBooksList("${saved_title_name}_books",bookModels)
    }


    /**
     * Fills the context menu from main_menu.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow closes the screen.
            android.R.id.home -> {
                // Handle the back button click
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Back closes the screen directly rather than calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    fun get_book_from_server(){

    }

}
