/*
 * Describes one event as Gson decodes it, mapping snake_case JSON keys to camelCase properties.
 */
package national.digital.library.ndlapp.books

import com.google.gson.annotations.SerializedName

/**
 * Both dates stay as raw strings, and nothing here parses them.
 */
data class Event(
    @SerializedName("id") val id: Int,
    @SerializedName("event_title") val eventTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("event_date") val eventDate: String,
    @SerializedName("created_on") val createdOn: String
)
