// Stand-in for Readium's EPUB navigator org.readium.r2.navigator.epub.EpubNavigatorFragment (not served here):
// a plain AndroidX Fragment that shows one reading-order item of a Publication at a time in a WebView, goes
// forward and back through the reading order, and reports a Locator for the item shown:
//   href/type = the item's Link, locations.position = index + 1, locations.progression = 0.0,
//   locations.totalProgression = (index + 1) / readingOrder.size (the share read once the item shown is done;
//   the last item gives 1.0).
// Make it with newInstance(publication, initialLocator) and add it to a container; a fragment recreated by the
// system without a publication shows nothing.
package org.readium.r2.navigator.epub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import java.io.ByteArrayInputStream
import java.net.URLConnection

class EpubNavigatorFragment : Fragment() {

    private var publication: Publication? = null
    private var index = 0
    private var webView: WebView? = null

    /** Called with the new locator each time an item is shown (also the first one). */
    var onLocatorChanged: ((Locator) -> Unit)? = null

    /** The locator of the item shown, or null without a publication. */
    val currentLocator: Locator?
        get() {
            val readingOrder = publication?.readingOrder ?: return null
            val link = readingOrder.getOrNull(index) ?: return null
            return Locator(
                href = link.href,
                type = link.type ?: "text/html",
                locations = Locator.Locations(
                    progression = 0.0,
                    position = index + 1,
                    totalProgression = (index + 1).toDouble() / readingOrder.size
                )
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.webViewClient = object : WebViewClient() {
            // Serves the item's images and style sheets from the publication.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url
                if (url.host != HOST) return null
                val bytes = publication?.get(url.path ?: return null) ?: return null
                val type = URLConnection.guessContentTypeFromName(url.path)
                    ?: if (url.path!!.endsWith(".css")) "text/css" else "application/octet-stream"
                return WebResourceResponse(type, null, ByteArrayInputStream(bytes))
            }
        }
        webView = view
        show()
        return view
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    /** Shows the next item of the reading order; false at the last one. */
    fun goForward(): Boolean {
        val size = publication?.readingOrder?.size ?: return false
        if (index >= size - 1) return false
        index++
        show()
        return true
    }

    /** Shows the previous item of the reading order; false at the first one. */
    fun goBackward(): Boolean {
        if (publication == null || index <= 0) return false
        index--
        show()
        return true
    }

    private fun show() {
        val locator = currentLocator ?: return
        val bytes = publication?.get(locator.href) ?: ByteArray(0)
        webView?.loadDataWithBaseURL("https://$HOST/${locator.href}", String(bytes, Charsets.UTF_8), "text/html", "UTF-8", null)
        onLocatorChanged?.invoke(locator)
    }

    companion object {
        private const val HOST = "publication.local"

        /** A navigator on [publication], starting at the item [initialLocator] names (the first one for null). */
        fun newInstance(publication: Publication, initialLocator: Locator?): EpubNavigatorFragment =
            EpubNavigatorFragment().apply {
                this.publication = publication
                index = initialLocator
                    ?.let { locator -> publication.readingOrder.indexOfFirst { it.href == locator.href.trimStart('/') } }
                    ?.takeIf { it >= 0 } ?: 0
            }
    }
}
