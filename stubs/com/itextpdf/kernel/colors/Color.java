// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.colors;

/**
 * A colour; DARK_GRAY and WHITE are the two named colours PdfExporter gives its header cell.
 */
public class Color {
    public static final Color DARK_GRAY = new Color(64, 64, 64);
    public static final Color WHITE = new Color(255, 255, 255);

    public final java.awt.Color color;

    public Color(int red, int green, int blue) {
        color = new java.awt.Color(red, green, blue);
    }
}
