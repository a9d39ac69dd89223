package national.digital.library

import android.app.Activity

class CommonData {

    /**
     * True when the active network goes through Wi-Fi or mobile data.
     */
    fun isInternetAvailable(activity: Activity): Boolean = MyPersonalData(activity).isInternetAvailable()
}
