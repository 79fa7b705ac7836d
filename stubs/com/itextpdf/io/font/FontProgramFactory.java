// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.io.font;

/**
 * Names font programs.
 */
public final class FontProgramFactory {

    // one of the standard PDF font names ("Helvetica", ...)
    public static FontProgram createFont(String name, boolean cached) {
        return new FontProgram(name, cached);
    }
}
