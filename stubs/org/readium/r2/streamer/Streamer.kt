// Stand-in for Readium's org.readium.r2.streamer.Streamer (not served here). It really opens an EPUB file:
// META-INF/container.xml gives the OPF's path; the OPF gives the title (dc:title), the authors (dc:creator)
// and the reading order (the spine's itemrefs through the manifest); each resource's bytes are read from
// the zip on demand. Content protections and the PDF factory are accepted and not used (no DRM, no PDF).
package org.readium.r2.streamer

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.adapters.pdfium.document.PdfiumDocumentFactory
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.protection.ContentProtection
import org.readium.r2.shared.util.Try
import org.w3c.dom.Document
import org.w3c.dom.Element
import java.io.File
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory

class Streamer(
    context: Context,
    contentProtections: List<ContentProtection> = emptyList(),
    pdfFactory: PdfiumDocumentFactory? = null
) {

    /** Opens the EPUB [file]; a failure holds the reason (not a zip, no container.xml, no OPF, empty spine). */
    suspend fun open(file: File): Try<Publication, Exception> = withContext(Dispatchers.IO) {
        try {
            Try.success(parse(file))
        } catch (e: Exception) {
            Try.failure(e)
        }
    }

    private fun parse(file: File): Publication {
        ZipFile(file).use { zip ->
            val container = zip.readXml("META-INF/container.xml")
                ?: throw Exception("Not an EPUB: META-INF/container.xml is missing")
            val opfPath = container.getElementsByTagNameNS("*", "rootfile")
                .let { list -> (0 until list.length).map { list.item(it) as Element } }
                .map { it.getAttribute("full-path") }
                .firstOrNull { it.isNotEmpty() }
                ?.let { Publication.normalizeHref(it) }
                ?: throw Exception("Not an EPUB: container.xml names no rootfile")
            val opf = zip.readXml(opfPath) ?: throw Exception("Not an EPUB: $opfPath is missing")
            val opfDir = opfPath.substringBeforeLast('/', "")

            val title = opf.elements(DC, "title").map { it.textContent.trim() }.firstOrNull { it.isNotEmpty() }
            val authors = opf.elements(DC, "creator").map { it.textContent.trim() }.filter { it.isNotEmpty() }

            val manifest = opf.elements("*", "item").associateBy { it.getAttribute("id") }
            val readingOrder = opf.elements("*", "itemref").mapNotNull { itemref ->
                manifest[itemref.getAttribute("idref")]?.let { item ->
                    Link(
                        href = resolve(opfDir, item.getAttribute("href")),
                        type = item.getAttribute("media-type").ifEmpty { null }
                    )
                }
            }
            if (readingOrder.isEmpty()) throw Exception("Not an EPUB: the spine is empty")

            return Publication(title, authors, readingOrder) { href ->
                ZipFile(file).use { z -> z.getEntry(href)?.let { e -> z.getInputStream(e).use { it.readBytes() } } }
            }
        }
    }

    private fun ZipFile.readXml(path: String): Document? {
        val entry = getEntry(path) ?: return null
        val factory = DocumentBuilderFactory.newInstance()
        factory.isNamespaceAware = true
        factory.isExpandEntityReferences = false
        try {
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        } catch (e: Exception) {
        }
        return getInputStream(entry).use { factory.newDocumentBuilder().parse(it) }
    }

    private fun Document.elements(ns: String, localName: String): List<Element> {
        val list = getElementsByTagNameNS(ns, localName)
        return (0 until list.length).map { list.item(it) as Element }
    }

    /** [href] (relative to the OPF's folder [dir]) as a path inside the zip, with "." and ".." resolved. */
    private fun resolve(dir: String, href: String): String {
        val parts = ArrayList<String>()
        for (part in (if (dir.isEmpty()) "" else "$dir/").plus(Publication.normalizeHref(href)).split('/')) {
            when (part) {
                "", "." -> {}
                ".." -> if (parts.isNotEmpty()) parts.removeAt(parts.size - 1)
                else -> parts.add(part)
            }
        }
        return parts.joinToString("/")
    }

    private companion object {
        const val DC = "http://purl.org/dc/elements/1.1/"
    }
}
