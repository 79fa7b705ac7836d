// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.f;

import java.awt.Color;

/**
 * A colour; d and e_4 are the two named colours PdfExporter gives its header cell.
 */
public class f {
    public static final f d = new f(64, 64, 64);
    public static final f e_4 = new f(255, 255, 255);

    public final Color color;

    public f(int red, int green, int blue) {
        color = new Color(red, green, blue);
    }
}
