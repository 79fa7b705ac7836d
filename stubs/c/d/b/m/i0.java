// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m;

/**
 * A PDF string.
 */
public class i0 {
    public final String value;

    public i0(String value) {
        this.value = value;
    }
}
