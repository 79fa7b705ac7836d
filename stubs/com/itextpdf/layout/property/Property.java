// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.property;

/**
 * The numbers of the element properties that PdfExporter sets or reads.
 */
public final class Property {
    public static final int BOLD_SIMULATION = 8;
    public static final int FONT = 20;
    public static final int FONT_COLOR = 21;
    public static final int FONT_SIZE = 24;
    public static final int TEXT_ALIGNMENT = 70;
    public static final int UNDERLINE = 74;
    public static final int WIDTH = 77;
    public static final int BORDER_COLLAPSE = 114;
    public static final int HORIZONTAL_BORDER_SPACING = 115;
    public static final int VERTICAL_BORDER_SPACING = 116;
}
