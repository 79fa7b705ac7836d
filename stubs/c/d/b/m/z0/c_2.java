// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m.z0;

/**
 * Accessibility properties of an element; b is its role, "THead" for table header rows.
 */
public class c_2 {
    public String b;
}
