// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.j;

import com.lowagie.text.pdf.BaseFont;

/**
 * A font that elements are written in.
 */
public class f {
    public final BaseFont baseFont;

    public f(BaseFont baseFont) {
        this.baseFont = baseFont;
    }
}
