// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn (not served here).
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context, options)
}
