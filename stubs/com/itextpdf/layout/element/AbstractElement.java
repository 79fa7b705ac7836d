// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.property.Property;
import com.itextpdf.layout.property.TransparentColor;
import com.itextpdf.layout.property.UnitValue;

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
public abstract class AbstractElement<T> {
    public final Map<Integer, Object> properties = new HashMap<>();
    public final List<AbstractElement<?>> childElements = new ArrayList<>();
    public Color background;

    public void setProperty(int property, Object value) {
        properties.put(property, value);
    }

    public Object getProperty(int property) {
        return properties.get(property);
    }

    public boolean hasProperty(int property) {
        return properties.containsKey(property);
    }

    public void setBackgroundColor(com.itextpdf.kernel.colors.Color color) {
        background = color.color;
    }

    // This element in OpenPDF, written in the font it passes on
    public abstract Element render(Font font);

    // The font of this element: its own settings over those of the element around it
    public Font font(Font outer) {
        float size = hasProperty(Property.FONT_SIZE) ? ((UnitValue) getProperty(Property.FONT_SIZE)).value : outer.getSize();
        int style = Boolean.TRUE.equals(getProperty(Property.BOLD_SIMULATION)) ? Font.BOLD : outer.getStyle();
        Color color = hasProperty(Property.FONT_COLOR) ? ((TransparentColor) getProperty(Property.FONT_COLOR)).color.color : outer.getColor();
        if (hasProperty(Property.FONT)) {
            return new Font(((PdfFont) getProperty(Property.FONT)).baseFont, size, style, color);
        }
        return outer.getBaseFont() != null ? new Font(outer.getBaseFont(), size, style, color)
                : new Font(outer.getFamily(), size, style, color);
    }
}
