/*
 * Runs the app's main screen: a side drawer, a bottom navigation bar, a profile header, and a card
 * for the most recently opened book. onCreate wires these up in a fixed order. The nav controller
 * is set up before the "navigateTo" extra is removed, and the bookshelf view model and reader
 * launcher are created before the recent-book card becomes tappable. Stored data is read and
 * written through myPersonalData under the keys "userdata", "constants", "recentBookModel" and
 * "subscribed". Tapping the recent-book card opens the book through bookshelfViewModel, whose
 * channel events are handed to myPersonalData.handleEvent with readerLauncher; when the reader
 * returns, that book is closed.
 */
package national.digital.library

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.runBlocking

import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.databinding.HomeMainBinding
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.languages.LanguageListActivity
import national.digital.library.ndlapp.other_pages.WebPage
import national.digital.library.ndlapp.settings.SettingsActivity
import national.digital.library.ndlapp.signin.UserModel
import national.digital.library.reader.ReaderActivityContract

import timber.log.Timber

class HomeActivity : BaseActivity() ,NavigationView.OnNavigationItemSelectedListener {

    private lateinit var binding: HomeMainBinding
    /**
     * Key-based store of preferences and cached models that every section of this screen reads
     * from, and in places writes to.
     */
    lateinit var myPersonalData: MyPersonalData
    private lateinit var drawerLayout: DrawerLayout

    /**
     * Assigned only in inititalze_values_to_open_book; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookshelfViewModel: BookshelfViewModel
    /**
     * Assigned in setnav_bar and later used by the drawer's Home item, so setnav_bar must run
     * before any drawer item can be selected.
     */
    lateinit var navController: NavController
    /**
     * Registered during onCreate, which the Activity Result API requires to happen before the
     * activity is started.
     */
    private lateinit var readerLauncher: ActivityResultLauncher<ReaderActivityContract.Arguments>

