// Stand-in for Play services' com.google.android.gms.location.LocationServices (play-services-location is
// not served here, and fused location needs Play services on the device).
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}
