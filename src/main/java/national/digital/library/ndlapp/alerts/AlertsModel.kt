/*
 * Holds one alert as it comes from the server's JSON or the cached list, each field read from its
 * key.
 */
package national.digital.library.ndlapp.alerts

import com.google.gson.annotations.SerializedName

data class AlertsModel (
    @SerializedName("_id") val _id: String,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("link") val link: String,
    @SerializedName("dated") val dated: String
)
