// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient (not served here).
// signInIntent is an intent with action ACTION_SIGN_IN (and the options as extras "serverClientId",
// "requestEmail") that no app here handles: the host answers it with a result intent holding the account's
// extras (see GoogleSignInApi).
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent

class GoogleSignInClient internal constructor(context: Context, private val options: GoogleSignInOptions) {

    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN)
            .putExtra("serverClientId", options.serverClientId)
            .putExtra("requestEmail", options.requestEmail)

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}
