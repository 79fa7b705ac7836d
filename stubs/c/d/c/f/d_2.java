// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.f;

import c.d.c.l.p;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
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
        cell.setBackgroundColor(background);
        for (c.d.c.b_2<?> child : d) {
            Element rendered = child.render(own);
            if (s(TEXT_ALIGNMENT) == p.CENTER && rendered instanceof Paragraph) {
                ((Paragraph) rendered).setAlignment(Element.ALIGN_CENTER);
            }
            cell.addElement(rendered);
        }
        return cell;
    }
}
