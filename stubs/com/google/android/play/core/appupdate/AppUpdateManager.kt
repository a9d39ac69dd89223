// Stand-in for Play in-app update's com.google.android.play.core.appupdate.AppUpdateManager (not served
// here): the update check always answers that no update is available, so no update flow starts.
package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateManager internal constructor() {

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE))

    /** Starts nothing (no update is ever available here) and answers false. */
    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean =
        false
}
