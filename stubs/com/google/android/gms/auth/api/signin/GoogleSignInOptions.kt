// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions and its Builder
// (not served here): what the app asks for, carried into the sign-in intent's extras.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val requestEmail: Boolean
) {

    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var requestEmail = options.requestEmail

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun requestEmail(): Builder = apply { requestEmail = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, requestEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
