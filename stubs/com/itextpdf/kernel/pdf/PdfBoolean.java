// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf;

/**
 * A PDF boolean.
 */
public class PdfBoolean {
    public static final PdfBoolean FALSE = new PdfBoolean(false);

    public final boolean value;

    public PdfBoolean(boolean value) {
        this.value = value;
    }
}
