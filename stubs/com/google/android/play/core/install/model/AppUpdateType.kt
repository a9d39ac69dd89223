// Stand-in for Play in-app update's com.google.android.play.core.install.model.AppUpdateType constants.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
}
