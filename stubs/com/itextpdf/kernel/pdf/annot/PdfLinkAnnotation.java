// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf.annot;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.action.PdfAction;

/**
 * A link annotation: the area it covers and the action it runs.
 */
public class PdfLinkAnnotation {
    public final Rectangle rectangle;
    public PdfAction action;

    public PdfLinkAnnotation(Rectangle rectangle) {
        this.rectangle = rectangle;
    }

    public void setAction(PdfAction action) {
        this.action = action;
    }
}
