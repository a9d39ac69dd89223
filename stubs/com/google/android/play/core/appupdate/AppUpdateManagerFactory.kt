// Stand-in for Play in-app update's com.google.android.play.core.appupdate.AppUpdateManagerFactory
// (the Play store can't be reached here).
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
