// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (not served here): the result of a
// sign-in that succeeded; the app reads nothing from it.
package com.google.firebase.auth

class AuthResult internal constructor()
