// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf;

/**
 * A PDF document, written through its writer.
 */
public class PdfDocument {
    public final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }
}
