// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.Property;
import com.itextpdf.layout.property.TextAlignment;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

/**
 * A table cell spanning rowspan rows and colspan columns, holding the paragraphs added to
 * childElements.
 */
public class Cell extends AbstractElement<Cell> {
    public final int rowspan;
    public final int colspan;

    public Cell(int rowspan, int colspan) {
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
        for (AbstractElement<?> child : childElements) {
            Element rendered = child.render(own);
            if (getProperty(Property.TEXT_ALIGNMENT) == TextAlignment.CENTER && rendered instanceof com.lowagie.text.Paragraph) {
                ((com.lowagie.text.Paragraph) rendered).setAlignment(Element.ALIGN_CENTER);
            }
            cell.addElement(rendered);
        }
        return cell;
    }
}
