/*
 * Records reading sessions in the app's private shared preferences and uploads them to the server.
 * createReadingSession stamps a start time on the stored recent book. saveReadingSession later
 * reads that time and appends a session with its start, end and duration to a JSON list.
 * save_session_on_server posts that list and, on success, removes the sent entries and stores the
 * returned user statistics. All state is serialized with Gson under the keys recentBookModel,
 * reading_session and my_user_statistics, so createReadingSession must run before
 * saveReadingSession for the duration to cover the current book.
 */
package national.digital.library

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.books.ReadingSessionModel
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.ndlapp.ui.profile.UserStatisticsModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReadingSessionUtils {

    var TAG = "MIK"
    var context: Context? = null
    /**
     * Used only to check connectivity before an upload.
     */
    lateinit var commonData: CommonData
    /**
     * Nullable, but always set in the constructor; the methods that use !! rely on that.
     */
    var sharedPref: SharedPreferences? = null

    constructor(context: Context) {
        sharedPref = context.getSharedPreferences("NDL_APP",
            Context.MODE_PRIVATE)
        commonData = CommonData()
        this.context = context
    }

    fun readSharedPref(prefname: String?): String? {
        // Gives an empty string, not null, when the key is absent.
        return sharedPref?.getString(prefname, "")
    }

    fun createReadingSession(context: Context) {
        // A recent book must already be stored; only its start time is overwritten, so a second
        // call restarts the clock.
        val bookModel = getBookModel("recentBookModel")
        if (bookModel != null) {
            bookModel.reading_start_time = System.currentTimeMillis()
            saveRecentBook("recentBookModel", bookModel)
        } else {
            Toast.makeText(context, "Could not create reading session because book data is unavailable",
                Toast.LENGTH_SHORT).show()
        }
    }

    fun saveReadingSession() {
        var readingSessionList: MutableList<ReadingSessionModel> = getReadingSessionList("reading_session")?.toMutableList() ?: mutableListOf()
        if (readingSessionList.isEmpty()) {
            readingSessionList = mutableListOf()
        }
        // Get the previous reading book model which user closed to create the reading session
        val bookModel = getBookModel("recentBookModel")

        if (bookModel != null) {
            // user_id must be stored as a decimal string; if it is absent, the empty string makes
            // toInt throw NumberFormatException.
            val userId = readSharedPref("user_id")!!.toInt()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val end_time = System.currentTimeMillis()
            val millis = end_time - bookModel.reading_start_time
            // Duration is truncated to whole seconds: a start of 1000 ms and an end of 62500 ms
            // give 61500 ms, so 61.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

            // The ids follow the list's size and start again at 1 once a successful upload empties
            // the list.
            readingSessionList.add(ReadingSessionModel(readingSessionList.size + 1,
                userId,
                bookModel._id,
                formatter.format(Date(bookModel.reading_start_time)),
                formatter.format(Date(end_time)),
                seconds.toInt()))
            // The whole list is written back, replacing the previous JSON under the key.
            saveReadingSessionList("reading_session", readingSessionList)

        } else {
            Log.d("ReadingUtils", "BookModel is null")
        }

    }

    fun getReadingSessionList(key: String?): List<ReadingSessionModel>? {
        val gson = Gson()
        // When the key is absent, json is null and Gson returns null, so callers get null rather
        // than an empty list.
        val json = sharedPref!!.getString(key, null)
        val type = object : TypeToken<List<ReadingSessionModel?>?>() {}.type
        return gson.fromJson<List<ReadingSessionModel>>(json, type)
    }

    fun saveReadingSessionList(key: String, list: List<ReadingSessionModel?>?) {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        editor?.apply()
    }

    fun getBookModel(key: String?): BookModel? {
        val gson = Gson()
        val json = sharedPref!!.getString(key, null)
        // The type is only needed when there is JSON; with no stored book, fromJson returns null.
        val type = if (json == null) null else TypeToken.get(BookModel::class.java).type
        return gson.fromJson<BookModel>(json, type)
    }

    fun saveRecentBook(key: String, bookModel: BookModel) {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(bookModel)
        editor?.putString(key, json)
        editor?.apply()
    }

    fun save_session_on_server() {
        // When offline, nothing is sent and the sessions stay queued for a later call.
        if (!commonData.isInternetAvailable(context!!)) {
            return
        }

        val savedSessions = getReadingSessionList("reading_session")
        if (savedSessions != null) {
            if (savedSessions.isNotEmpty()) {
                // Print the request body for reference
                val requestBody = Gson().toJson(savedSessions)
                println("Request Body: $requestBody")
                Log.d(TAG, "Here 1 saveddata size: ${savedSessions.size}")

                // The request runs asynchronously, so savedSessions is kept as a snapshot that
                // tells the callback how many entries were sent.
                RetrofitClient.create(context!!).addBookReadingSesssions(savedSessions)
                    .enqueue(object : Callback<List<UserStatisticsModel>> {

                        override fun onResponse(
                            call: Call<List<UserStatisticsModel>>,
                            response: Response<List<UserStatisticsModel>>
                        ) {
                            show_log("${response.toString()}..${response.body()}")
                            if (response.isSuccessful) {
                                // The sent sessions leave the local queue only after a successful
                                // response, and sessions saved meanwhile stay. On failure, sessions
                                // are kept and sent again next time.
                                saveReadingSessionList("reading_session",getReadingSessionList("reading_session")?.drop(savedSessions.size)?.ifEmpty { null })
                                var user_statistics_data=response.body() as MutableList<UserStatisticsModel>
                                // Statistics are replaced only when the reply has entries, so an
                                // empty reply keeps the previously stored ones.
                                if(user_statistics_data.size>0){
                                    saveUserStatisticsList("my_user_statistics",user_statistics_data)
                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<List<UserStatisticsModel>>,
                            t: Throwable) {
                           show_log("Error - ${t.message}")
                        }
                    })
            }
        }
    }

    /**
     * Reads what saveUserStatisticsList wrote; returns null before any upload has succeeded.
     */
    fun getUserStatisticsList(key: String?): List<UserStatisticsModel>? {
        val gson = Gson()
        val json = sharedPref!!.getString(key, null)
        val type = object : TypeToken<List<UserStatisticsModel?>?>() {}.type
        return gson.fromJson<List<UserStatisticsModel>>(json, type)
    }

    fun saveUserStatisticsList(key: String, list: List<UserStatisticsModel>) {
        val editor = sharedPref?.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)
        editor?.apply()
    }
    fun show_log(message: String){
    }
}
