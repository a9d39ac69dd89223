// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (not served here; it needs Google's
// servers): signInWithCredential succeeds for a credential holding an id token and fails otherwise. The
// token itself is not verified (the app's backend is what signs the user in).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        if (!credential.idToken.isNullOrEmpty()) Tasks.forResult(AuthResult())
        else Tasks.forException(FirebaseException("The credential holds no id token"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
