// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInResult (not served here):
// a success exactly when it holds an account.
package com.google.android.gms.auth.api.signin

class GoogleSignInResult internal constructor(val signInAccount: GoogleSignInAccount?) {
    val isSuccess: Boolean get() = signInAccount != null
}
