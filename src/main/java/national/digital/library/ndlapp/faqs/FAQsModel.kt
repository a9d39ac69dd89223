/*
 * Gson-mapped FAQ entry; the JSON keys _id, title and detail fill the matching fields.
 */
package national.digital.library.ndlapp.faqs

import com.google.gson.annotations.SerializedName

data class FAQsModel(

        @SerializedName("_id")
        val _id: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("detail")
        val detail: String,
)
