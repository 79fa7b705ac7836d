// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m.s0;

import c.d.b.m.r0.a_2;

/**
 * A link annotation: the area it covers and the action it runs.
 */
public class i {
    public final c.d.b.k.f rectangle;
    public a_2 action;

    public i(c.d.b.k.f rectangle) {
        this.rectangle = rectangle;
    }

    public void m(a_2 action) {
        this.action = action;
    }
}
