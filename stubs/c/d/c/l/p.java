// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.l;

/**
 * Where content sits inside its cell, top to bottom.
 */
public enum p {
    CENTER
}
