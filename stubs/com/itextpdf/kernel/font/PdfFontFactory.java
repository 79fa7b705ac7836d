// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;
import com.lowagie.text.pdf.BaseFont;

import java.io.FileNotFoundException;

/**
 * Makes fonts from font programs.
 */
public final class PdfFontFactory {

    /**
     * An empty encoding means the standard one; a name that is no known font throws
     * FileNotFoundException, as a missing font file would.
     */
    public static PdfFont createFont(FontProgram program, String encoding, boolean embedded) throws FileNotFoundException {
        try {
            return new PdfFont(BaseFont.createFont(program.name, encoding.isEmpty() ? BaseFont.WINANSI : encoding,
                    embedded, program.cached, null, null));
        } catch (Exception e) {
            FileNotFoundException notFound = new FileNotFoundException(program.name);
            notFound.initCause(e);
            throw notFound;
        }
    }
}
