// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.property;

/**
 * A length: a percentage of the space around it, or points.
 */
public class UnitValue {
    public final boolean percent;
    public final float value;

    public UnitValue(boolean percent, float value) {
        this.percent = percent;
        this.value = value;
    }

    public static UnitValue createPercentValue(float percent) {
        return new UnitValue(true, percent);
    }

    public static UnitValue createPointValue(float points) {
        return new UnitValue(false, points);
    }
}
