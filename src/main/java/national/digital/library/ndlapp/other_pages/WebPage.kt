package national.digital.library.ndlapp.other_pages

import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ndlapp.BaseActivity

class WebPage : BaseActivity() {

    lateinit var myPersonalData: MyPersonalData
    private lateinit var page_title:String    //dynamic data fetch from previous activity
    private lateinit var webView:WebView
    lateinit var weblink:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_layout)
        // Must run before setToolbar, which reads page_title; a lateinit field read before
        // assignment throws.
        extras_data()
        setToolbar()
        myPersonalData = MyPersonalData(this)
        webView = findViewById(R.id.webview)
        // When offline, the web view is hidden and a no-data message is shown instead, so nothing
        // is loaded.
        val internetAvailable = myPersonalData.isInternetAvailable()

        if (internetAvailable){
            hide_nodata_box()
            // With an empty link, the view keeps its layout visibility and no page is loaded.
            if (weblink!="") {
                webView.visibility = View.VISIBLE
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = object : WebViewClient() {
                    // keeps the view on the given link instead of following navigation
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // A redirect is part of loading the link, so the WebView follows it.
                        if (request?.isRedirect == true) return false
                        // Returning true tells WebView this load was handled here, so every
                        // other navigation reloads weblink.
                        view?.loadUrl(weblink)
                        return true
                    }
                }
                webView.loadUrl(weblink)
            }
        }else{
            webView.visibility = View.GONE
            myPersonalData.show_nodata_box(myPersonalData.langString("check_your_internet"),myPersonalData.langString("check_your_internet_message"))
        }

    }
    /**
     * Called only when online, so the no-data box stays hidden while the page is shown.
     */
    fun hide_nodata_box() {
        val no_data_box: LinearLayout =findViewById(R.id.no_data_box)
        no_data_box.visibility= View.GONE

    }
    fun extras_data(){                                                                          //method to fetch extra data from previous activity
        val extras = intent?.extras
        // Without any extras, or without a key, weblink and page_title become empty strings.
        this.weblink = if (extras != null) extras.getString("weblink") ?: "" else ""
        this.page_title = if (extras != null) extras.getString("page_title") ?: "" else ""
    }

    fun setToolbar() {

        //toolbar
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        //navigation back arrow
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.title = page_title

    }
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The up arrow closes the page and returns to the calling screen.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }



}
