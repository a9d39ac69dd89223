/*
 * Builds the settings screen and connects each row to its action. onCreate inflates the view
 * binding, creates MyPersonalData, styles the toolbar, fills the row labels with localized
 * strings, and then attaches the click handlers. Those handlers open other screens, send mail,
 * share the app, log out, toggle night mode and pick a theme. Both the binding and myPersonalData
 * are shared by every helper, so they must be set before any helper runs. setContentView comes
 * last, after all the views in the binding are configured.
 */
package national.digital.library.ndlapp.settings

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.databinding.SettingsLayoutBinding
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.languages.LanguageListActivity
import national.digital.library.ndlapp.other_pages.AboutAppActivity
import national.digital.library.ndlapp.other_pages.WebPage
import national.digital.library.ndlapp.ui.faq.Faqs

class SettingsActivity :  BaseActivity(){
    private var _binding: SettingsLayoutBinding? = null
        /**
         * The getter throws a NullPointerException if it is read before onCreate assigns _binding.
         */
        private val binding get() = _binding!!
    lateinit var myPersonalData : MyPersonalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setToolbar and the other helpers, because each of them reads
        // binding.
        _binding = SettingsLayoutBinding.inflate(layoutInflater)

        myPersonalData = MyPersonalData(this)
        setToolbar()
    extras_data()

    find_elements()
    set_lang_value()

        set_data()

