/*
 * Shows a two-column grid of authors or publishers, filling it first from a list cached in local
 * storage and then from a paged Retrofit request, and adding later pages as the user scrolls.
 * onCreate reads the title from the intent, builds a cache key from it, sets up the toolbar and
 * then fetches. The fields offsetvalue, noMoreData and lastaddeditemcount are shared between the
 * scroll listener and the async callbacks to control paging. setRecylerData must run once with
 * firsttime true before any append, because that call creates the list, adapter and recycler view.
 */
package national.digital.library.ndlapp.author

import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthorsActivity : BaseActivity() {
    lateinit var recyclerview: RecyclerView

    lateinit var authorModels: MutableList<AuthorModel>
    lateinit var adapter: AuthorAdapter
    lateinit var bottomprogressbar: ProgressBar
    lateinit var myPersonalData: MyPersonalData

    /**
     * Works as a gate for the scroll listener: true while a request is pending or after a short
     * page, false when another page may be asked for.
     */
    var noMoreData = false
    /**
     * Page counter sent as the offset argument. It goes up by one for each scroll-triggered
     * request and down again when that request fails.
     */
    var offsetvalue = 0
    /**
     * Expected page size. A page shorter than this stops further scroll requests.
     */
    var itemcount = 10
    var lastaddeditemcount = 0
    var saved_title_name = ""
    var type_title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_layout)
        myPersonalData = MyPersonalData(this)
        // Must run before setToolbar and fetch_data, since both read type_title or
        // saved_title_name.
        extras_data()
        setToolbar()
        fetch_data()
    }

    fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // add back arrow to toolbar
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = type_title
        }
    }

    fun extras_data() {
        val extras = intent?.extras
        // Prefixing with "" turns a missing "title" extra into the text "null" rather than null.
        type_title = if (extras != null) {
            "" + extras.getString("title")
        } else {
            ""
        }

        saved_title_name = myPersonalData.convert_sentence_to_name(type_title)
    }

    fun fetch_data() {
        bottomprogressbar = findViewById<ProgressBar>(R.id.bottomprogressbar)
        val authorsList =
            myPersonalData.getAuthorsList("authors" + saved_title_name)
        // Cached items are shown at once. The network reply, also sent with firsttime true, then
        // replaces the list and adapter.
        if (authorsList != null && authorsList.size > 0) {
            setRecylerData(authorsList, true)
        }

        getOnlineList(true)
    }

    fun getOnlineList(firsttime: Boolean) {
        myPersonalData.readSharedPref("userid").toString()

        // For example, "Top Publishers" gives true and "Authors" gives false.
        val is_publisher_data = type_title.lowercase().contains("publisher")
        val call =
            RetrofitClient.create(this)
                .getAuthorsData(offsetvalue, is_publisher_data, 0)
        myPersonalData.show_log(type_title + "..." + call + " link " + call.request().url)

        // Stops the scroll listener from starting another request while this one is pending.
        noMoreData = true
        call.enqueue(object : Callback<List<AuthorModel>> {
            override fun onResponse(
                call: Call<List<AuthorModel>>,
                response: Response<List<AuthorModel>>
            ) {
                myPersonalData.show_log(response.toString() + ".." + response.body())

                bottomprogressbar.visibility = View.GONE
                if (response.isSuccessful) {
                    // The network call was a success and we got a response
                    val dataList = response.body()
                    if (dataList != null && dataList.size > 0) {
                        myPersonalData.show_log(dataList.size.toString() + "")
                        hide_nodata_box()
                        setRecylerData(dataList, firsttime)

                        bottomprogressbar.visibility = View.GONE
                        lastaddeditemcount =
                            if (dataList.size > 0) dataList.size else 0

                        // The listener is added only after the first load succeeds. By then
                        // setRecylerData has already set recyclerview.
                        if (firsttime) {
                            noMoreData = false
                            load_moredata()
                        }
                        // This checks the total list size, not the page size. Ten items on page
                        // one give 10, not below 10, so paging goes on. A later page of 4 is
                        // stopped instead by lastaddeditemcount being 4.
                        noMoreData = authorModels == null || authorModels.size <= 0 ||
                                authorModels.size < itemcount

                    } else {
                        // An empty later page shows no box, and noMoreData stays true from before
                        // the request, so paging ends.
                        if (firsttime) {
                        myPersonalData.show_nodata_box(
                            myPersonalData.langString("authors_are_not_available"),
                            myPersonalData.langString("currently_authors_are_not_available_try_again_later")
                        )
                        }
                        myPersonalData.show_log("No Data avialble")
                    }
                } else if (!firsttime) {
                    // A server error on a later page gives its offset back, as a failure does.
                    offsetvalue--
                    noMoreData = false
                }
            }

            override fun onFailure(call: Call<List<AuthorModel>>, t: Throwable) {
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
                // Fires on any scroll movement while allowed, not only near the end of the list.
                if (!noMoreData && lastaddeditemcount >= itemcount) {
                    bottomprogressbar.visibility = View.VISIBLE
                    offsetvalue++
                    noMoreData = true
                    getOnlineList(false)
                }
            }
        })
    }

    fun setRecylerData(
        dataList: List<AuthorModel>,
        firsttime: Boolean
    ) {
        if (!firsttime) {
            authorModels.addAll(dataList)
            // The start index is the old size. Adding 10 items to 10 inserts positions 10 to 19.
            adapter.notifyItemRangeInserted(authorModels.size - dataList.size, dataList.size)
        } else {
            // Copied into a new ArrayList so later addAll calls work. The adapter is given this
            // same list, so appends show up in it.
            authorModels = ArrayList(dataList)
            recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
            recyclerview.layoutManager = GridLayoutManager(
                applicationContext,
                2
            )
            adapter = AuthorAdapter(
                authorModels,
                type_title = type_title
            )
            adapter.setHasStableIds(true)

            recyclerview.adapter = adapter
        }

        // Saves the whole list built up so far, so the cache grows with each page loaded.
        myPersonalData.saveAuthorsList(
            "authors" + saved_title_name,
            authorModels
        )
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        //Inflate the Menu Layout
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the back arrow enabled in setToolbar by closing the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
