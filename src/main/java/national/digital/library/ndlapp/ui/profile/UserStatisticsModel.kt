/*
 * Gson fills these fields from one JSON object of per-user reading statistics, matching each JSON
 * key through its serialized name.
 */
package national.digital.library.ndlapp.ui.profile

import com.google.gson.annotations.SerializedName

/**
 * No date parsing happens here, so both last-action fields stay as the raw JSON strings.
 */
data class UserStatisticsModel(
    @SerializedName("_id") val _id: Int,
    @SerializedName("user_id") val user_id: Int,
    @SerializedName("user_points") val user_points: Int,
    @SerializedName("visited_books") val visited_books: Int,
    @SerializedName("reading_seconds") val reading_seconds: Int,
    @SerializedName("current_streak") val current_streak: Int,
    @SerializedName("longest_streak") val longest_streak: Int,
    @SerializedName("last_action_date") val last_action_date: String,
    @SerializedName("last_action_timestamp") val last_action_timestamp: String
)
