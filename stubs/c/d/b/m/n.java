// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m;

/**
 * A PDF document, written through its writer.
 */
public class n {
    public final k0 writer;

    public n(k0 writer) {
        this.writer = writer;
    }
}