        // The root already carries every label and listener set above, so it shows fully
        // configured.
        setContentView(binding.root)
    }

    fun extras_data() {
        val intent = getIntent()
        if (intent != null) {
            intent.extras
        }

    }


    /**
     * Each label's text comes from myPersonalData.langString under a fixed key. The languages
     * label is filled by setlangString, which is given the view itself.
     */
    fun set_lang_value(){
        myPersonalData.setlangString("languages",binding.langban)
        binding.aboutappban.setText(myPersonalData.langString("aboutapp"))
        binding.ppban.setText(myPersonalData.langString("privacy"))
        binding.tcban.setText(myPersonalData.langString("termsconditions"))
        binding.faqban.setText(myPersonalData.langString("faqs"))
        binding.hsban.setText(myPersonalData.langString("help"))
        binding.shareban.setText(myPersonalData.langString("shareapp"))
        binding.logoutban.setText(myPersonalData.langString("logout"))
        binding.publicprofileban.setText(myPersonalData.langString("public_profile"))
        binding.dmban.setText(myPersonalData.langString("night_mode"))

    }

    /**
     * The Up arrow enabled here is handled in onOptionsItemSelected, which finishes the activity.
     */
    fun setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.settings))
         binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity,R.color.my_toolbar_color))
        binding.toolbar.toolbar.setTitleTextColor(ContextCompat.getColor(this@SettingsActivity,R.color.white))
        // The icon is null-safe, and SRC_ATOP tints it white in place.
        binding.toolbar.toolbar.navigationIcon?.setColorFilter(ContextCompat.getColor(this@SettingsActivity,R.color.white), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Reads the "constants" map and derives the links, email and intro text that the row handlers
     * use.
     */
    fun set_data(){
        val my_map = myPersonalData.getMapList("constants")
        // A missing map or missing key both give "". For example, with no "privacy_policy" entry
        // the privacy row opens WebPage with an empty weblink.
        val privacy_policy = if(my_map?.get("privacy_policy")!=null) my_map?.get("privacy_policy") else ""

        val terms_conditions = if(my_map?.get("terms_conditions")!=null) my_map?.get("terms_conditions") else ""
        val more_apps = if(my_map?.get("more_apps")!=null) my_map?.get("more_apps") else ""
        val contact_email_id = if(my_map?.get("contact_email_id")!=null) my_map?.get("contact_email_id") else ""

        val app_details = if(my_map?.get("app_intro")!=null) my_map?.get("app_intro") else ""

        language_page()
        about_app()
        show_nightmode()
        // The !! here cannot fail, because each value above was replaced with "" when it was null.
        privacy_button(privacy_policy!!)
        terms_button(terms_conditions!!)
        faqs_button()
        share_app(app_details!!)
        help_support_app(contact_email_id!!)
        logout_app()
        set_theme_design()

        set_other_links_click()


    }

    fun set_other_links_click(){
        // ACTION_VIEW hands each fixed URL to whichever installed app handles web links.
        binding.evidhyaCard.setOnClickListener(){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pmevidya.education.gov.in")))
        }

        binding.dikshaCark.setOnClickListener(){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://diksha.gov.in/")))
        }

    }

    fun set_theme_design(){
        // The adapter gets this screen's MyPersonalData, so theme choices go to the same store.
        val themeAdapter = ThemeAdapter(this,myPersonalData)
        binding.gridLayoutThemes.adapter = themeAdapter


    }




    fun language_page() {

        binding.languagebutton.setOnClickListener(){
            startActivity(Intent(this@SettingsActivity,LanguageListActivity::class.java))

        }
    }

    fun help_support_app(contactEmail:String) {

    // The try covers only registering the listener, because the click body runs later, outside it.
    try {
        binding.helpButton.setOnClickListener(){

            val intent = Intent(Intent.ACTION_SENDTO)
            // An empty contact email yields the bare URI "mailto:".
            intent.data = Uri.parse("mailto:$contactEmail")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Message from " + getString(R.string.app_name) + " App")
            intent.putExtra(Intent.EXTRA_TEXT, "Write your message here...")

            // The chooser lets the user pick which mail app sends the message.
            this@SettingsActivity.startActivity(Intent.createChooser(intent, "Select email"))
        }
    }
    catch (ex:Exception){

    }

    }


    /**
     * Confirms the logout with a dialog. Yes calls logout_user, and No resets the switch and
     * closes the dialog.
     */
    fun logout_app() {
        binding.logoutbuttonSwitch.setOnClickListener(){

            val alertDialogBuilder = AlertDialog.Builder(this@SettingsActivity)
            alertDialogBuilder.setTitle("Logout")
            alertDialogBuilder.setMessage("Are you sure you want to logout?")
            alertDialogBuilder.setPositiveButton("Yes") { _, _ ->

                myPersonalData.logout_user()

            }
            alertDialogBuilder.setNegativeButton("No") { dialog, _ ->

                binding.logoutbuttonSwitch.setChecked(false)
                dialog.dismiss()
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()

        }

    }

    fun about_app() {

        binding.aboutappbutton.setOnClickListener(){
            startActivity(Intent(this@SettingsActivity,AboutAppActivity::class.java))

        }
    }

    fun privacy_button(privacy_policy:String) {

        binding.privaybutton.setOnClickListener(){
            // WebPage reads the "weblink" and "page_title" extras to decide what to load and show.
            val i = Intent(this@SettingsActivity, WebPage::class.java)
            i.putExtra("weblink",privacy_policy)
            i.putExtra("page_title",getString(R.string.privacy))
            startActivity(i)
        }
    }

    fun terms_button(terms_conditions:String) {
        binding.termsconditionsButton.setOnClickListener(){
            val i = Intent(this@SettingsActivity, WebPage::class.java)
            i.putExtra("weblink",terms_conditions)
            i.putExtra("page_title",getString(R.string.termsconditions))
            startActivity(i)
        }
    }

    fun faqs_button(){
        binding.faqsbutton.setOnClickListener(){
            startActivity(Intent(this@SettingsActivity,Faqs::class.java))

        }
    }

    fun share_app(app_detail:String){
        binding.sharebutton.setOnClickListener(){

            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT,
                    "Hey Check out this " + getString(R.string.app_name) + " App")
                // The text joins the app name, the intro from constants and a store link built
                // from the app_address string resource.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " App\n" + app_detail + "\n\nApp Link: http://play.google.com/store/apps/details?id=" + getString(R.string.app_address))
                type = "text/plain"
            }
            startActivity(Intent.createChooser(shareIntent, "Share To:"))


        }
    }
    /**
     * Inflates main_menu into any context menu that this activity builds.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    fun show_nightmode(){

        val switch = binding.nightmodeSwitch1
        // Comparing with == true means anything other than true leaves the switch unchecked.
        if(myPersonalData.readBoolPref("nightmode")==true){
            // The state is set before the listener is attached, so restoring it does not store the
            // preference or call turn_nightmode.
            switch.setChecked(true)
        }
        else{
            switch.setChecked(false)
        }
        // Each toggle stores the new value first and then calls turn_nightmode.
        switch.setOnCheckedChangeListener { _, isChecked ->
            myPersonalData.storeBoolSharedPref("nightmode",isChecked)


            myPersonalData.turn_nightmode()
        }




    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // This is the toolbar's Up arrow, which closes the screen. All other items go to the
            // superclass.
            android.R.id.home -> {

                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    fun find_elements() {}
}
