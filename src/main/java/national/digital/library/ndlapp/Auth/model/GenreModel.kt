/*
 * Describes one genre category as received in JSON, with a mutable flag for the app's own use.
 */
package national.digital.library.ndlapp.Auth.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the annotated fields by their JSON keys; isSelected has no JSON key and starts false.
 */
data class GenreModel(
    @SerializedName("_id") val id: Int,
    @SerializedName("description") val description: String,
    @SerializedName("category_name") val category_name: String,
    @SerializedName("category_image_url") val category_img_url: String,
    @SerializedName("status") val status: Boolean,
    var isSelected: Boolean = false
)
