// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c;

import c.d.c.l.t;

import com.lowagie.text.Element;
import com.lowagie.text.Font;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What every element of the layout has: numbered properties, the elements inside it and a
 * background colour; fonts and their colours pass from an element to those inside it.
 */
public abstract class b_2<T> {
    public static final int BOLD = 8;
    public static final int FONT = 20;
    public static final int FONT_COLOR = 21;
    public static final int FONT_SIZE = 24;
    public static final int TEXT_ALIGNMENT = 70;
    public static final int UNDERLINE = 74;
    public static final int WIDTH = 77;

    public final Map<Integer, Object> properties = new HashMap<>();
    public final List<b_2<?>> d = new ArrayList<>();
    public Color background;

    public void f(int property, Object value) {
        properties.put(property, value);
    }

    public Object s(int property) {
        return properties.get(property);
    }

    public boolean m(int property) {
        return properties.containsKey(property);
    }

    // sets the background colour
    public void y(c.d.b.f.f color) {
        background = color.color;
    }

    // This element in OpenPDF, written in the font it passes on
    public abstract Element render(Font font);

    // The font of this element: its own settings over those of the element around it
    public Font font(Font outer) {
        float size = m(FONT_SIZE) ? ((t) s(FONT_SIZE)).value : outer.getSize();
        int style = Boolean.TRUE.equals(s(BOLD)) ? Font.BOLD : outer.getStyle();
        Color color = m(FONT_COLOR) ? ((c.d.c.l.r) s(FONT_COLOR)).color.color : outer.getColor();
        if (m(FONT)) {
            return new Font(((c.d.b.j.f) s(FONT)).baseFont, size, style, color);
        }
        return outer.getBaseFont() != null ? new Font(outer.getBaseFont(), size, style, color)
                : new Font(outer.getFamily(), size, style, color);
    }
}
