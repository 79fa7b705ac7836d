// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.f;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

/**
 * A piece of text inside a paragraph.
 */
public class l extends c.d.c.b_2<l> {
    public final String text;

    public l(String text) {
        this.text = text;
    }

    @Override
    public Element render(Font font) {
        return new Chunk(text, font(font));
    }
}
