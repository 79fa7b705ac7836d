// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.f;

/**
 * An RGB colour, each part 0 to 255.
 */
public class h extends f {

    public h(int red, int green, int blue) {
        super(red, green, blue);
    }
}
