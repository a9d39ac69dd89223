// Stand-in for Readium's org.readium.r2.shared.publication.Publication (not served here): an opened EPUB's
// title, authors and reading order, and the bytes of each of its resources. Streamer.open makes it.
package org.readium.r2.shared.publication

import java.net.URLDecoder

class Publication(
    val title: String?,
    val authors: List<String>,
    val readingOrder: List<Link>,
    private val fetch: (String) -> ByteArray?
) {

    /**
     * The bytes of the resource at [href] (a path inside the EPUB; a leading "/", a "#fragment" or a
     * "?query" and %-escapes are allowed), or null when the EPUB has no such entry.
     */
    fun get(href: String): ByteArray? = fetch(normalizeHref(href))

    companion object {
        internal fun normalizeHref(href: String): String {
            val path = href.substringBefore('#').substringBefore('?').trimStart('/')
            return try {
                URLDecoder.decode(path.replace("+", "%2B"), "UTF-8")
            } catch (e: IllegalArgumentException) {
                path
            }
        }
    }
}
