// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes the PDF into the file at the given path, replacing an older one.
 */
public class k0 {
    public final OutputStream out;

    public k0(String path) throws FileNotFoundException {
        out = new FileOutputStream(path);
    }
}
