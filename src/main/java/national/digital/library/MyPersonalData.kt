/*
 * Wraps one app-wide SharedPreferences file ("NDL_APP") and builds most app features on it: typed
 * read/write helpers, Gson-serialized model lists, theme and language strings, and night-mode
 * choice. Other helpers read values saved by earlier calls, so callers must write before they
 * read: the "theme" key drives getNextColor and apply_theme, "user_id" feeds the book API calls,
 * and "default_lang_hashmap" feeds langString. Retrofit calls are queued, and their callbacks show
 * dialogs and toasts and update cached book lists. Many UI helpers use activity!!, so they need an
 * instance built from an Activity context.
 */
package national.digital.library

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.runBlocking

import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.ndlapp.author.AuthorModel
import national.digital.library.ndlapp.books.BookCompletionActivity
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.category.CategoryModel
import national.digital.library.ndlapp.languages.LanguagesModel
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.reviews.BookReviewModel
import national.digital.library.ndlapp.signin.AccountModel
import national.digital.library.ndlapp.signin.AgeGroupModel
import national.digital.library.ndlapp.signin.ConstantModel
import national.digital.library.ndlapp.signin.UserModel
import national.digital.library.ndlapp.ui.home.HomeDataSectionModel
import national.digital.library.reader.ReaderActivityContract

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyPersonalData(private val context: Context) {

    /**
     * Log tag used by show_log and test; it is a public var, so changing it changes the tag of
     * every later log line.
     */
    var TAG: String = "MIK"
    /**
     * Colour-array resource ids; getNextColor picks one of these by the stored theme, with
     * colorArray as the fallback.
     */
    private val colorArray: Int = R.array.color_array
    private val kidscolorArray: Int = R.array.kids_subtle_color_array
    private val sciencecolorArray: Int = R.array.dark_color_array

    /**
     * Null when the instance is built from a non-Activity context (for example the application
     * context), and then every helper using activity!! throws.
     */
    public var activity: Activity? = null
    var sharedPref: SharedPreferences? = null
    var stringsHashMap: HashMap<String, String>? = null
    private val gson = Gson()

    init {
        this.activity = context as? Activity
        sharedPref = context.getSharedPreferences("NDL_APP", Context.MODE_PRIVATE)
        // Must run after sharedPref is set, because it reads the saved language map from it; the
        // map is loaded once here and is not reloaded when saveLangHashMap later writes a new one.
        stringsHashMap = stringsHashMap()
    }

    fun get_shared_pref(): SharedPreferences? {
        return sharedPref
    }

    /**
     * Scales only the alpha channel and keeps RGB, e.g. alpha 255 with factor 0.5 gives
     * round(127.5) = 128; factors outside 0..1 can push alpha outside the 0..255 range Color.argb
     * expects.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha: Int = Math.round(Color.alpha(color) * factor)
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Only GradientDrawable resources are recoloured and set as background; any other drawable
     * type leaves the view's background unchanged.
     */
    fun setShapeDrawableColors(view: View, shapeDrawableId: Int, startColor: Int, endColor: Int) {
        val drawable = view.context.getDrawable(shapeDrawableId)
        if (drawable is GradientDrawable) {
            drawable.setColors(intArrayOf(startColor, endColor))
            view.background = drawable
        }
    }

    fun handleEvent(
        event: BookshelfViewModel.Event,
        readerLauncher: ActivityResultLauncher<ReaderActivityContract.Arguments>
    ) {
        // The when yields a String for the message branches and Unit for LaunchReader and else, so
        // the is-String test below shows a toast only for message events, and never after
        // launching the reader.
        val message = when (event) {
            is BookshelfViewModel.Event.ImportPublicationFailed -> event.errorMessage
            is BookshelfViewModel.Event.UnableToMovePublication -> {
                activity!!.resources.getString(R.string.unable_to_move_pub)
            }
            is BookshelfViewModel.Event.ImportPublicationSuccess -> {
                activity!!.resources.getString(R.string.import_publication_success)
            }
            is BookshelfViewModel.Event.ImportDatabaseFailed -> {
                activity!!.resources.getString(R.string.unable_add_pub_database)
            }
            is BookshelfViewModel.Event.OpenBookError -> {
                event.errorMessage
            }
            is BookshelfViewModel.Event.LaunchReader -> readerLauncher.launch(event.arguments)
            else -> {}
        }
        if (message is String) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Quarter of the screen width in pixels with integer division, e.g. 1080 px wide gives 270;
     * the RecyclerView's own width is not used.
     */
    fun get_item_width(recyclerView: RecyclerView): Int {
        val metrics = recyclerView.context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        return screenWidth / 4
    }

    /**
     * Only spaces are replaced, e.g. "Books Library" becomes "books_library"; the result is used
     * to build preference keys such as the one in mark_book_compltetion_api.
     */
    fun convert_sentence_to_name(sentence: String): String {
        return sentence.replace(" ", "_").lowercase(Locale.ROOT)
    }

    /**
     * The default array is loaded first so an empty or unrecognised "theme" value still gets
     * colours; position is wrapped with modulo, e.g. an 8-entry array and position 11 give index
     * 3, so the chosen array must not be empty.
     */
    fun getNextColor(context: Context, position: Int): Int {
        val theme = readSharedPref("theme")

        var colorArray_: IntArray = context.resources.getIntArray(colorArray)

        if (theme == activity!!.getString(R.string.defaulttheme)) {
            colorArray_ = context.resources.getIntArray(colorArray)
        } else if (theme == activity!!.getString(R.string.kidstheme)) {
            colorArray_ = context.resources.getIntArray(kidscolorArray)
        } else if (theme == activity!!.getString(R.string.sciencetheme)) {
            colorArray_ = context.resources.getIntArray(sciencecolorArray)
        }

        return colorArray_[position % colorArray_.size]
    }

    /**
     * Clears every stored key, then writes the logout flag; this order matters because writing the
     * flag before the clear would erase it. The NEW_TASK and CLEAR_TASK flags drop the back stack
     * so the splash screen becomes the only activity.
     */
    fun logout_user() {
        sharedPref?.edit()?.clear()?.apply()
        storeBoolSharedPref("logout", true)
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity?.startActivity(intent)
    }

    // Encrypt data
    val AES_KEY = "YOUR_AES_KEY_16B" // 16 characters = 128 bit key
    val IV = "fedcba9876543210" // 16 characters = 128 bit IV
    /**
     * AES in CBC mode with PKCS5 padding, a fixed key and a fixed IV; output length rounds up to
     * the next 16-byte block, e.g. 5 input bytes give 16 and 16 input bytes give 32. Empty input
     * is returned as its bytes without touching the cipher.
     */
    @Throws(Exception::class)
    fun encryptData(data: String): ByteArray {
        if (data.isEmpty()) {
            return data.toByteArray()
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key bytes come from the string's encoding; AES accepts only 16, 24 or 32 bytes, and
        // any other length makes cipher.init throw.
        val keySpec = SecretKeySpec(AES_KEY.toByteArray(), "AES")
        val ivSpec = IvParameterSpec(IV.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        return cipher.doFinal(data.toByteArray())
    }

    // Decrypt data
    @Throws(Exception::class)
    fun decryptData(encryptedData: String): String {
        // Expects Base64 text, unlike encryptData which returns raw bytes; a wrong key, IV or
        // corrupted input makes doFinal throw, which the caller must handle.
        val decodedData = Base64.decode(encryptedData, Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec(AES_KEY.toByteArray(), "AES")
        val ivSpec = IvParameterSpec(IV.toByteArray())
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        return String(cipher.doFinal(decodedData))
    }

    fun clearpref(name: String) {
        val editor = sharedPref!!.edit()
        editor.remove(name).apply()
    }

    /**
     * The write is asynchronous through apply(), and the return value is always true whatever
     * happens to the write.
     */
    fun storeSharedPref(prefname: String, anystring: String): Boolean {
        val editor = sharedPref?.edit()
        editor?.putString(prefname, anystring)
        editor?.apply()
        return true
    }

    fun storeIntPref(key: String, value: Int) {
        val editor = sharedPref?.edit()
        editor?.putInt(key, value)
        editor?.apply()
    }

    /**
     * A missing key reads as 0, and a null result comes back only if sharedPref itself has been
     * set to null.
     */
    fun readIntPref(prefname: String?): Int? {
        return sharedPref?.getInt(prefname, 0)
    }

    /**
     * A missing key reads as the empty string, so callers such as getPhoneLang and getNextColor
     * treat "" as unset.
     */
    fun readSharedPref(prefname: String?): String? {
        return sharedPref?.getString(prefname, "")
    }

    fun test() {
        Log.i(TAG, "sharedPref function")
    }

    fun storeBoolSharedPref(prefname: String, value: Boolean): Boolean {
        val editor = sharedPref?.edit()
        editor?.putBoolean(prefname, value)
        editor?.apply()
        return true
    }

    /**
     * A missing key reads as false, which turn_nightmode treats as day mode.
     */
    fun readBoolPref(prefname: String?): Boolean? {
        return sharedPref?.getBoolean(prefname, false)
    }

    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    // Function to convert object to JSON string
    fun toJson(`object`: Any?): String {
        if (`object` == null) return ""
        return gson.toJson(`object`)
    }

    /**
     * Each save* helper serialises its argument into one JSON string under the key; the matching
     * get* helper reads it back with the same element type.
     */
    fun saveUserList(key: String, list: List<UserModel>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()

    }

    fun saveCategoryList(key: String, list: List<CategoryModel>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()

    }

    fun saveLanguageList(key: String, list: List<LanguagesModel>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun saveAgeGroupList(key: String, list: List<AgeGroupModel>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun saveAuthorsList(key: String, list: List<AuthorModel>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun saveBasicList(key: String, model: AccountModel)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(model)
        editor?.putString(key, json)
        editor?.apply()
    }

    /**
     * A null list is serialised by Gson as the text "null", which getBooksList reads back as null.
     */
    fun saveBooksList(key: String, list: List<BookModel>?)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun saveBooksReview(key: String, model: BookReviewModel) {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(model)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun saveRecentBook(key: String, bookModel: BookModel)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(bookModel)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun saveHomeDataSectionList(key: String, list: List<HomeDataSectionModel>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun saveConstantsList(key: String, list: List<ConstantModel>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }

    /**
     * A missing key gives a null JSON string, for which Gson.fromJson returns null; the anonymous
     * TypeToken keeps the generic element type, which the list's class alone would lose.
     */
    fun getCategoryList(key: String?): List<CategoryModel>?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<List<CategoryModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun getLanguagesList(key: String?): List<LanguagesModel>?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<List<LanguagesModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun getAgeGroupList(key: String?): List<AgeGroupModel>?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<List<AgeGroupModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * When the key is missing both json and type are null, and Gson returns null for null JSON
     * before it looks at the type.
     */
    fun getBookModel(key: String?): BookModel?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type: Type? = if (json != null) TypeToken.get(BookModel::class.java).type else null
        return gson.fromJson(json, type)
    }

    fun getBasicModel(key: String?): AccountModel?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type: Type? = if (json != null) TypeToken.get(AccountModel::class.java).type else null
        return gson.fromJson(json, type)
    }

    fun getAuthorsList(key: String?): List<AuthorModel>?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<List<AuthorModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun getBookReview(key: String?): BookReviewModel?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<BookReviewModel?>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Reads what saveBooksList wrote; mark_book_compltetion_api uses it to edit one book and save
     * the list back.
     */
    fun getBooksList(key: String?): List<BookModel>? {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<List<BookModel?>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun getHomeDataSectionList(key: String?): List<HomeDataSectionModel>?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<List<HomeDataSectionModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun getUserList(key: String?): List<UserModel>?
    {
        var gson = Gson()
        var json = sharedPref!!.getString(key, null)
        var type = object : TypeToken<List<UserModel?>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun saveMapList(key: String, map: Map<String, String>)
    {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(map)
        editor?.putString(key, json)
        editor?.apply()
    }

    /**
     * A missing key gives null; duplicate keys cannot occur because the source was a Map.
     */
    fun getMapList(key: String?): Map<String, String>? {
        var gson = Gson()
        val json: String? = sharedPref!!.getString(key, null)
        val type: Type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(json, type)
    }





/**
 * Parses the "yyyy-MM-dd'T'HH:mm:ss" format and rewrites it as an English short month, day and
 * year, using the default time zone for both steps; text that fails to parse yields "".
 * DateFormat.parse may stop before the end, so extra trailing text such as a zone suffix is
 * ignored.
 */
fun date_anyddmmyyyy(anydate: String): String
{
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)

    val formattedDate: Date?
    try {
        formattedDate = inputFormat.parse(anydate)
    }catch (e: ParseException)
    {
        return ""
    }

    return outputFormat.format(formattedDate);
}

/**
 * Request body for addUserData; Gson sends each property under its own name, and createUserAccount
 * builds it positionally, so reordering these properties changes which value lands where.
 */
data class UserAccountRequest(
    val userid: String? = null,
    val identifier: String? = null,
    val account_type: Int? = null,
    val email: String? = null,
    val username: String? = null,
    val name: String? = null,
    val photo: String? = null,
    val genderid: Int? = null,
    val agegroupid: Int? = null,
    val phonenumber: String? = null,
    val uid: String? = null,
    val appversion: String? = null,
    val androidid: String? = null,
    val dataonly: Boolean? = null,
    val stateid: Int? = null,
    val districtid: Int? = null,
    val zipcode: String? = null,
    val udise: String? = null,
    val school_name: String? = null,
    val password: String? = null,
    val login: Boolean? = null,
    val fcm_token: String? = null
)

/**
 * Event registration request body; every property is nullable and defaults to null, so Gson leaves
 * unset ones out by default.
 */
data class EventRegisterRequest(
    val name: String? = null,
    val email: String? = null,
    val phone_no: String? = null,
    val school_name: String? = null,
    val school_udise: String? = null,
    val age_group: String? = null,
    val class_level: String? = null,
    val device_id: String? = null,
    val platform: String? = null,
    val book_id: Int? = null
)

/**
 * Review request body pairing a user, a book id, a numeric rating and free text.
 */
data class ReviewRequest(
    val user_id: String? = null,
    val bookid: Int? = null,
    val rating: Float? = null,
    val review: String? = null
)


/**
 * Wrapper for sending one encrypted payload as a single string property.
 */
data class EncryptedRequest(
    val encryptedData: String
)


fun createUserAccount(
    context: Context,
    email: String,
    identifier: String? = null,
    account_type: Int = 1,
    username: String? = null,
    name: String,
    genderid: Int? = null,
    phonenumber: String? = null,
    userid: String,
    photo: String,
    dataonly: Boolean = false,
    uid: String? = null,
    password: String? = null,
    login: Boolean? = null
) {
    // The progress dialog needs a live activity window, so the call is skipped silently for other
    // contexts or for an activity that is finishing or destroyed.
    if (context !is Activity || context.isFinishing || context.isDestroyed) return

    val appversion = getVersionName()
    val android_id = getDeviceId(context)
    // Reads the saved messaging token; when none is stored the request carries "".
    val fcm_token = readSharedPref("FCMToken")

    val progressDialog = ProgressDialog(context).apply {
        setMessage("Please wait...")
        setCancelable(false)
        show()
    }

    // The literal nulls fill agegroupid, then stateid, districtid, zipcode, udise and school_name,
    // in the order UserAccountRequest declares them.
    val requestBody = UserAccountRequest(
        userid,
        identifier,
        account_type,
        email,
        username,
        name,
        photo,
        genderid,
        null,
        phonenumber,
        uid,
        appversion,
        android_id,
        dataonly,
        null,
        null,
        null,
        null,
        null,
        password, login, fcm_token
    )
    // The password is left out of the printed body
    println("Request Body: ${Gson().toJson(requestBody.copy(password = null))}")
    // Retrofit runs both callbacks on the main thread, and each path dismisses the dialog, so it
    // is never left open; a successful response only logs its body.
    RetrofitClient.create(context)
        .addUserData(requestBody)
        .enqueue(object : Callback<List<UserModel>> {
            override fun onResponse(call: Call<List<UserModel>>, response: Response<List<UserModel>>) {
                if (response.isSuccessful) {
                    println(response.body().toString())
                } else {
                    Toast.makeText(context, "Failed to create account", Toast.LENGTH_SHORT).show()
                }
                progressDialog.dismiss()
            }

            override fun onFailure(call: Call<List<UserModel>>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(context, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
}


/**
 * The version sent with account requests is this literal, not a value read from the installed
 * package.
 */
fun getVersionName(): String {
    return "20.3.2"
}


/**
 * CREATE USER APIS
 */
interface CreateUserCallback {
    fun onSuccess()
    fun onError(errorMessage: String)
}


/**
 * Any exception, including from null or malformed Base64, yields "", so callers cannot tell bad
 * input from an empty value.
 */
fun decodeBase64(base64: String?): String {
    return try {
        val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
        String(decodedBytes, StandardCharsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}



/**
 * Logs only in debug builds, under TAG.
 */
fun show_log(message: String)
{
    if(BuildConfig.DEBUG) {
        Log.i(TAG, message)
    }

}



    /**
     * INTERNET CHECKING
     */
fun isInternetAvailable(): Boolean
{
        // Reads the context given to the constructor, so it works for non-Activity contexts as
        // well.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


        // On API 23+ only Wi-Fi or cellular transports count, so a network on any other transport,
        // such as Ethernet, reports false; older versions fall back to the connected state of the
        // active network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val actNw = cm.getNetworkCapabilities(network) ?: return false
            return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } else {
            val networkInfo = cm.activeNetworkInfo ?: return false
            return networkInfo.isConnected
        }
}


    /**
     * EDITTEXTS
     */

fun setEditTextResponse(editText: EditText, textInputLayout: TextInputLayout, errorstr: String?) {
        // Clears the error as soon as the user types
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Losing focus with empty text shows errorstr, and gaining focus clears it; the focus
        // listener replaces any earlier one, while each call adds another TextWatcher.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (editText.text.toString() == null || editText.text.toString() == "") {
                    textInputLayout.error = errorstr
                } else {
                    textInputLayout.error = null
                }
            } else {
                textInputLayout.error = null
            }
        }
}


/**
 * Sets the mode for the whole app process; only a stored true turns night mode on, and a missing
 * key falls to day mode.
 */
fun turn_nightmode()
{
    if(readBoolPref("nightmode") == true)
    {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else
    {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}

/**
 * Blank title or message fall back to the language strings; the button restarts the current screen
 * by finishing it and starting its own intent again. Any exception, such as a layout without these
 * view ids, is swallowed and the box simply stays hidden.
 */
fun show_nodata_box(
    title: String = "",
    message: String = "",
    network_error: Int = 1,
    button_text: String = "Refresh"
) {
    try {
        val img = activity!!.findViewById<ImageView>(R.id.no_data_image)
        val ttl = activity!!.findViewById<TextView>(R.id.no_data_title)
        val msg = activity!!.findViewById<TextView>(R.id.no_data_message)
        val btn = activity!!.findViewById<TextView>(R.id.no_data_button)
        if (title != "") {
            ttl.text = title
        } else {
            ttl.text = langString("no_data_available")
        }
        if (message != "") {
            msg.text = message
        } else {
            msg.text = langString("no_data_available_message")
        }
        btn.text = button_text
        btn.setOnClickListener {
            activity!!.finish()
            activity!!.startActivity(activity!!.intent)
        }
        activity!!.findViewById<LinearLayout>(R.id.no_data_box).visibility = View.VISIBLE
    } catch (_: Exception) {
    }
}

/**
 * runBlocking holds the calling thread until the suspend call returns; a null result becomes "".
 */
fun get_books_progress(url: String, bookshelfViewModel: BookshelfViewModel): String
{
    return runBlocking {
        val result = bookshelfViewModel.getBooksProgress(url = url)
        result ?: ""
    }
}


fun stringsHashMap(): HashMap<String, String> {
        return getLangStringHashMap("default_lang_hashmap") ?: HashMap()
}

/**
 * Missing keys give "", which setlangString uses to keep the view's existing text.
 */
fun langString(key: String): String {
        return if (stringsHashMap?.containsKey(key) == true) {
            stringsHashMap?.get(key) ?: ""
        } else {
            ""
        }
}

fun setlangString(key: String, textView: TextView) {
    val str = langString(key)
    if(str.length > 0) {
        textView.text = str
    }
}


/**
 * Builds title-to-text pairs, so a duplicate title keeps the last value; the stored map is read by
 * instances created later, not by this one's cached map.
 */
fun saveLangHashMap(listModels: List<ConstantModel>) {
    val hashMap = HashMap<String, String>()
    for (constantModels in listModels) {
        hashMap[constantModels.title] = constantModels.str
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        for (entry in hashMap.entries) {
            val key = entry.key
            val value = entry.value
        }
    }
    saveLangStringHashMap(hashMap, "default_lang_hashmap")
}

/**
 * An empty code falls back to "en"; the choice is stored under "Language" before the locale is
 * forced on the activity.
 */
fun specificLang(lang: String) {
    val editor = sharedPref!!.edit()
    if (!lang.isEmpty()) {
        editor.putString("Language", lang)
        editor.apply()
        forceLocale(activity!!, lang)
    } else {
        editor.putString("Language", "en")
        editor.apply()
        forceLocale(activity!!, "en")
    }
}


/**
 * The code is lowercased before it builds the Locale, e.g. "HI" becomes "hi"; the final update
 * changes the given context's resources in place so its later string lookups use the new locale.
 */
fun forceLocale(context: Context, localeCode: String) {
    var localeCode = localeCode
    // Convert the locale code to lowercase
    localeCode = localeCode.lowercase()
    val res = context.applicationContext.resources
    val config = res.configuration
    val locale = Locale(localeCode)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        config.setLocale(locale)
    } else {
        config.locale = locale
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.applicationContext.createConfigurationContext(config)
    } else {
        res.updateConfiguration(config, null)
    }
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}



fun saveLangStringHashMap(hashMap: HashMap<String, String>, key: String) {
    val editor = sharedPref?.edit()
    val gson = Gson()
    val json = gson.toJson(hashMap)
    editor?.putString(key, json)
    editor?.apply()
}

fun getLangStringHashMap(key: String?): HashMap<String, String>? {
    val gson = Gson()
    val json = sharedPref!!.getString(key, null)
    val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
    return gson.fromJson(json, type)
}

/**
 * An unset "selected_lang" value reads as "", which falls through to the device's language code.
 */
fun getPhoneLang(): String {
        var phone_lang = readSharedPref("selected_lang")
        if (phone_lang == null || phone_lang.isEmpty()) {
            phone_lang = Locale.getDefault().language
        }
        return phone_lang
}


/**
 * Paging and filter body for book queries; offsetvalue starts at 0 and publisher at false, and
 * every other property defaults to null.
 */
data class BookRequest(
    val userid: String? = null,
    val type_title: String? = null,
    val search_word: String? = null,
    val book_cat: Int? = null,
    val agegroup_id: Int? = null,
    val author_id: Int? = null,
    val language_id: Int? = null,
    val offsetvalue: Int? = 0,
    val itemcount: Int? = null,
    val publisher: Boolean? = false
)


/**
 * The context must be an Activity or the cast throws before any request is made; a missing user id
 * is sent as "", and the response is only logged.
 */
fun upsert_userbook(context: Context, bookid: Int, status: Int, is_downloaded: Boolean, download_status: Int)
{
    val user_id = readSharedPref("user_id")

    RetrofitClient.create(context as Activity).upsertUserBook(bookid, user_id.toString(), status, is_downloaded, download_status).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            show_log("$response" + ".." + response.body())
            if (response.isSuccessful) {

            }

        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            show_log("Error - ${t.message}")
        }
    })
}


fun enqueueUserStatsWork() {
    ReadingSessionUtils(activity!!).save_session_on_server()
}



/**
 * Writes the "theme" key that getNextColor and apply_theme compare against theme name resources.
 */
fun save_theme(theme_name: String)
{
    storeSharedPref("theme", theme_name)
}


fun get_current_theme(): String?
{
    return readSharedPref("theme")
}

/**
 * setTheme must run before the activity inflates its views; an unset or unknown theme makes no
 * call, so the manifest theme stays.
 */
fun apply_theme() {
    val theme = readSharedPref("theme")
    if (theme == activity!!.getString(R.string.defaulttheme)) {
        activity!!.setTheme(R.style.AppThemeNoAction)
    } else if (theme == activity!!.getString(R.string.kidstheme)) {
        activity!!.setTheme(R.style.KidsTheme)
    } else if (theme == activity!!.getString(R.string.sciencetheme)) {
        activity!!.setTheme(R.style.KidsTheme)
    }
}

/**
 * Same restart as logout_user, but it keeps every stored preference.
 */
fun load_splash_screen()
{
    val intent = Intent(activity, SplashActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity!!.startActivity(intent)
}


/**
 * The stored user id must be numeric: an empty or missing value throws before the request is made.
 * On success the cached library list is also edited, e.g. if the resource text were "Books
 * Library" the key would be books_library_books, and the matching book's is_completed flag is
 * updated and saved back.
 */
fun mark_book_compltetion_api(context: Context, bookid: Int, is_completed: Boolean, bookpos: Int){
    RetrofitClient.create(context as Activity).set_book_completed(readSharedPref("user_id")?.toInt()!!,bookid, is_completed).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            show_log("${response}" + ".." + response.body())
            if (response.isSuccessful) {
                if(is_completed){
                    showCompletionPage(bookpos)
                }else{
                    activity?.finish();
                }

                val bookshelf_prefname = convert_sentence_to_name(activity!!.getString(R.string.books_library)) + "_books"
                val bookmodelList = getBooksList(bookshelf_prefname)
                var bookshelf_record = bookmodelList?.find { it._id == bookid }
                bookshelf_record?.is_completed = is_completed
                saveBooksList(bookshelf_prefname, bookmodelList)

            }

        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            show_log("Error - ${t.message}")
        }
    })

}

/**
 * The completion screen receives the position under the "bookpos" extra and starts on top of the
 * current activity.
 */
fun showCompletionPage(bookpos: Int) {
    val intent = Intent(activity, BookCompletionActivity::class.java).apply {
        putExtra("bookpos", bookpos) // Pass the received value
    }
    activity!!.startActivity(intent)
}


}
