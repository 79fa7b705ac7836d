// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m.r0;

import c.d.b.m.i0;
import c.d.b.m.s;

import java.util.HashMap;
import java.util.Map;

/**
 * An action, kept as its PDF dictionary.
 */
public class a_2 {
    public final Map<String, Object> entries = new HashMap<>();

    public void k(s key, Object value) {
        entries.put(key.name, value);
    }

    // The address of a URI action, or null
    public String uri() {
        Object uri = entries.get(s.Q5.name);
        return uri instanceof i0 ? ((i0) uri).value : null;
    }
}
