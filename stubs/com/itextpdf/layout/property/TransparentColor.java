// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.property;

import com.itextpdf.kernel.colors.Color;

/**
 * A colour with its opacity, 0 to 1.
 */
public class TransparentColor {
    public final Color color;
    public final float opacity;

    public TransparentColor(Color color, float opacity) {
        this.color = color;
        this.opacity = opacity;
    }
}
