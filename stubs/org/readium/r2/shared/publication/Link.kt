// Stand-in for Readium's org.readium.r2.shared.publication.Link (not served here): one resource of a
// publication, by its path inside the EPUB (no leading slash, e.g. "OEBPS/chapter1.xhtml") and media type.
package org.readium.r2.shared.publication

data class Link(val href: String, val type: String? = null)
