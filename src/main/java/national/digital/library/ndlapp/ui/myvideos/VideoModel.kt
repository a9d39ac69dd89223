/*
 * One video entry read from JSON by Gson; each SerializedName ties a property to its JSON key, so
 * renaming a property keeps the expected key.
 */
package national.digital.library.ndlapp.ui.myvideos

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoModel(
    @SerializedName("id")
    val id : Int,
    @SerializedName("title")
    val title : String,
    @SerializedName("image_url")
    val imageUrl : String,
    @SerializedName("chunk_video_url")
    val chunkVideoUrl : String,
    @SerializedName("video_url")
    val video_url : String,
    @SerializedName("created_at")
    val created_at : String

):Serializable
