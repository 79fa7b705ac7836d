// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.l;

/**
 * A cell or table border.
 */
public abstract class d_2 {
}
