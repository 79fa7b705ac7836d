// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.b.m;

/**
 * A PDF name: the keys of a URI action (type S, URI, IsMap) and the URI action type.
 */
public class s {
    public static final s u4 = new s("S");
    public static final s Q5 = new s("URI");
    public static final s p2 = new s("IsMap");

    public final String name;

    public s(String name) {
        this.name = name;
    }
}
