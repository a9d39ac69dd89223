/*
 * Shows a list of languages the user can pick from, then applies the chosen one app-wide.
 * fetch_data first tries a locally cached list stored under saved_title_name plus
 * "_languageslist". If that list is missing or empty, getOnlineList downloads it, displays it and
 * caches it. A tap reported through LanguageAdapterList's listener stores the choice in shared
 * preferences and calls loadLangStringData. When that call returns string constants, they are
 * saved and the app restarts at LoginActivity. Both network calls share progressBar, showing it
 * while a request is pending and hiding it on response or failure.
 */
package national.digital.library.ndlapp.languages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.signin.ConstantModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguageDefault : BaseActivity(), LanguageAdapterList.LanguageClickListener {
    /**
     * Paging state read by load_moredata: another page is requested only while noMoreData is false
     * and lastaddeditemcount has reached itemcount, so with itemcount 10 a page of 10 or more rows
     * triggers the next request.
     */
    var itemcount = 10
    var lastaddeditemcount = 0
    var noMoreData = false

    lateinit var myPersonalData: MyPersonalData
    lateinit var recyclerview: RecyclerView
    /**
     * Incremented once each time load_moredata asks for another page.
     */
    var offsetvalue = 0

    var type_title: String = ""

    var saved_title_name: String = ""
    private var adapter: LanguageAdapterList? = null
    var languagesModelList: List<LanguagesModel>? = null
    lateinit var languageRecyclerview: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var languageModels: List<LanguagesModel>

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.languages_default)

        myPersonalData = MyPersonalData(this)
        languageRecyclerview = findViewById(R.id.recycler_view)
        progressBar = findViewById(R.id.progressBar2)

        fetch_data()
    }



    fun fetch_data() {
        // A null or empty cache falls through to the network; a non-empty cache has its null
        // entries dropped before display.
        val languages_list = myPersonalData.getLanguagesList(saved_title_name+"_languageslist")
        if (languages_list != null && languages_list.isNotEmpty()) {
            // Data is already saved locally, so use it
            setupRecyclerView(languages_list.filterNotNull())
        } else {
            // Data is not loaded yet, so we fetch the data
            getOnlineList(true)
        }

    }

    /**
     * Each call builds a fresh adapter and replaces any earlier one, passing the index of the
     * previously saved language so it shows as selected.
     */
    private fun setupRecyclerView(data: List<LanguagesModel>) {
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val selectedPosition = findSelectedPosition(data)
        adapter = LanguageAdapterList(data, selectedPosition, this)
        recyclerView.adapter = adapter
    }

    /**
     * Linear scan comparing each row's language name with the "selected_language" preference; the
     * first match wins. For example, a saved "Hindi" at index 2 returns 2, and no saved value or
     * no match returns -1.
     */
    private fun findSelectedPosition(saveddata: List<LanguagesModel>): Int {
        // Return the position of the saved language or -1 if not found
        val saved_language = myPersonalData.readSharedPref("selected_language")
        for ((index, item) in saveddata.withIndex()) {
            if (item.language == saved_language) {
                return index
            }
        }
        return -1
    }


    /**
     * The name, code and id are written to preferences before the string download starts, so they
     * stay stored even if that request fails.
     */
    override fun onLanguageClicked(language: LanguagesModel) {
        val languageName = language.language
        val languageCode = language.lang

        myPersonalData.storeSharedPref("selected_language",languageName)
        myPersonalData.storeSharedPref("selected_lang",languageCode)
        myPersonalData.storeIntPref("selected_lang_id",language._id)
        loadLangStringData(this, languageName ,languageCode)
    }


    /**
     * Called by the adapter when filtering leaves no rows.
     */
    override fun onFilteredListEmpty() {
        myPersonalData.show_nodata_box("No Languages Found", "Currently no languages are available matching your search .")

    }



    fun getOnlineList( firsttime: Boolean )
    {
        val user_id = myPersonalData.readSharedPref("userid").toString()
        // The list is always requested with the code "en", whatever language is currently
        // selected.
        val call = RetrofitClient.create(this).getLanguagesList("en")
        progressBar.visibility = View.VISIBLE
        myPersonalData.show_log(type_title+"..."+ call +" link "+ call.request().url);
        // Set before the request is queued so that the scroll listener in load_moredata does not
        // start another request while this one is pending.
        noMoreData = true
        call.enqueue(object : Callback<List<LanguagesModel>?> {
            override fun onResponse(call: Call<List<LanguagesModel>?>, response: Response<List<LanguagesModel>?>)
            {
                myPersonalData.show_log(response.toString() + ".." + response.body());
                progressBar.visibility = View.GONE
                // A non-success status only hides the progress bar, and any list already shown
                // stays as it is.
                if (response.isSuccessful)
                {
                    val list = response.body()
                    if (list != null && list.size > 0)
                    {

                        languagesModelList = list
                        setupRecyclerView(languagesModelList!!)
                        // Caching after display lets the next fetch_data use the local copy; an
                        // empty body caches nothing, so the next launch fetches again.
                        myPersonalData.saveLanguageList(saved_title_name+"_languageslist", languagesModelList!!)

                    }
                    else
                    {
                            myPersonalData.show_log("No Data avialble")

                    }
                }
            }

            override fun onFailure(call: Call<List<LanguagesModel>?>, t: Throwable) {
                myPersonalData.show_log("Error - " + t.message)
                progressBar.visibility = View.GONE
            }
        })
    }


    /**
     * Hides the container that holds the no-data message.
     */
    fun hide_nodata_box() {
        val no_data_box = findViewById<LinearLayout>(R.id.no_data_box)
        no_data_box.visibility = View.GONE
    }


    /**
     * Downloads the string constants for languageCode; on a successful, non-empty response it
     * persists them and restarts the UI in the new language.
     */
    private fun loadLangStringData(context: Context, language:String ,languageCode:String) {
        val call = RetrofitClient.create(this).getLangStringData(languageCode)
        progressBar.visibility = View.VISIBLE

        call.enqueue(object : Callback<List<ConstantModel>?> {
            override fun onResponse(call: Call<List<ConstantModel>?>, response: Response<List<ConstantModel>?>)
            {
                myPersonalData.show_log(response.toString() + ".." + response.body());

                progressBar.visibility = View.GONE
                if (response.isSuccessful)
                {
                    // Shown for any successful status, before the body is checked, so it also
                    // appears when the list comes back empty.
                    Toast.makeText(context, resources.getString(R.string.language_changed_to)+" "+language+".", Toast.LENGTH_SHORT).show()

                    val list = response.body()


                    if (!list.isNullOrEmpty())
                    {

                        // The order matters: the constants and their lookup map are stored, the
                        // first-launch flag and language are applied, and only then is
                        // LoginActivity started and able to read them.
                        myPersonalData.saveConstantsList("default_lang",list)
                        myPersonalData.saveLangHashMap(list)
                        myPersonalData.storeBoolSharedPref("isNotFirstTimeLaunch",true)
                        myPersonalData.specificLang(languageCode)
                        val intent = Intent(context, LoginActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so
                        // Back cannot return to this screen or to screens built in the old
                        // language.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }
                    else
                    {
                        myPersonalData.show_log("No Data avialble")
                    }
                }
            }

            override fun onFailure(call: Call<List<ConstantModel>?>, t: Throwable) {
                myPersonalData.show_log("Error - " + t.message)
                progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Adds a scroll listener that requests the next page when the paging fields allow it;
     * noMoreData is set before the request so further scroll events do not queue duplicates.
     */
    fun load_moredata() {
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!noMoreData) {
                    if (lastaddeditemcount >= itemcount) {
                        offsetvalue++
                        noMoreData = true
                        getOnlineList(false)
                    }
                }
            }
        })
    }

    /**
     * Inflates main_menu into the context menu of any view registered for one.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up button closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
