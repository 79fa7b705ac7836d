// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf.tagutils;

/**
 * Accessibility properties of an element: its role, "THead" for table header rows.
 */
public class DefaultAccessibilityProperties {
    public String role;
}
