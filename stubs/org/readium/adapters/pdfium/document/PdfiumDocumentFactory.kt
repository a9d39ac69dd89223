// Stand-in for Readium's PDFium adapter org.readium.adapters.pdfium.document.PdfiumDocumentFactory (not served
// here). It is only handed to Streamer; PDF files are not opened.
package org.readium.adapters.pdfium.document

import android.content.Context

class PdfiumDocumentFactory(context: Context)
