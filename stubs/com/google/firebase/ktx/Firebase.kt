// Stand-in for Firebase's Kotlin extensions entry point com.google.firebase.ktx.Firebase (not served here):
// the receiver of Firebase.messaging and Firebase.dynamicLinks.
package com.google.firebase.ktx

object Firebase
