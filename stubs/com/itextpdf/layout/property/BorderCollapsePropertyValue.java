// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.property;

/**
 * Whether the borders of neighbouring cells are drawn as one.
 */
public abstract class BorderCollapsePropertyValue {
}
