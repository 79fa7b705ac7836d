// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.element;

import com.lowagie.text.Element;
import com.lowagie.text.Font;

/**
 * A paragraph: its own text, then the elements added to childElements.
 */
public class Paragraph extends AbstractElement<Paragraph> {
    public final String text;

    public Paragraph(String text) {
        this.text = text;
    }

    @Override
    public Element render(Font font) {
        Font own = font(font);
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(text, own);
        for (AbstractElement<?> child : childElements) {
            paragraph.add(child.render(own));
        }
        return paragraph;
    }
}
