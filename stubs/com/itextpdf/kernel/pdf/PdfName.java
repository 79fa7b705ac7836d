// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf;

/**
 * A PDF name: the keys of a URI action (type S, URI, IsMap) and the URI action type.
 */
public class PdfName {
    public static final PdfName S = new PdfName("S");
    public static final PdfName URI = new PdfName("URI");
    public static final PdfName IsMap = new PdfName("IsMap");

    public final String name;

    public PdfName(String name) {
        this.name = name;
    }
}
