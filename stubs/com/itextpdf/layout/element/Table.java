// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.tagutils.DefaultAccessibilityProperties;
import com.itextpdf.layout.property.BorderCollapsePropertyValue;
import com.itextpdf.layout.property.Property;
import com.itextpdf.layout.property.UnitValue;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table with columns of the given widths, filled cell by cell, row after row; header holds the
 * header rows, repeated on each page when its role is "THead". No column is narrower than the widest word
 * of the cells that lie in it alone.
 */
public class Table extends AbstractElement<Table> {
    public final UnitValue[] columnWidths;
    public Table header;
    public final DefaultAccessibilityProperties accessibility = new DefaultAccessibilityProperties();
    public final List<Cell> cells = new ArrayList<>();

    public Table(UnitValue[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    public UnitValue getWidth() {
        return (UnitValue) getProperty(Property.WIDTH);
    }

    public DefaultAccessibilityProperties getAccessibilityProperties() {
        return accessibility;
    }

    public void addCell(Cell cell) {
        cells.add(cell);
    }

    public void setBorderCollapse(BorderCollapsePropertyValue collapse) {
        setProperty(Property.BORDER_COLLAPSE, collapse);
    }

    public void setHorizontalBorderSpacing(Float spacing) {
        setProperty(Property.HORIZONTAL_BORDER_SPACING, spacing);
    }

    public void setVerticalBorderSpacing(Float spacing) {
        setProperty(Property.VERTICAL_BORDER_SPACING, spacing);
    }

    @Override
    public Element render(Font font) {
        Font own = font(font);
        float[] widths = new float[columnWidths.length];
        for (int i = 0; i < columnWidths.length; i++) {
            widths[i] = columnWidths[i].value;
        }
        // the widest word of the cells that lie in each column alone, with their padding
        float[] least = new float[columnWidths.length];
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
        UnitValue width = getWidth();
        table.setWidthPercentage(width != null && width.percent ? width.value : 100);
        List<Cell> all = new ArrayList<>(cells);
        if (header != null) {
            all.addAll(0, header.cells);
            int spanned = 0;
            for (Cell cell : header.cells) {
                spanned += cell.colspan;
            }
            if ("THead".equals(header.accessibility.role)) {
                table.setHeaderRows((spanned + columnWidths.length - 1) / columnWidths.length);
            }
        }
        int column = 0;
        for (Cell cell : all) {
            PdfPCell rendered = (PdfPCell) cell.render(own);
            if (cell.colspan == 1) {
                least[column] = Math.max(least[column], widestWord(rendered));
            }
            column = (column + cell.colspan) % columnWidths.length;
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
