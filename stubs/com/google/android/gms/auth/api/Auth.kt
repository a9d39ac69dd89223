// Stand-in for Google Sign-In's com.google.android.gms.auth.api.Auth (play-services-auth is not served here):
// only Auth.GoogleSignInApi, which reads the account the host handed back in the sign-in result intent.
package com.google.android.gms.auth.api

import com.google.android.gms.auth.api.signin.GoogleSignInApi

object Auth {
    @JvmField
    val GoogleSignInApi: GoogleSignInApi = com.google.android.gms.auth.api.signin.GoogleSignInApi()
}
