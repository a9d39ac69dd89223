// Stand-in for Play in-app update's com.google.android.play.core.appupdate.AppUpdateInfo (not served here).
package com.google.android.play.core.appupdate

import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(private val availability: Int) {

    fun updateAvailability(): Int = availability

    /** No update type is allowed unless an update is available (never, here). */
    fun isUpdateTypeAllowed(type: Int): Boolean = availability == UpdateAvailability.UPDATE_AVAILABLE
}
