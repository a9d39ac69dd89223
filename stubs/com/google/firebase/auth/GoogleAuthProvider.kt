// Stand-in for Firebase Auth's com.google.firebase.auth.GoogleAuthProvider (not served here).
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