    /**
     * Setup order matters here: setnav_bar reads the "navigateTo" extra before it is removed, and
     * inititalze_values_to_open_book runs before set_recent_book attaches click handlers that use
     * bookshelfViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myPersonalData = MyPersonalData(this)
        drawerLayout = binding.drawerLayout
        binding.navview.setNavigationItemSelectedListener(this)

        // Toggles the drawer: opens it when closed and closes it when open.
        binding.menuButton.setOnClickListener {
            if (!binding.drawerLayout.isDrawerOpen(binding.navview)) {
                binding.drawerLayout.openDrawer(binding.navview) // Open the NavigationView
            } else {
                binding.drawerLayout.closeDrawer(binding.navview)
            }
        }

        intent.getBooleanExtra("isComeFromHome",true)




        // Must run before the "navigateTo" extra below is removed, because it decides from that
        // extra whether to jump to the profile tab.
        setnav_bar()
        val navigateTo = intent.getStringExtra("navigateTo")
        // Removing the extra means setnav_bar will not navigate again if it rereads this intent.
        if (navigateTo == "ProfileFragment") {
            // Remove navigateTo to avoid re-triggering
            intent.removeExtra("navigateTo")
        }



        displayAppVersion()
        set_profile()
        subscribeFCMTopic()
        language_page()
        setting_page()
        // Creates bookshelfViewModel and readerLauncher, which the recent-book play button set up
        // next depends on.
        inititalze_values_to_open_book()
        // Also called from onResume, so the card is refreshed whenever the screen returns to the
        // foreground.
        set_recent_book()





    }
    private fun displayAppVersion() {

        val appVersionTextView : TextView = findViewById(R.id.app_version)
        // Fetch the app version
        val appVersionName = getAppVersionName()

        // Show the version in the TextView
        appVersionTextView.text = "Version : $appVersionName"

    }

    /**
     * Returns the installed versionName; if the lookup throws, the stack trace is printed and
     * "1.0" is shown instead.
     */
    private fun getAppVersionName(): String {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            "1.0"
        }
    }


    /**
     * The privacy, terms and share links come from the cached "constants" map. A missing map or
     * key becomes an empty string that is still passed on. Every selection, including ids not
     * listed here, closes the drawer and reports the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
         val mapList = myPersonalData.getMapList("constants")
        var privacyPolicyUrl : String = mapList?.get("privacy_policy") ?: ""
        var termsConditionsUrl : String = mapList?.get("terms_conditions") ?: ""
        var applink : String = mapList?.get("app_intro") ?: ""
        when (item.itemId) {
            R.id.nav_home -> {

                navController.navigate(R.id.navigation_home)

            }
            R.id.privacy -> {
                privacy_button(privacyPolicyUrl)


            }
            R.id.terms -> {
                terms_button(termsConditionsUrl)
            }
            R.id.rate_us -> {
                rate_us()


            }
            R.id.shareApp -> {
                shareImageFromDrawable(this,R.drawable.share_image,applink)


            }


        }
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Fills the drawer header from the first stored user only. The display name is the name, or
     * the username when the name is null; a null email shows as blank.
     */
    private fun set_profile() {
        val headerView = binding.navview.getHeaderView(0)
        val user_name_txt = headerView.findViewById<TextView>(R.id.username)
        val email_txt = headerView.findViewById<TextView>(R.id.emailTxt)
        val user_image = headerView.findViewById<ImageView>(R.id.circleimg)

        val userModelList = myPersonalData.getUserList("userdata")

        val userModel: UserModel? = userModelList?.get(0)




        if (userModel != null) {
            val displayname = userModel.name ?: userModel.username
            user_name_txt.text = displayname
            email_txt.text = userModel.email ?: ""
            // The default avatar stays set as the background; when a photo URL exists, Glide draws
            // a circle-cropped image over it.
            user_image.setBackgroundResource(R.drawable.user1)

            if(userModel.photo != null){
                //fetching photo from url
                Glide.with(this)
                    .load(userModel.photo)
                    .placeholder(R.drawable.user1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.circleCropTransform()) // Apply circle crop
                    .into(user_image)
            }

        }

    }

    /**
     * Opens the Play Store details page for this app's own package id through an ACTION_VIEW
     * intent.
     */
    fun rate_us() {
        val appId = packageName
        val rateIntent = Intent(ACTION_VIEW,
            "http://play.google.com/store/apps/details?id=$appId".toUri()
        )
        startActivity(rateIntent)
    }

    /**
     * Hands the URL and a localized title to WebPage through the "weblink" and "page_title"
     * extras; terms_button follows the same pattern.
     */
    fun privacy_button(privacyPolicyUrl : String) {
        val intent= Intent(this,WebPage::class.java)
        intent.putExtra("weblink",privacyPolicyUrl)
        intent.putExtra("page_title",getString(R.string.privacy))
        startActivity(intent)
    }

    fun terms_button(termsConditionsUrl : String) {
        val intent= Intent(this,WebPage::class.java)
        intent.putExtra("weblink",termsConditionsUrl)
        intent.putExtra("page_title",getString(R.string.termsconditions))
        startActivity(intent)
    }

    /**
     * Only works for bitmap drawables. Any other drawable type, such as a vector, is only logged
     * and nothing is shared. The bitmap is written to a file and exposed through a FileProvider
     * URI, and the read-permission flag lets the chosen app open that URI.
     */
    private fun shareImageFromDrawable(context: Context, drawableResId: Int,description:String) {
        // Load the drawable as a Bitmap
        val drawable = ContextCompat.getDrawable(context, drawableResId)

        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap

            // Save the Bitmap to a file and get the URI
            val fileUri = saveBitmapToCache(context, bitmap)

            // Share the image using Intent
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, "Hey, check out this ${context.getString(R.string.app_name)} App!")
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Explore the universe of knowledge and stories for FREE on Rashtriya ePustakalaya, a digital library for Children & Adolescents.\n\nFor Android: http://play.google.com/store/apps/details?id=${context.getString(R.string.app_address)}\n\nFor iOS: https://apps.apple.com/in/app/rashtriya-e-pustakalaya/id6475687147"
                )
                putExtra(Intent.EXTRA_STREAM, fileUri)
                type = "image/png"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Grant permission to read the file
            }

            context.startActivity(Intent.createChooser(shareIntent, "Share via"))
        } else {
            Log.e("ShareImage", "Drawable is not a bitmap")
        }
    }

    // Save the Bitmap to a file and return the Uri
    private fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri {
        val cachePath = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared_images")
        cachePath.mkdirs()

        val file = File(cachePath, "share_image.png")
        try {
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Get the Uri from the file
        return FileProvider.getUriForFile(context, "national.digital.library.provider", file)
    }


    /**
     * Shows the create-account dialog when the first stored user's accountType is 0 or below. Any
     * exception, including a missing user hitting the !! operator, is swallowed, and then no
     * dialog appears.
     */
    fun login_popup_for_guest(){
        try {

            val userModellist = myPersonalData.getUserList("userdata")
            val userModel : UserModel? = userModellist?.get(0)
            if(!(userModel!!.accountType > 0 )){
                showCreateAccountDialog()
            }

        }catch (_: Exception){

        }

    }

    /**
     * For the title, message and positive button, the language-specific string from langString is
     * used when it is non-empty; otherwise the bundled string resource is used.
     */
    fun  showCreateAccountDialog(){
        val builder = AlertDialog.Builder(this)
        val guest_user_alert : String = if (myPersonalData.langString("guest_user_alert") != ""){
            myPersonalData.langString("guest_user_alert")
        }else{
            getString(R.string.guest_user_alert)
        }
        val guest_user_alert_message = if (myPersonalData.langString("guest_user_alert_message") != ""){
            myPersonalData.langString("guest_user_alert_message")
        }else{
            getString(R.string.guest_user_alert_message)
        }
        val create_account = if (myPersonalData.langString("create_account") != ""){
            myPersonalData.langString("create_account")
        }else{
            getString(R.string.create_account)
        }

        builder.setTitle(guest_user_alert)
        builder.setMessage(guest_user_alert_message)

        // Set button for the first option (positive action)
        builder.setPositiveButton(create_account) { dialog, _ ->

            val intent = Intent(this,LoginActivity::class.java)
            // Sends "guestbutton" as false to LoginActivity when the user chooses to create an
            // account.
            intent.putExtra("guestbutton",false)
            startActivity(intent)
            dialog.dismiss()
        }

        // Set button for the second option (negative action)
        builder.setNegativeButton(myPersonalData.langString("cancel")) { dialog, _ ->
            dialog.dismiss()
        }
        // Create the AlertDialog
        val dialog = builder.create()

        dialog.show()
    }

    fun language_page() {
        binding.langIcon.setOnClickListener {
            val intent = Intent(this, LanguageListActivity::class.java)
            startActivity(intent)
        }


    }

    fun setting_page() {
        binding.settingsbutton.setOnClickListener {
            val intent= Intent(this,SettingsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * On a "ProfileFragment" request, the back stack is cleared up to and including the start
     * destination, then the profile destination opens single-top, so going back leaves the app
     * instead of returning to home. If profile is already current, nothing is navigated.
     */
    private fun setnav_bar() {
        val navView: BottomNavigationView = binding.navView
        navController = findNavController(R.id.nav_host_fragment_activity_main)


        val navigateTo = intent.getStringExtra("navigateTo")
        if (navigateTo == "ProfileFragment") {
            // Navigate to ProfileFragment only if it's not already the current destination
            if (navController.currentDestination?.id != R.id.navigation_profile) {
                val navOptions = navOptions {
                    popUpTo(navController.graph.startDestinationId) { inclusive = true } // Clear the entire stack
                    launchSingleTop = true
                }
                navController.navigate(R.id.navigation_profile, null, navOptions)
            }
        }

        // Handle regular navigation with the bottom navigation view
        navView.setupWithNavController(navController)

    }

    /**
     * Subscribes when the stored flag is false or absent. The flag is saved only after a
     * successful subscription, so a failed attempt is retried on the next onCreate.
     */
    fun subscribeFCMTopic(){
        if(!(myPersonalData.readBoolPref("subscribed") ?: false == true)){
            Firebase.messaging.subscribeToTopic(getString(R.string.topic_firebase_msg))
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        myPersonalData.storeBoolSharedPref("subscribed",true)
                    }
                }

        }
    }

    override fun onResume() {
        super.onResume()
        set_recent_book()
    }

    /**
     * Shows the card only when a "recentBookModel" is stored, otherwise hides it. Each call
     * replaces the click listeners, binding them to the model read in that call.
     */
    fun set_recent_book(){
        val recentBookModel: BookModel? = myPersonalData.getBookModel("recentBookModel")

        if(recentBookModel != null){

            binding.recentBook.recentBookname.text = recentBookModel.book_title
            binding.recentBook.recentAuthorname.text = recentBookModel.author_name
                Glide.with(applicationContext)
                    .load(recentBookModel.book_cover_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.sample_book)
                    .into(binding.recentBook.recentBookphoto)



            recentBookModel.book_id

            binding.recentBook.recentPlay.setOnClickListener {
                // Looks up the book's local id by its link; an id of 0 or less means no match, and
                // the tap does nothing.
                val bookid : Long = get_bookid(recentBookModel.book_link)
                if(bookid > 0){
                bookshelfViewModel.openBook(bookid, this)
                }


            }

            // Removes the stored recent book and hides the card, so later calls to this method
            // keep it hidden.
            binding.recentBook.recentClose.setOnClickListener {
                myPersonalData.clearpref("recentBookModel")
                binding.recentBook.recentClickbutton.visibility = View.GONE

            }

            binding.recentBook.recentClickbutton.visibility = View.VISIBLE
        }else{
            binding.recentBook.recentClickbutton.visibility = View.GONE

        }

    }
    /**
     * runBlocking makes the caller wait for the database lookup; on a click this blocks the main
     * thread until the id is returned.
     */
    fun get_bookid(bookUrl:String)  : Long{
        return runBlocking {
            bookshelfViewModel.getBookidfromDatabase(bookUrl)
        }
    }
    /**
     * Creates the view model directly from the application. Reader results with non-null arguments
     * close that book, and a failure there is only logged. Events from the view model's channel go
     * to myPersonalData.handleEvent along with readerLauncher, which is how the reader gets
     * started.
     */
    fun inititalze_values_to_open_book(){
        bookshelfViewModel = BookshelfViewModel(application)
        readerLauncher = registerForActivityResult(ReaderActivityContract()) { arguments ->
            if (arguments != null) {
                // Closing may fail; the error is only logged.
                try {
                    bookshelfViewModel.closeBook(arguments.bookId)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        bookshelfViewModel.channel.receive(this) { event ->
            myPersonalData.handleEvent(event, readerLauncher)
        }
    }

}
