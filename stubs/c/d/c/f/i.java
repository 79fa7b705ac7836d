// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.f;

import c.d.c.l.s;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

import java.util.Collections;
import java.util.List;

/**
 * Text that opens the address of its link annotation; the UNDERLINE property holds one underline
 * or a list of them.
 */
public class i extends l {
    public final c.d.b.m.s0.i annotation;

    public i(String text, c.d.b.m.s0.i annotation) {
        super(text);
        this.annotation = annotation;
    }

    @Override
    public Element render(Font font) {
        Chunk chunk = (Chunk) super.render(font);
        if (annotation.action != null && annotation.action.uri() != null) {
            chunk.setAnchor(annotation.action.uri());
        }
        Object underlines = s(UNDERLINE);
        for (Object underline : underlines instanceof List ? (List<?>) underlines
                : underlines == null ? Collections.emptyList() : Collections.singletonList(underlines)) {
            s line = (s) underline;
            chunk.setUnderline(line.color == null ? null : line.color.color, line.thickness, line.thicknessMul,
                    line.yPosition, line.yPositionMul, line.lineCapStyle);
        }
        return chunk;
    }
}
