// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.f;

import c.d.c.l.p;
import c.d.c.l.r;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

/**
 * A table cell spanning rowspan rows and colspan columns, holding the paragraphs added to d.
 */
public class d_2 extends c.d.c.b_2<d_2> {
    public final int rowspan;
    public final int colspan;

    public d_2(int rowspan, int colspan) {
        this.rowspan = rowspan;
        this.colspan = colspan;
    }

    @Override
    public Element render(Font font) {
        Font own = font(font);
        PdfPCell cell = new PdfPCell();
        cell.setRowspan(rowspan);
        cell.setColspan(colspan);
        r background = (r) s(BACKGROUND);
        if (background != null) {
            cell.setBackgroundColor(background.color.color);
        }
        if (s(VERTICAL_ALIGNMENT) == p.CENTER) {
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        }
        for (c.d.c.b_2<?> child : d) {
            cell.addElement(child.render(own));
        }
        return cell;
    }
}
