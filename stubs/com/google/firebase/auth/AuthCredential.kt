// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (firebase-auth is not served here):
// the Google id token a credential was made from.
package com.google.firebase.auth

class AuthCredential internal constructor(internal val idToken: String?)
