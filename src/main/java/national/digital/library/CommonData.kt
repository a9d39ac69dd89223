package national.digital.library

import android.content.Context

class CommonData {

    /**
     * True when the active network goes through Wi-Fi or mobile data.
     */
    fun isInternetAvailable(activity: Context): Boolean = MyPersonalData(activity).isInternetAvailable()
}
