/*
 * Holds one category parsed from JSON by Gson, with each snake_case key mapped to the property of
 * the same name.
 */
package national.digital.library.ndlapp.category

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("_id") val _id: Int,
    @SerializedName("category_name") val category_name: String,
    @SerializedName("category_img_url") val category_img_url: String,
    @SerializedName("total_books") val total_books: Int,
)
