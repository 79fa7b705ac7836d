// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf;

/**
 * A PDF string.
 */
public class PdfString {
    public final String value;

    public PdfString(String value) {
        this.value = value;
    }
}
