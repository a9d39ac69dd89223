// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInApi (not served here).
// getSignInResultFromIntent reads the account from the result intent's extras, which the host (a test, or
// whoever answers GoogleSignInClient.signInIntent) puts there:
//   "email", "displayName", "idToken", "photoUrl" (all strings).
// The result is a success when an e-mail or an id token is present.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import android.net.Uri

class GoogleSignInApi internal constructor() {

    fun getSignInResultFromIntent(data: Intent): GoogleSignInResult? {
        val email = data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL)
        val idToken = data.getStringExtra(GoogleSignInAccount.EXTRA_ID_TOKEN)
        if (email.isNullOrEmpty() && idToken.isNullOrEmpty()) return GoogleSignInResult(null)
        return GoogleSignInResult(
            GoogleSignInAccount(
                email = email,
                displayName = data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME),
                idToken = idToken,
                photoUrl = data.getStringExtra(GoogleSignInAccount.EXTRA_PHOTO_URL)?.let { Uri.parse(it) }
            )
        )
    }
}
