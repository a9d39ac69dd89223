/*
 * Gson model of one reading session record, with each property mapped to its JSON key, covering
 * its user, its book, start and end times and seconds read.
 */
package national.digital.library.ndlapp.books

import com.google.gson.annotations.SerializedName

data class ReadingSessionModel(
    @SerializedName("_id")
    val _id: Int,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("bookid")
    val bookid: Int,
    @SerializedName("starttime")
    val starttime: String,
    @SerializedName("endtime")
    val endtime: String,
    @SerializedName("reading_seconds")
    val reading_seconds: Int
)
