// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.a.c;

/**
 * A font program, named by one of the standard PDF font names ("Helvetica", ...).
 */
public class n {
    public final String name;
    public final boolean cached;

    public n(String name, boolean cached) {
        this.name = name;
        this.cached = cached;
    }

    public static n a(String name, boolean cached) {
        return new n(name, cached);
    }
}
