// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.l;

/**
 * A length: a percentage of the space around it, or points.
 */
public class t {
    public final boolean percent;
    public final float value;

    public t(boolean percent, float value) {
        this.percent = percent;
        this.value = value;
    }

    public static t a(float percent) {
        return new t(true, percent);
    }

    public static t b(float points) {
        return new t(false, points);
    }
}
