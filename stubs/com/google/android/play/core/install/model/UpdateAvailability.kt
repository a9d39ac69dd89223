// Stand-in for Play in-app update's com.google.android.play.core.install.model.UpdateAvailability constants.
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}
