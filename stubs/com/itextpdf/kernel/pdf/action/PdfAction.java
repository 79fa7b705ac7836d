// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.kernel.pdf.action;

import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfString;

import java.util.HashMap;
import java.util.Map;

/**
 * An action, kept as its PDF dictionary.
 */
public class PdfAction {
    public final Map<String, Object> entries = new HashMap<>();

    public void put(PdfName key, Object value) {
        entries.put(key.name, value);
    }

    // The address of a URI action, or null
    public String uri() {
        Object uri = entries.get(PdfName.URI.name);
        return uri instanceof PdfString ? ((PdfString) uri).value : null;
    }
}
