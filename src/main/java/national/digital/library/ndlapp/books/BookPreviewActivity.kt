/*
 * Shows one book's details, picked by an id from the intent extras or from an incoming dynamic
 * link, and lets the user read, download, share, review or add it to the library. onCreate runs a
 * fixed order: it reads the extras, binds the views, registers the reader launcher and event
 * channel, then calls showdata. showdata uses a book cached in shared preferences or fetches one
 * through Retrofit, and both paths end in setupBookData and setdata, which fill the views and bind
 * the click handlers. Reading goes through bookshelfViewModel, whose events come back on its
 * channel and reset the progress dialog and the read button. Sharing builds a short Firebase link,
 * downloads the cover with Glide and sends both through a FileProvider content URI.
 */
package national.digital.library.ndlapp.books

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import kotlinx.coroutines.runBlocking

import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.author.SingleAuthorActivity
import national.digital.library.ndlapp.retrofit.ApiInterface
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.reviews.BookReviewActivity
import national.digital.library.reader.ReaderActivityContract

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class BookPreviewActivity : BaseActivity() {
    /**
     * Built first in onCreate, because extras_data already calls convert_sentence_to_name on it.
     */
    lateinit var myPersonalData: MyPersonalData
    lateinit var bookshelfViewModel: BookshelfViewModel
    private lateinit var readerLauncher: ActivityResultLauncher<ReaderActivityContract.Arguments>
    lateinit var bookimage: ImageView
    lateinit var rating_layout: LinearLayout
    lateinit var bookname: TextView
    lateinit var authorname: TextView
    lateinit var publisher_name: TextView
    lateinit var book_category: TextView
    lateinit var book_detail: TextView
    lateinit var book_language: TextView
    lateinit var pagecount: TextView
    lateinit var book_year: TextView
    lateinit var readbutton: TextView
    lateinit var book_rating_text: TextView
    lateinit var book_rating: RatingBar
    lateinit var add_to_library : AppCompatButton
    /**
     * Created non-cancelable in setDesign. It is hidden by failure events on the bookshelf
     * channel, by onResume and onStart, and by the offline branches of the click handlers.
     */
    lateinit var progressDialog: ProgressDialog
    lateinit var circleBg : FrameLayout
    /**
     * Replaced in extras_data before any use; getInt gives 0 when the extra is missing, and 0 lets
     * showdata take whatever cached book sits at bookpos.
     */
    var bookid = 1
    /**
     * Index into the cached list for saved_title_name; also copied into share links.
     */
    var bookpos = 0
    var type_title = ""
    var title_lang_key = ""
    /**
     * Prefix of the shared-preference key "<saved_title_name>_books" that showdata reads.
     */
    var saved_title_name = ""
    var added_to_libarary = true

    /**
     * The order matters: setDesign must bind views before set_lang_value and showdata touch them,
     * and inititalze_values_to_open_book must create bookshelfViewModel before setdata calls
     * get_bookid through showdata.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_preview)
        setToolbar()

        myPersonalData = MyPersonalData(this@BookPreviewActivity)

        extras_data()
        setDesign()
        set_lang_value()

        inititalze_values_to_open_book()

        showdata(bookid)
        // When the intent carries a link with a numeric bookId, this loads that book a second time
        // over the one from the extras.
        handleDynamicLinks()
    }

    /**
     * Reloads the book each time the activity comes back, for example after the reader closes, so
     * the read button's label and local id are recomputed. On first launch this runs right after
     * the showdata call in onCreate.
     */
    override fun onResume() {
        super.onResume()
        showdata(bookid)
        progressDialog.dismiss()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun inititalze_values_to_open_book() {
        // Created directly from the application rather than through a ViewModelProvider, so a new
        // instance is made on each onCreate.
        bookshelfViewModel = BookshelfViewModel(this.application)
        // Registered during onCreate, since the activity result API requires registration before
        // the activity is started. When the reader returns its arguments the book is closed in the
        // view model, and any exception there is only logged.
        readerLauncher =
            registerForActivityResult(ReaderActivityContract()) { arguments: ReaderActivityContract.Arguments? ->
                arguments?.let {
                    try {
                        bookshelfViewModel.closeBook(arguments.bookId)
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                    }
                }
            }
        // Reader events are handed on together with readerLauncher, so myPersonalData can start
        // the reader with it. A failure also hides the dialog and lets the read button be tapped again.
        bookshelfViewModel.channel.receive(this) { event: BookshelfViewModel.Event ->
            myPersonalData.handleEvent(
                event,
                readerLauncher
            )
            if (event !is BookshelfViewModel.Event.LaunchReader && event !is BookshelfViewModel.Event.ImportPublicationSuccess) {
                progressDialog.dismiss()
                readbutton.isClickable = true
            }
        }
    }


    /**
     * Resets the deep-link state so a later launch does not reuse it. It runs after a link is
     * handled, after a successful fetch and at the start of every setdata.
     */
    fun clearSharedPreferences() {
        // Clear the specific shared preferences
        myPersonalData.storeSharedPref("deepLinkBookPos", "")
        myPersonalData.storeSharedPref("deepLinkTypeTitle", "")
        myPersonalData.storeSharedPref("deepLinkTitleLangKey", "")
        myPersonalData.storeBoolSharedPref("isComeFromLink", false)
    }


    /**
     * Builds a long link carrying bookId, bookpos, type_title and title_lang_key as query
     * parameters, then asks Firebase to shorten it. The result arrives later through callback,
     * never as a return value. Example: bookid 42 and bookPos 3 give a deep link containing
     * "bookId=42&bookpos=3". Callers treat an empty string as failure.
     */
    fun createDynamicLink(bookid: Int, bookPos: Int, type_title: String, title_lang_key: String,callback: (String) -> Unit) {
        // Create a deep link URL with all the parameters
        val deepLinkUrl = Uri.parse("https://links.example/?" +
                "bookId=$bookid" +
                "&bookpos=$bookPos" +
                "&type_title=$type_title" +
                "&title_lang_key=$title_lang_key")

        // Create the dynamic link using the domain and deep link URL
        val dynamicLink = Firebase.dynamicLinks.dynamicLink {
            link = deepLinkUrl
            domainUriPrefix = "https://links.example"
            androidParameters {
                minimumVersion = 1
            }
        }

        // Shorten the dynamic link
        val shortLinkTask = Firebase.dynamicLinks.shortLinkAsync {
            longLink = dynamicLink.uri
        }

        // Exactly one of these two listeners calls callback for each shortening request.
        shortLinkTask.addOnSuccessListener { result ->
            val shortLinkString = result.shortLink.toString()

            // Return the short link string via the callback
            callback(shortLinkString)
        }.addOnFailureListener { exception ->
            Log.e("DynamicLink", "Error creating short link", exception)
            callback("")  // Return empty string if there's an error
        }
    }



    /**
     * Chains two asynchronous steps: the link must succeed before the cover is downloaded. A
     * failed link is only logged, so the user sees no message.
     */
    private fun shareDynamicLink(bookId: Int,bookPos: Int,type_title: String,title_lang_key: String, imageUrl: String,bookName:String) {
        // Create the short dynamic link, then share it
        createDynamicLink(bookId, bookPos,type_title,title_lang_key) { shortLinkString ->
            if (shortLinkString.isNotEmpty()) {
                // Continue with downloading the image and sharing the generated link
                downloadImageAndShare(this, imageUrl, shortLinkString,bookName)
            } else {
                // Handle the failure case
                Log.e("ShareLink", "Short link creation failed")
            }
        }
    }

    /**
     * Saves the cover under the app's external pictures directory so FileProvider can serve it to
     * the chosen app. The file name is fixed, so each share overwrites the previous thumbnail.
     */
    private fun downloadImageAndShare(context: Context, imageUrl: String, shortLinkString: String,bookName: String) {
        val storageDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared_images")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        val imageFile = File(storageDir, "thumbnail_image.jpg")

        // Download the image using Glide
        Glide.with(context)
            .asFile()
            .load(imageUrl)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // Copies Glide's cached file into the shared directory, because the cache file
                    // itself is not under the path handed to FileProvider.
                    resource.copyTo(imageFile, overwrite = true)

                    // Generate URI using FileProvider
                    val imageUri: Uri = FileProvider.getUriForFile(context, "national.digital.library.provider", imageFile)

                    // Share the short link and image
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this book: " + bookName + "\n" + shortLinkString)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

                    // Set the MIME type dynamically
                    shareIntent.type = getMimeType(imageUri)

                    // Add flag to give URI read permission
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // Start the share intent
                    context.startActivity(Intent.createChooser(shareIntent, "Share link via"))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.e("ShareLink", "Image download failed")
                }

                // Nothing to release: the image has already been copied out of Glide's resource.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    /**
     * Maps the text after the last '.' in the URI path to a MIME type. Example:
     * ".../thumbnail_image.jpg" gives "jpg" and so "image/jpeg". A null path falls back to "jpg".
     * A path with no dot yields the whole path, which matches no case and gives "text/plain".
     */
    fun getMimeType(uri: Uri): String {
        val extension = uri.path?.substringAfterLast('.') ?: "jpg"
        return when (extension.lowercase(Locale.getDefault())) {
            "doc", "docx" -> "application/msword"
            "pdf" -> "application/pdf"
            "ppt", "pptx" -> "application/vnd.ms-powerpoint"
            "xls", "xlsx" -> "application/vnd.ms-excel"
            "zip" -> "application/zip"
            "rar" -> "application/x-rar-compressed"
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "bmp" -> "image/bmp"
            "webp" -> "image/webp"
            "mp4" -> "video/mp4"
            "avi" -> "video/x-msvideo"
            "mov" -> "video/quicktime"
            else -> "text/plain"
        }
    }


    /**
     * Reads any Firebase dynamic link from the launching intent. The listeners are bound to this
     * activity, so they do not fire after it stops. Only bookId is read: the link's bookpos is
     * ignored, so showdata still indexes the cache with the bookpos from the extras.
     */
    private fun handleDynamicLinks() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }

                if (deepLink != null) {
                    // Log the deep link
                    Log.d("BookPreviewActivity", "Deep link received: $deepLink")

                    // Extract the bookId or other parameters
                    val bookIdString = deepLink.getQueryParameter("bookId")
                    // A missing or non-numeric bookId ends the handler early, and the deep-link
                    // preferences are then left as they were.
                    val linkBookId = bookIdString?.toIntOrNull() ?: return@addOnSuccessListener

                    // Handle the retrieved bookId
                    showdata(linkBookId)

                    clearSharedPreferences()
                }
            }
            .addOnFailureListener(this) { e ->
                Log.w("BookPreviewActivity", "getDynamicLink:onFailure", e)
                Log.w("BookPreviewActivity", "getDynamicLink:onFailure", e)
            }
    }


    /**
     * Reads the launch extras. getInt gives 0 for absent keys. The string template turns an absent
     * string extra into the text "null", and saved_title_name is derived from that text.
     */
    fun extras_data() {
        bookid =
            if (intent != null && intent.extras != null) intent.extras!!.getInt("bookid") else 0
        bookpos =
            if (intent != null && intent.extras != null) intent.extras!!.getInt("bookpos") else 0
        type_title =
            if (intent != null && intent.extras != null) "${intent.extras!!.getString("type_title")}"
                else ""
        title_lang_key =
            if (intent != null && intent.extras != null) "${intent.extras!!.getString("title_lang_key")}"
                else ""
        // Needs myPersonalData, so it must run after it is created in onCreate.
        saved_title_name = myPersonalData.convert_sentence_to_name(type_title)
    }

    /**
     * Binds every view used by setdata and the click handlers, so it must run before showdata.
     * add_to_library stays hidden until handle_add_to_library decides on it.
     */
    fun setDesign() {
        bookimage = findViewById(R.id.book_image)
        rating_layout = findViewById(R.id.rating_layout)
        bookname = findViewById(R.id.bookname)
        circleBg = findViewById(R.id.circleBackground)
        book_category = findViewById(R.id.book_category)
        authorname = findViewById(R.id.authorname)
        publisher_name = findViewById(R.id.publisher_name)
        book_detail = findViewById(R.id.book_detail)
        pagecount = findViewById(R.id.pagecount)
        book_year = findViewById(R.id.book_year_count)
        book_language = findViewById(R.id.book_language)
        readbutton = findViewById(R.id.readbutton)
        book_rating_text = findViewById(R.id.book_rating_text)
        book_rating = findViewById(R.id.book_rating)
        add_to_library = findViewById(R.id.add_to_library)
        add_to_library.setVisibility(View.GONE)

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.dismiss()
        // Non-cancelable so the back button cannot dismiss the dialog while a book is importing or
        // opening.
        progressDialog.setCancelable(false)
    }

    fun set_lang_value() {
        // Needs add_to_library, so it must run after setDesign.
        myPersonalData.setlangString("add_to_book_library", add_to_library)
    }

    /**
     * Looks up the cached list under "<saved_title_name>_books". getOrNull turns an empty list or
     * an out-of-range bookpos into a fetch instead of an exception. Example: bookpos 2 holding _id
     * 42 is shown directly for bookid 42 or 0, while bookid 7 fetches book 7.
     */
    fun showdata(bookid: Int) {
        val saved_title_key = "${saved_title_name}_books" // Key for saved books
        val books_list = myPersonalData.getBooksList(saved_title_key) // Retrieve the list of books
        //showing data from sharedpref or api according to condition . Check the size of list

        // The saved entry at bookpos is shown only when it is that book, or when no id came.
        val book_model = books_list?.getOrNull(bookpos) // Get the book at the given position
        if (book_model != null && (bookid == 0 || book_model._id == bookid)) {
            setupBookData(book_model)
        } else {// Otherwise fetch book details using the book ID
            fetchBookById(bookid)
        }
    }

    fun fetchBookById(bookid: Int) {
        // selected_lang must already be stored; the !! below throws NullPointerException when it
        // is absent.
        val selected_lang = myPersonalData.readSharedPref("selected_lang")
        val apiInterface: ApiInterface =
            RetrofitClient.create(this)
        val api_call_method: Call<List<BookModel>> = apiInterface.getBookById(selected_lang!!,bookid)

        //checking url
        val url: String = api_call_method.request().url.toString()
        myPersonalData.show_log("Request URL: $url")

        api_call_method.enqueue(object : Callback<List<BookModel>>{
            override fun onResponse(
                call: Call<List<BookModel>>,
                response: Response<List<BookModel>>
            ) {
                myPersonalData.show_log(response.toString()+".."+response.body())
                if (response.isSuccessful) {
                    clearSharedPreferences()
                    val booksList = response.body()
                    // Only the first book in the response is used. An empty or null body, an
                    // unsuccessful response or a failure leaves the screen unchanged, and failures
                    // are only logged.
                    if (!booksList.isNullOrEmpty()) {
                        val bookModel = booksList[0]
                        setupBookData(bookModel)
                    }
                }
            }
            override fun onFailure(call: Call<List<BookModel>>, t: Throwable) {
                myPersonalData.show_log("Error - "+t.message)
            }

        })
    }

    /**
     * Rebinds the share and rating listeners, replacing the earlier ones, because showdata can run
     * several times (onCreate, onResume, deep link).
     */
    fun setupBookData(book_model: BookModel) {

        // Share Button
        val shareButton = findViewById<AppCompatButton>(R.id.share_button)
        shareButton.setOnClickListener {
            if (myPersonalData.isInternetAvailable()) {
                // The link carries this book's _id but the activity's own bookpos, type_title and
                // title_lang_key.
                shareDynamicLink(book_model._id,bookpos,type_title,title_lang_key, book_model.book_cover_img,book_model.book_title)
            } else {
                progressDialog.dismiss()
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(R.string.check_your_internet),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }
        }


        // Setup on click listener for the rating layout
        rating_layout.setOnClickListener {
            // The review screen receives only the book's _id under "bookid".
            val new_intent = Intent(this, BookReviewActivity::class.java)
            new_intent.putExtra("bookid", book_model._id)
            startActivity(new_intent)
        }

        // Set data from the book model
        setdata(book_model)
    }


    /**
     * Linear scan that returns on the first matching _id; a null list gives false. Elements must
     * not be null, since book!! throws on a null entry.
     */
    fun check_book_present(book_id: Int, booklist: List<BookModel?>?): Boolean {
        // Check if the book list is not null
        if (booklist != null) {
            // Iterate through the list of books
            for (book in booklist) {
                // Check if the current book's ID matches the provided book ID
                if (book!!._id == book_id) {
                    return true // Book is present in the library
                }
            }
        }
        return false // Book is not present in the library
    }


    fun setdata(book_model: BookModel) {
        clearSharedPreferences()
        bookname.text = book_model.book_title
        val bookLink = book_model.book_link
        // The circle background is shown only for links ending in ".epub", in any case: "x.EPUB"
        // shows it, while a null link hides it.
        if (bookLink != null && bookLink.endsWith(".epub", ignoreCase = true)) {
            circleBg.visibility = View.VISIBLE
        } else {
            circleBg.visibility = View.GONE
        }
        // The author row is shown only for a non-null, non-empty name. A tap opens
        // SingleAuthorActivity with book_author converted to Int as author_id.
        if (book_model.author_name != null && book_model.author_name != "") {
            authorname.text = book_model.author_name
            authorname.visibility = View.VISIBLE
            authorname.setOnClickListener {
                val i = Intent(this, SingleAuthorActivity::class.java)
                i.putExtra("title", "Author")
                i.putExtra("main_title", "author")
                i.putExtra("author_id", book_model.book_author.toInt())
                startActivity(i)
            }
        } else {
            authorname.visibility = View.GONE
        }
        if (book_model.publisher_name != null && book_model.publisher_name != "") {
            publisher_name.text = book_model.publisher_name
            publisher_name.visibility = View.VISIBLE
            // The publisher reuses SingleAuthorActivity with main_title "author" and passes the
            // publisher id under the author_id key; only the "title" extra differs.
            publisher_name.setOnClickListener {
                val i = Intent(this, SingleAuthorActivity::class.java)
                i.putExtra("title", "Publisher")
                i.putExtra("main_title", "author")
                i.putExtra("author_id", book_model.book_publisher.toInt())
                startActivity(i)
            }
        } else {
            publisher_name.visibility = View.GONE
        }
        book_detail.text = book_model.book_desc

        // Zero or negative page counts and years are shown as "--".
        pagecount.text = if (book_model.book_pages > 0) book_model.book_pages.toString()
        else "--"// Display '--' if pages is not positive

        // Set book year value
        book_year.text = if (book_model.book_year > 0) book_model.book_year.toString()
        else "--" // Display '--' if year is not positive

        // The first two branches both yield language, so language wins whenever present. Example:
        // language null and category "Fiction" shows "Fiction" here and also in book_category.
        val languageText = when {
            book_model.language != null && book_model.category_name != null -> book_model.language
            book_model.language != null -> book_model.language
            book_model.category_name != null -> book_model.category_name
            else -> "--"
        }

        book_language.text = languageText

        // Set book category value
        book_category.text = book_model.category_name

        book_rating.rating = book_model.avg_rating
        // Formats with the default locale, so 3.67 shows "3.7" in English but "3,7" in locales
        // that use a decimal comma; a rating of 0 shows "--".
        book_rating_text.text = if (book_model.avg_rating > 0f) String.format(
            "%.1f",
            book_model.avg_rating
        )
        else "--"
        // Display '--' if rating is not positive


        // Set book cover using Glide
        // Glide.with throws for a destroyed activity, so the cover load is skipped once the
        // activity is finishing.
        if (!isFinishing && !isDestroyed) {
            Glide.with(this)
                .load(book_model.book_cover_img)
                .placeholder(R.drawable.sample_book)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bookimage)
        }

        // The link string is the key for the local database lookup in get_bookid.
        val bookUri = Uri.parse(book_model.book_link)
        val book_url = bookUri.toString()

        // Look up the locally stored book id for this URL
        var local_bookid = get_bookid(book_url)

        // A positive local id means the book was imported earlier, so it opens offline; 0 or less
        // means it must be downloaded first.
        if (local_bookid > 0) {
            readbutton.text = myPersonalData.langString("read_now")
        } else
            readbutton.text = myPersonalData.langString("download_now")

        // Set up the read button click listener
        readbutton.setOnClickListener {
            // local_bookid is captured when the listener is set. After an import it stays stale
            // until showdata runs again, which onResume triggers.
            try {
                book_model.reading_start_time = System.currentTimeMillis()
                book_model.book_id = local_bookid
                myPersonalData.saveRecentBook("recentBookModel", book_model)
                // The dialog stays up after LaunchReader or ImportPublicationSuccess. Only other
                // channel events, or onResume and onStart, dismiss it.
                progressDialog.show()


                if (local_bookid > 0) {
                    bookshelfViewModel.openBook(local_bookid, this@BookPreviewActivity)
                } else {

                    if (myPersonalData.isInternetAvailable()) {
                        // Downloading needs a connection. It imports from the URL, records a
                        // download with status 1 on the server and puts the book at the front of
                        // the history list.
                        open_book_from_url(bookUri)
                        add_book_download(book_model._id, 1)
                        save_all_recent_books(
                            book_model,
                            resources.getString(R.string.books_history)
                        )
                    } else {
                        progressDialog.dismiss()
                        // No internet available
                        val snackbar = Snackbar.make(
                            findViewById(android.R.id.content),
                            getString(R.string.check_your_internet),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.show()
                    }

                }
            } catch (e: Exception) {
            }
        }

        // Runs on every setdata, so the library button reflects the current stored list.
        handle_add_to_library(book_model)
    }

    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }



    /**
     * Reports a download to the server. An absent user_id is sent as the text "null", because
     * toString on a null value gives that text. The response is only logged.
     */
    fun add_book_download(bookid: Int, status: Int) {
        val userId = myPersonalData.readSharedPref("user_id").toString()

        val apiInterface: ApiInterface = RetrofitClient.create(this)
        val call: Call<ResponseBody> = apiInterface.addBookDownload(bookid, userId, status)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Handle successful response
                myPersonalData.show_log(response.toString() + ".." + response.body().toString())

                response.isSuccessful
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Handle failure
                myPersonalData.show_log("Error - ${t.message}")
            }
        })
    }


    /**
     * Uses the same "<name>_books" key scheme as showdata and save_all_recent_books, built from
     * the books_library resource. If the book is missing, the button appears. A tap adds it to
     * both the library and history lists, syncs it through upsert_userbook, then hides the button
     * and shows a toast.
     */
    fun handle_add_to_library(book_model: BookModel) {
        val saved_title_key = myPersonalData.convert_sentence_to_name(
            resources.getString(R.string.books_library)
        ) + "_books" // Construct the key for saved books
        val books_list =
            myPersonalData.getBooksList(saved_title_key) // Retrieve the list of books

        if (!check_book_present(
                book_model._id,
                books_list
            )
        ) { // Check if the book is not present in the library
            // Book is not present in the library
            added_to_libarary = false
            add_to_library.visibility = View.VISIBLE // Show the 'Add to Library' button

            add_to_library.setOnClickListener {
                // Save the book to the library
                save_all_recent_books(
                    book_model,
                    resources.getString(R.string.books_library)
                )
                save_all_recent_books(
                    book_model,
                    resources.getString(R.string.books_history)
                )
                myPersonalData.upsert_userbook(
                    this,
                    book_model._id,
                    1,
                    false,
                    0
                )

                // Hide the 'Add to Library' button after adding
                add_to_library.visibility = View.GONE

                // Show a toast message
                Toast.makeText(
                    this,
                    getString(R.string.book_added_to_library),
                    Toast.LENGTH_SHORT
                ).show()

                // Mark as added to library
                added_to_libarary = true
            }
        } else {
            // Book is already present in the library
            added_to_libarary = true
            add_to_library.visibility = View.GONE // Hide the 'Add to Library' button
        }
    }


    /**
     * Prepends the book so the newest entry comes first. Duplicates are not removed, so saving the
     * same book twice leaves two copies at the front. A null stored list starts a new ArrayList.
     */
    fun save_all_recent_books(book_model: BookModel, save_type_title: String) {
        val saved_title = myPersonalData.convert_sentence_to_name(save_type_title)
        val saved_title_key =
            "$saved_title" + "_books" // Construct the key for saved books
        val books_list = myPersonalData.getBooksList(saved_title_key) as MutableList<BookModel>? ?: ArrayList()
        books_list.add(0, book_model)
        myPersonalData.saveBooksList(saved_title_key, books_list)
    }


    /**
     * Hides a dialog that may still be showing when the activity becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        progressDialog.dismiss()
    }

    /**
     * Downloads only until a threshold is reached, to check that the URL serves data, then reports
     * success.
     */
    private inner class DownloadBookTask(private val bookUri: String) :
        AsyncTask<Void, Int, Boolean>() {
        override fun doInBackground(vararg params: Void): Boolean {
            try {
                val url = URL(bookUri)
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()

                // Get the total file size
                val fileLength = connection.contentLength

                // Check if the file size is valid
                if (fileLength <= 0) {
                    return false // Invalid file size
                }

                // Download the file
                val input: InputStream = BufferedInputStream(connection.inputStream)
                val buffer = ByteArray(1024)
                var total = 0
                var count: Int
                while ((input.read(buffer).also { count = it }) != -1) {
                    total += count
                    // Integer percent, so the check below passes once progress is 1, that is at
                    // least 1% of the bytes. Example: with fileLength 200000, 1024 bytes give 0
                    // and 2048 bytes give 1, which returns true.
                    val progress = (total * 100 / fileLength)
                    publishProgress(progress)

                    // Stop as soon as the whole-number percentage reaches at least 0.5
                    if (progress >= 0.5) {
                        return true
                    }
                }

                // Close the streams
                input.close()
                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
                return false // Error occurred
            }

            return false // Download not completed
        }

        /**
         * Runs on the main thread. The bytes read in doInBackground are not kept: on success
         * open_book_from_url imports again from the URL.
         */
        override fun onPostExecute(success: Boolean) {
            super.onPostExecute(success)
            progressDialog.dismiss()
            if (success) {
                // Enough has been downloaded, proceed with opening the book
                val bookUri = Uri.parse(bookUri)

                open_book_from_url(bookUri)
            } else {
                // Download failed or not completed, show a message
                Snackbar.make(findViewById(android.R.id.content), "Download Failed", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Uses safe calls in case the layout has no toolbar. The up arrow it enables is handled by
     * onOptionsItemSelected.
     */
    fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.my_toolbar_color
            )
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Book Detail"
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        // Tints the navigation arrow white to match the title text.
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    // Open the book from its URL
    fun open_book_from_url(bookUri: Uri) {
        // Disables the read button until a failure event on the channel re-enables it. Otherwise
        // setOnClickListener in a later setdata makes the button clickable again.
        myPersonalData.show_log(bookUri.toString())
        progressDialog.show()
        readbutton.isClickable = false
        bookshelfViewModel.importPublicationFromUri(bookUri, true, this)
    }

    /**
     * runBlocking suspends nothing: it blocks the calling thread, here the main thread, until the
     * database query returns. setdata treats a result above 0 as a book already stored.
     */
    fun get_bookid(bookUrl: String): Long {
        return runBlocking {
            bookshelfViewModel.getBookidfromDatabase(bookUrl)
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Inflates main_menu into the context menu of any view registered for one.
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    // Handles action item clicks
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen and returns to the previous one.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
