// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.property;

/**
 * Where lines of text sit across the space they are written in.
 */
public enum TextAlignment {
    CENTER
}
