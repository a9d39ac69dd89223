// Stand-in for Readium's org.readium.r2.lcp.LcpService (not served here). LcpService(context) answers null
// because liblcp (the native LCP library) can't be had; the app then holds the failure in its Try.
package org.readium.r2.lcp

import android.content.Context
import org.readium.r2.shared.publication.protection.ContentProtection

interface LcpService {

    fun contentProtection(): ContentProtection

    companion object {
        /** Always null: liblcp is missing on the class path. */
        operator fun invoke(context: Context): LcpService? = null
    }
}
