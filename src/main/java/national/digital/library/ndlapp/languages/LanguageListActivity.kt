/*
 * Shows the list of app languages and applies the one the user picks. The list comes from a cache
 * in MyPersonalData, keyed by a name derived from the intent's "title" extra, or from the network
 * when that cache is null or empty; a network list with entries is saved back to the cache. A tap
 * stores the choice in preferences, downloads that language's string constants and saves them. If
 * a user id is stored, it then reports the new language to the server and restarts the app at
 * SplashActivity. Typing in the search box filters the adapter and shows or hides the no-data box.
 */
package national.digital.library.ndlapp.languages

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.SplashActivity
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.ConstantModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguageListActivity : BaseActivity(), LanguageAdapterList.LanguageClickListener {


    /**
     * Holds the last non-empty list returned by getOnlineList; cached lists go straight to the
     * adapter and are not kept here.
     */
    var languagesModelList: List<LanguagesModel>? = null
    lateinit var recyclerview: RecyclerView
    /**
     * Paging state read by load_moredata: the page offset, the page size of 10, the size of the
     * last batch, and a flag that blocks further requests while it is true.
     */
    var offsetvalue: Int = 0
    var itemcount: Int = 10
    var lastaddeditemcount: Int = 0
    var noMoreData: Boolean = false
    /**
     * Prefix of the cache key, so each title gets its own cached list, e.g. key = saved_title_name
     * + "_languageslist".
     */
    var saved_title_name = ""
    var type_title = ""
    lateinit var myPersonalData: MyPersonalData
    lateinit var progressBar: ProgressBar
    lateinit var languageRecyclerview: RecyclerView
    /**
     * Assigned only in setupRecyclerView; the search watcher checks isInitialized before using it.
     */
    private lateinit var adapter: LanguageAdapterList
    lateinit var languageModels: List<LanguagesModel>
    lateinit var searchEditText: EditText


    /**
     * extras_data must run before fetch_data, because the cache key depends on saved_title_name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.languagespage)



        myPersonalData = MyPersonalData(this)
        languageRecyclerview = findViewById(R.id.recycler_view)
        progressBar = findViewById(R.id.progressBar2)
        searchEditText = findViewById(R.id.searchEditText)

        setToolbar()
        extras_data()
        fetch_data()
        setupSearchFunctionality()
    }

    fun setToolbar() {

        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //change the background of the toolbar
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.my_toolbar_color))

        // set the title
        supportActionBar?.title = "Languages"

        //change the title color
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        // Change the back button color
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP
        )

    }

    fun extras_data() {
        val extras = intent?.extras
        // If the extras exist but have no "title", the nullable getString result is turned into
        // the text "null", not an empty string.
        type_title = if (extras != null) extras.getString("title").toString() else ""
        saved_title_name = myPersonalData.convert_sentence_to_name(type_title)
    }

    private fun setupSearchFunctionality() {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Nothing to filter until the first list has arrived.
                if (!::adapter.isInitialized) return
                // filter's Boolean result decides between hiding the no-data box (true) and
                // showing it with the search message (false).
                if (adapter.filter(query)) {
                    hide_nodata_box()
                } else {
                    myPersonalData.show_nodata_box(
                        "No Languages Found",
                        "Currently no languages are available matching your search ."
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * A cached list is used as is, with null entries dropped; only a null or empty cache triggers
     * a network request.
     */
    fun fetch_data() {

        val savedLanguageList =
            myPersonalData.getLanguagesList(saved_title_name + "_languageslist")
        if (savedLanguageList != null && savedLanguageList.isNotEmpty()) {
            setupRecyclerView(savedLanguageList.filterNotNull())
        } else {
            getOnlineList(true)
        }

    }

    private fun setupRecyclerView(data: List<LanguagesModel>) {
        // Each call builds a new layout manager and adapter, so a list that arrives later replaces
        // the earlier one, and later searches filter the new adapter.
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Initialize adapter with selected position logic
        val selectedPosition = findSelectedPosition(data)
        adapter = LanguageAdapterList(data, selectedPosition, this)
        recyclerView.adapter = adapter
    }

    private fun findSelectedPosition(saveddata: List<LanguagesModel>): Int {
        val saved_language = myPersonalData.readSharedPref("selected_language")
        // Gives -1 when no saved language exists or none matches, and that value is passed to the
        // adapter as the selected position.
        return saveddata.indexOfFirst { it.language == saved_language }
    }

    /**
     * Preferences are written before loadLangStringData, because updateUserLanguage later reads
     * "selected_lang" back from them.
     */
    override fun onLanguageClicked(language: LanguagesModel) {
        // Save the selected language in SharedPreferences
        val saved_language = language.language
        val saved_languageSymbol = language.lang
        myPersonalData.storeSharedPref("selected_language", saved_language)
        myPersonalData.storeSharedPref("selected_lang", saved_languageSymbol)
        myPersonalData.storeIntPref("selected_lang_id", language._id)
        loadLangStringData(this, saved_language, saved_languageSymbol)
    }

    /**
     * Called by the adapter when its filtered list is empty; shows the same message as the search
     * watcher's false branch.
     */
    override fun onFilteredListEmpty() {
        myPersonalData.show_nodata_box(
            "No Languages Found",
            "Currently no languages are available matching your search ."
        )
    }

    /**
     * The language list is always requested with "en", whatever language is currently selected.
     */
    fun getOnlineList(firsttime: Boolean) {
        val saved_userid = myPersonalData.readSharedPref("userid").toString()
        val apiService = RetrofitClient.create(this)
        val call: Call<List<LanguagesModel>> =
            apiService.getLanguagesList("en")
        progressBar.visibility = View.VISIBLE
        myPersonalData.show_log(type_title + "..." + call + " link " + call.request().url)
        // Set before the request is queued, so scroll events during loading cannot start another
        // page.
        noMoreData = true
        call.enqueue(object : Callback<List<LanguagesModel>> {
            override fun onResponse(
                call: Call<List<LanguagesModel>>,
                response: Response<List<LanguagesModel>>
            ) {
                myPersonalData.show_log(response.toString() + ".." + response.body())
                progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    val dataList = response.body()
                    // A null or empty body only logs. An unsuccessful response only hides the
                    // progress bar, so any list already on screen stays.
                    if (dataList != null && dataList.size > 0) {
                        languagesModelList = dataList
                        setupRecyclerView(languagesModelList!!)

                        // Only a non-empty list is cached, so an empty reply never replaces a good
                        // cache, and the next visit skips the network.
                        myPersonalData.saveLanguageList(
                            saved_title_name + "_languageslist",
                            languagesModelList!!
                        )


                    } else {
                        myPersonalData.show_log("No Data avialble")
                    }
                }

            }

            override fun onFailure(call: Call<List<LanguagesModel>>, t: Throwable) {
                myPersonalData.show_log("Error - " + t.message)
                progressBar.visibility = View.GONE
            }
        })
    }

    fun hide_nodata_box() {

        val noDataBox: LinearLayout = findViewById(R.id.no_data_box)
        noDataBox.visibility = View.GONE

    }



    /**
     * Second step of a selection: only a successful, non-empty reply leads on to
     * updateUserLanguage. On any other reply or a failure, the chain stops after logging.
     */
    private fun loadLangStringData(context: Context, language: String, lang: String) {

        val apiService = RetrofitClient.create(this)
        val call = apiService.getLangStringData(lang)
        progressBar.visibility = View.VISIBLE
        call.enqueue(object : Callback<List<ConstantModel>> {
            override fun onResponse(call: Call<List<ConstantModel>>, response: Response<List<ConstantModel>>) {
                myPersonalData.show_log(response.toString() + ".." + response.body())
                progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    val dataList = response.body()
                    if (dataList != null && dataList.isNotEmpty()) {
                        // Save to SharedPreferences
                        myPersonalData.saveConstantsList("default_lang", dataList)

                        // Save as HashMap
                        myPersonalData.saveLangHashMap(dataList)
                        // Marks the first-launch language setup as done, so this flag is true
                        // after any successful language download.
                        myPersonalData.storeBoolSharedPref("isNotFirstTimeLaunch", true)
                        myPersonalData.specificLang(lang)
                        updateUserLanguage(context, language)
                    } else {
                        myPersonalData.show_log("No Data avialble")
                    }
                }
            }

            override fun onFailure(call: Call<List<ConstantModel>>, t: Throwable) {
                myPersonalData.show_log("Error - " + t.message)
                progressBar.visibility = View.GONE
            }
        })
    }

    private fun updateUserLanguage(context: Context, language: String) {

        val userId = myPersonalData.readSharedPref("userid") ?: ""
        val newLangCode = myPersonalData.readSharedPref("selected_lang")

        // With no stored user id, the server is not told, the app is not restarted, and only a log
        // line is written. "selected_lang" is expected to be set here by onLanguageClicked.
        if (userId.isNotEmpty() && newLangCode!!.isNotEmpty()) {
            val request = UpdateLanguageRequest(userId, newLangCode)
            val call = RetrofitClient.create(this).updateUserAppLanguage(request)
            progressBar.visibility = View.VISIBLE

            // Enqueue the API call
            call.enqueue(object : Callback<UpdateLanguageResponse> {
                override fun onResponse(
                    call: Call<UpdateLanguageResponse>,
                    response: Response<UpdateLanguageResponse>
                ) {

                    progressBar.visibility = View.GONE
                    if (response.isSuccessful) {
                        // Show success message
                        Toast.makeText(
                            context,
                            resources.getString(R.string.language_changed_to) + " ${language}.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // Restart the app
                        val intent = Intent(context, SplashActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes every activity in the current
                        // task. The app therefore starts over at SplashActivity instead of
                        // returning to this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    } else {
                        // On a server error, the language stays saved locally, but no toast is
                        // shown and no restart happens.
                        myPersonalData.show_log("Language update API failed: ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<UpdateLanguageResponse>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    myPersonalData.show_log("API call failed: ${t.message}")
                }
            })
        } else {
            myPersonalData.show_log("Language Not Found")
        }
    }


    /**
     * Adds a scroll listener that asks for another page only when no request is blocking and the
     * last batch filled a whole page, e.g. lastaddeditemcount 10 with itemcount 10.
     */
    fun load_moredata() {
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads more Data

                if (!noMoreData && lastaddeditemcount >= itemcount) {
                    // The offset is raised and the block set before the request, so repeated
                    // onScrolled calls during one gesture queue at most one load.
                    offsetvalue++
                    noMoreData = true
                    getOnlineList(false)
                }
            }
        })
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Fills any registered view's context menu with the same main_menu resource.
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the up arrow enabled in setToolbar by closing this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }



}
