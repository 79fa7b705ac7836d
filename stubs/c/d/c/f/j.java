// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.f;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;

/**
 * A paragraph: its own text, then the elements added to d.
 */
public class j extends c.d.c.b_2<j> {
    public final String text;

    public j(String text) {
        this.text = text;
    }

    @Override
    public Element render(Font font) {
        Font own = font(font);
        Paragraph paragraph = new Paragraph(text, own);
        for (c.d.c.b_2<?> child : d) {
            paragraph.add(child.render(own));
        }
        return paragraph;
    }
}
