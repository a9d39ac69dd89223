// Stand-in for Firebase Dynamic Links' com.google.firebase.dynamiclinks.DynamicLink and its builders (not
// served here). A built link is the long link:
//   <domainUriPrefix>/?link=<encoded deep link>[&apn=<package>][&amv=<minimum version>]
// and its "short" link is that same long link (or the longLink given), unshortened.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink internal constructor(val uri: Uri) {

    class Builder internal constructor(private val packageName: String?) {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        var longLink: Uri? = null
        internal var androidParams: AndroidParameters? = null

        internal fun newAndroidParameters(): AndroidParameters.Builder = AndroidParameters.Builder(packageName)

        internal fun buildDynamicLink(): DynamicLink {
            val prefix = domainUriPrefix ?: throw IllegalArgumentException("domainUriPrefix is not set")
            val deepLink = link ?: throw IllegalArgumentException("link is not set")
            val builder = Uri.parse(prefix.trimEnd('/') + "/").buildUpon()
                .appendQueryParameter("link", deepLink.toString())
            androidParams?.let { parameters ->
                parameters.packageName?.let { builder.appendQueryParameter("apn", it) }
                if (parameters.minimumVersion > 0) builder.appendQueryParameter("amv", parameters.minimumVersion.toString())
            }
            return DynamicLink(builder.build())
        }

        /**
         * Completes at once, with no request made: Firebase's short-link Task waits on the Dynamic
         * Links service, but here the Task is already finished, and a missing prefix or link
         * becomes a failed Task.
         */
        internal fun buildShortDynamicLink(): Task<ShortDynamicLink> = try {
            Tasks.forResult(ShortDynamicLink(longLink ?: buildDynamicLink().uri))
        } catch (e: IllegalArgumentException) {
            Tasks.forException(e)
        }
    }

    class AndroidParameters internal constructor(internal val packageName: String?, internal val minimumVersion: Int) {

        class Builder internal constructor(private val packageName: String?) {
            var minimumVersion: Int = 0

            internal fun build(): AndroidParameters = AndroidParameters(packageName, minimumVersion)
        }
    }
}
