// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.element;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

/**
 * A piece of text inside a paragraph.
 */
public class Text extends AbstractElement<Text> {
    public final String text;

    public Text(String text) {
        this.text = text;
    }

    @Override
    public Element render(Font font) {
        return new Chunk(text, font(font));
    }
}
