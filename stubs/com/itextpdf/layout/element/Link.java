// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.annot.PdfLinkAnnotation;
import com.itextpdf.layout.property.Property;
import com.itextpdf.layout.property.Underline;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

import java.util.Collections;
import java.util.List;

/**
 * Text that opens the address of its link annotation; the UNDERLINE property holds one underline
 * or a list of them.
 */
public class Link extends Text {
    public final PdfLinkAnnotation annotation;

    public Link(String text, PdfLinkAnnotation annotation) {
        super(text);
        this.annotation = annotation;
    }

    @Override
    public Element render(Font font) {
        Chunk chunk = (Chunk) super.render(font);
        if (annotation.action != null && annotation.action.uri() != null) {
            chunk.setAnchor(annotation.action.uri());
        }
        Object underlines = getProperty(Property.UNDERLINE);
        for (Object underline : underlines instanceof List ? (List<?>) underlines
                : underlines == null ? Collections.emptyList() : Collections.singletonList(underlines)) {
            Underline line = (Underline) underline;
            chunk.setUnderline(line.color == null ? null : line.color.color, line.thickness, line.thicknessMul,
                    line.yPosition, line.yPositionMul, line.lineCapStyle);
        }
        return chunk;
    }
}
