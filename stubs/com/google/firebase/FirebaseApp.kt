// Stand-in for Firebase's com.google.firebase.FirebaseApp (firebase-common is not served here): keeps the
// application context of the default app; Google's servers are never contacted.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        internal var default: FirebaseApp? = null

        /** Makes (once) and returns the default app. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }
    }
}
