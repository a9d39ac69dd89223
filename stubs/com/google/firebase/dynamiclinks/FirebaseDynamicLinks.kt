// Stand-in for Firebase Dynamic Links' com.google.firebase.dynamiclinks.FirebaseDynamicLinks (not served
// here; the link service needs Google's servers). getDynamicLink reads the link from the intent's data: a
// long dynamic link (".../?link=<deep link>&...") gives its "link" parameter, any other URI is the link
// itself, and an intent without data gives null.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        val link = data.takeIf { it.isHierarchical }?.getQueryParameter("link")?.let { Uri.parse(it) } ?: data
        return Tasks.forResult(PendingDynamicLinkData(link))
    }

    /** Used by the ktx builders; the package name for androidParameters comes from the default FirebaseApp. */
    internal fun createDynamicLink(): DynamicLink.Builder =
        DynamicLink.Builder(FirebaseApp.default?.applicationContext?.packageName)

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
