// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes the PDF into the file at the given path, replacing an older one.
 */
public class PdfWriter {
    public final OutputStream out;

    public PdfWriter(String path) throws FileNotFoundException {
        out = new FileOutputStream(path);
    }
}
