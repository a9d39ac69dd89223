/*
 * Wraps a video list reply: Gson fills status, message and a data array of VideoModel entries.
 */
package national.digital.library.ndlapp.ui.myvideos

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoResponse(
    @SerializedName("status")
    val status : Int,
    @SerializedName("message")
    val message : String,
    @SerializedName("data")
    val data : List<VideoModel>

):Serializable
