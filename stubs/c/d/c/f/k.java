// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.f;

import c.d.c.l.t;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table with columns of the given widths, filled cell by cell, row after row; k holds the header
 * rows, repeated on each page when its role is "THead". No column is narrower than the widest word
 * of the cells that lie in it alone.
 */
public class k extends c.d.c.b_2<k> {
    public final t[] h;
    public k k;
    public final c.d.b.m.z0.c_2 accessibility = new c.d.b.m.z0.c_2();
    public final List<d_2> cells = new ArrayList<>();

    public k(t[] columnWidths) {
        h = columnWidths;
    }

    public t C() {
        return (t) s(WIDTH);
    }

    public c.d.b.m.z0.c_2 p() {
        return accessibility;
    }

    public void D(d_2 cell) {
        cells.add(cell);
    }

    public void H(c.d.c.l.d_2 border) {
        f(114, border);
    }

    public void I(Float value) {
        f(115, value);
    }

    public void J(Float value) {
        f(116, value);
    }

    @Override
    public Element render(Font font) {
        Font own = font(font);
        float[] widths = new float[h.length];
        for (int i = 0; i < h.length; i++) {
            widths[i] = h[i].value;
        }
        // the widest word of the cells that lie in each column alone, with their padding
        float[] least = new float[h.length];
        PdfPTable table = new PdfPTable(widths) {
            // the percentages share out what the columns' widest words leave of the width
            @Override
            protected void calculateWidths() {
                super.calculateWidths();
                if (totalWidth <= 0) {
                    return;
                }
                boolean[] fixed = new boolean[least.length];
                boolean changed = true;
                while (changed) {
                    changed = false;
                    float left = totalWidth;
                    float shares = 0;
                    for (int i = 0; i < least.length; i++) {
                        if (fixed[i]) {
                            left -= least[i];
                        } else {
                            shares += relativeWidths[i];
                        }
                    }
                    for (int i = 0; i < least.length; i++) {
                        if (!fixed[i]) {
                            absoluteWidths[i] = left * relativeWidths[i] / shares;
                            if (absoluteWidths[i] < least[i]) {
                                absoluteWidths[i] = least[i];
                                fixed[i] = changed = true;
                            }
                        }
                    }
                }
            }
        };
        t width = C();
        table.setWidthPercentage(width != null && width.percent ? width.value : 100);
        List<d_2> all = new ArrayList<>(cells);
        if (k != null) {
            all.addAll(0, k.cells);
            int spanned = 0;
            for (d_2 cell : k.cells) {
                spanned += cell.colspan;
            }
            if ("THead".equals(k.accessibility.b)) {
                table.setHeaderRows((spanned + h.length - 1) / h.length);
            }
        }
        int column = 0;
        for (d_2 cell : all) {
            PdfPCell rendered = (PdfPCell) cell.render(own);
            if (cell.colspan == 1) {
                least[column] = Math.max(least[column], widestWord(rendered));
            }
            column = (column + cell.colspan) % h.length;
            table.addCell(rendered);
        }
        return table;
    }

    // The widest word of the cell's text, each in the font it is written in, plus the cell's padding
    // and a hundredth of a point that the layout's float sums may take off the cell's width
    private static float widestWord(PdfPCell cell) {
        float widest = 0;
        for (Object element : cell.getCompositeElements()) {
            for (Element part : ((Element) element).getChunks()) {
                Font font = ((Chunk) part).getFont();
                for (String word : ((Chunk) part).getContent().split("\\s+")) {
                    widest = Math.max(widest, font.getCalculatedBaseFont(false).getWidthPoint(word, font.getCalculatedSize()));
                }
            }
        }
        return widest + cell.getEffectivePaddingLeft() + cell.getEffectivePaddingRight() + 0.01f;
    }
}
