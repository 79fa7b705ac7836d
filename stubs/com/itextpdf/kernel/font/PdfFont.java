// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

/**
 * A font that elements are written in.
 */
public class PdfFont {
    public final BaseFont baseFont;

    public PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }
}
