// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.io.font;

/**
 * A font program, named by one of the standard PDF font names ("Helvetica", ...).
 */
public class FontProgram {
    public final String name;
    public final boolean cached;

    public FontProgram(String name, boolean cached) {
        this.name = name;
        this.cached = cached;
    }
}
