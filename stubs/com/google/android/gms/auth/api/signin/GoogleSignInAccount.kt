// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount (not served here):
// the signed-in account as the host handed it back. The EXTRA_ names are the result intent's extras.
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount internal constructor(
    val email: String?,
    val displayName: String?,
    val idToken: String?,
    val photoUrl: Uri?
) {
    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_DISPLAY_NAME = "displayName"
        const val EXTRA_ID_TOKEN = "idToken"
        const val EXTRA_PHOTO_URL = "photoUrl"
    }
}
