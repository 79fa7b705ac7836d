// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.l;

/**
 * A colour with its opacity, 0 to 1.
 */
public class r {
    public final c.d.b.f.f color;
    public final float opacity;

    public r(c.d.b.f.f color, float opacity) {
        this.color = color;
        this.opacity = opacity;
    }
}
