// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c.f;

import c.d.c.l.t;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table with columns of the given widths, filled cell by cell, row after row; k holds the header
 * rows, repeated on each page when its role is "THead".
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
        PdfPTable table = new PdfPTable(widths);
        t width = C();
        table.setWidthPercentage(width != null && width.percent ? width.value : 100);
        if (k != null) {
            int spanned = 0;
            for (d_2 cell : k.cells) {
                table.addCell((PdfPCell) cell.render(own));
                spanned += cell.colspan;
            }
            if ("THead".equals(k.accessibility.b)) {
                table.setHeaderRows((spanned + h.length - 1) / h.length);
            }
        }
        for (d_2 cell : cells) {
            table.addCell((PdfPCell) cell.render(own));
        }
        return table;
    }
}
