// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.property;

import com.itextpdf.kernel.colors.Color;

/**
 * An underline: its colour (null for the text colour), opacity, thickness in points plus a
 * multiple of the font size, height above the baseline likewise, and line cap style.
 */
public class Underline {
    public final Color color;
    public final float opacity;
    public final float thickness;
    public final float thicknessMul;
    public final float yPosition;
    public final float yPositionMul;
    public final int lineCapStyle;

    public Underline(Color color, float opacity, float thickness, float thicknessMul, float yPosition,
             float yPositionMul, int lineCapStyle) {
        this.color = color;
        this.opacity = opacity;
        this.thickness = thickness;
        this.thicknessMul = thicknessMul;
        this.yPosition = yPosition;
        this.yPositionMul = yPositionMul;
        this.lineCapStyle = lineCapStyle;
    }
}
