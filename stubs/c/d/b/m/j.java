// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m;

/**
 * A PDF boolean; h is false.
 */
public class j {
    public static final j h = new j(false);

    public final boolean value;

    public j(boolean value) {
        this.value = value;
    }
}
