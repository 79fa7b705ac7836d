/*
 * Turns the ;delimiter;-separated text from ReportBuilder.buildCsv into a PDF in the Downloads
 * folder and then opens it. The constructor loads the four section labels into static fields.
 * exportPdf compares each cell against those labels to spot label lines and to pick the colours
 * for the rows that follow. It writes a linked title line, a header cell holding the first line,
 * and then one four-column row per later line. Finally it closes the document and launches a
 * viewer through the app's FileProvider.
 */
package app.export;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.io.font.FontProgramFactory;
import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfBoolean;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfString;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.action.PdfAction;
import com.itextpdf.kernel.pdf.annot.PdfLinkAnnotation;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AbstractElement;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Link;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.BorderCollapsePropertyValue;
import com.itextpdf.layout.property.Property;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.TransparentColor;
import com.itextpdf.layout.property.Underline;
import com.itextpdf.layout.property.UnitValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jungle.bugionervoso.swot.R;

/**
 * Exports the SWOT report as a PDF table and opens it.
 */
public class PdfExporter {

    /**
     * Built once per instance. The viewer step at the end rebuilds the same path on its own, so
     * both must name the same file.
     */
    public String pdfPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Swot_pdf.pdf";
    public Activity activity;
    /**
     * The four per-column background colours currently in force. They are replaced whenever a
     * strength or opportunities label cell is met, and they stay in force for the rows after it.
     */
    public List<DeviceRgb> colors;
    /**
     * Static, so each new exporter overwrites them for all instances. They must equal the label
     * text that ReportBuilder writes, because exportPdf matches cells by exact equality.
     */
    public static String strengthLabel;
    public static String  opportunitiesLabel;
    public static String threatsLabel;
    public static String weaknessesLabel;

    public PdfExporter(Activity activity) {
        this.activity = activity;
        strengthLabel = activity.getResources().getString(R.string.strength);
        opportunitiesLabel = activity.getResources().getString(R.string.oportunities);
        threatsLabel = activity.getResources().getString(R.string.threats);
        weaknessesLabel = activity.getResources().getString(R.string.weaknesses);
    }

    /**
     * Writes the csv report as a PDF table, with different colors for the strength, weaknesses,
     * opportunities and threats sections, and opens the file.
     */
    public void exportPdf(String csvText) throws FileNotFoundException {
        TextAlignment centered = TextAlignment.CENTER;
        PdfDocument pdfDocument = new PdfDocument(new PdfWriter(pdfPath));
        Document document = new Document(pdfDocument);

        // The link area starts empty. The annotation is attached to the Link element below and
        // carries a URI action with IsMap set to false.
        Rectangle linkArea = new Rectangle(0F, 0F, 0F, 0F);
        PdfLinkAnnotation linkAnnotation = new PdfLinkAnnotation(linkArea);
        PdfAction uriAction = new PdfAction();
        uriAction.put(PdfName.S, PdfName.URI);
        uriAction.put(PdfName.URI, new PdfString("https://app-link.example/"));
        uriAction.put(PdfName.IsMap, PdfBoolean.FALSE);
        linkAnnotation.setAction(uriAction);

        // pdf header
        String companyName = activity.getResources().getString(R.string.app_name);
        // The app name becomes a clickable Link that follows the plain text already in
        // titleParagraph.
        AbstractElement<Text> title = new Link(companyName, linkAnnotation);
        Paragraph titleParagraph = new Paragraph("Access ");
        Underline underline = new Underline(null, 1f, 0.75f, 0f, 0f, -0.125f, 0);
        // If a value is already stored under UNDERLINE, the new one is added to it rather than
        // replacing it: a list grows, and a single value becomes a two-element list.
        Object oldUnderline = title.getProperty(Property.UNDERLINE);
        if (oldUnderline instanceof List)
            ((List) oldUnderline).add(underline);
        else if (oldUnderline instanceof Underline) {
            List<Underline> underlines = new ArrayList<Underline>();
            underlines.add((Underline) oldUnderline);
            underlines.add(underline);
            title.setProperty(Property.UNDERLINE, underlines);
        } else {
            title.setProperty(Property.UNDERLINE, underline);
        }
        titleParagraph.childElements.add(title);

        document.add(titleParagraph);

        // formatting the table
        float[] colWidths = {50, 2, 50, 2};
        // Widths become percentages of their sum: 50+2+50+2 = 104, so each text column gets
        // 100*50/104 ≈ 48.08% and each score column gets 100*2/104 ≈ 1.92%.
        UnitValue[] pointColumnWidth = new UnitValue[colWidths.length];
        float sumCols = 0;
        for (float colWidth : colWidths) {
            sumCols += colWidth;
        }
        for (int i = 0; i < colWidths.length; i++) {
            pointColumnWidth[i] = UnitValue.createPercentValue(100 * colWidths[i] / sumCols);
        }
        Table table = new Table(pointColumnWidth);
        // Standard Helvetica, passed with an empty encoding and not embedded.
        PdfFont helvetica = PdfFontFactory.createFont(FontProgramFactory.createFont("Helvetica", true), "", false);
        Log.d("nada", "CSV: " + csvText);
        // Puts a space into empty fields between separators and before a line end, because
        // String.split drops trailing empty strings and each row must still give four cells for
        // the colour lookup by position. For example, label;delimiter;;delimiter;label2;delimiter;
        // becomes label;delimiter; ;delimiter;label2;delimiter; and splits into label, space,
        // label2, space.
        csvText = csvText.replace(";delimiter;;delimiter;", ";delimiter; ;delimiter;");
        csvText = csvText.replace(";delimiter;\n", ";delimiter; \n");
        String[] lines = csvText.split("\n");
        // The first line, the item title, goes into a single header cell spanning all four
        // columns.
        Cell headerCell = new Cell(1, 4);
        Paragraph paragraph = new Paragraph(lines[0]);
        headerCell.childElements.add(paragraph);
        headerCell.setProperty(Property.FONT, helvetica);
        headerCell.setProperty(Property.FONT_SIZE, UnitValue.createPointValue(13f));
        headerCell.setProperty(Property.FONT_COLOR, new TransparentColor(Color.DARK_GRAY, 1f));
        headerCell.setBackgroundColor(Color.WHITE);
        headerCell.setProperty(Property.TEXT_ALIGNMENT, centered);
        // create the header table on first use
        if (table.header == null) {
            table.header = new Table(table.columnWidths);
            UnitValue tableWidth = table.getWidth();
            if (tableWidth != null) {
                table.header.setProperty(Property.WIDTH, tableWidth);
            }
            table.header.getAccessibilityProperties().role = "THead";
            if (table.hasProperty(Property.BORDER_COLLAPSE)) {
                table.header.setBorderCollapse((BorderCollapsePropertyValue) table.getProperty(Property.BORDER_COLLAPSE));
            }
            if (table.hasProperty(Property.HORIZONTAL_BORDER_SPACING)) {
                table.header.setHorizontalBorderSpacing((Float) table.getProperty(Property.HORIZONTAL_BORDER_SPACING));
            }
            if (table.hasProperty(Property.VERTICAL_BORDER_SPACING)) {
                table.header.setVerticalBorderSpacing((Float) table.getProperty(Property.VERTICAL_BORDER_SPACING));
            }
        }
        table.header.addCell(headerCell);

        // Starts at 1 because lines[0] already went into the header.
        for (int j = 1; j < lines.length; j++) {
            String[] row = lines[j].split(";delimiter;");
            // counter is the column index within the row and selects the matching entry of colors,
            // from 0 to 3 for a four-field row.
            int counter = 0;
            for (final String cell : row) {
                // A strength label sets one colour for the two left columns and another for the
                // two right ones. Later rows keep that pair until an opportunities label sets a
                // new one.
                if (cell.equals(strengthLabel)) {
                    colors = Arrays.asList(new DeviceRgb(255, 187, 51),
                            new DeviceRgb(255, 187, 51),
                            new DeviceRgb(51, 181, 229),
                            new DeviceRgb(51, 181, 229));
                }
                if (cell.equals(opportunitiesLabel)) {
                    colors = Arrays.asList(new DeviceRgb(153, 204, 0),
                            new DeviceRgb(153, 204, 0),
                            new DeviceRgb(255, 68, 68),
                            new DeviceRgb(255, 68, 68));
                }

                Cell tableCell = null;
                // Label cells are upper-cased, bold-simulated and centred. A weaknesses or threats
                // label uses whatever colours the earlier label on its line set.
                if (cell.equals(strengthLabel) ||cell.equals(opportunitiesLabel) || cell.equals(weaknessesLabel) || cell.equals(threatsLabel)  ) {
                    try {
                        Cell colorCell = new Cell(1,
                                1);
                        colorCell.setBackgroundColor(colors.get(counter));
                        Paragraph cellParagraph = new Paragraph(cell.toUpperCase());
                        colorCell.childElements.add(cellParagraph);
                        colorCell.setProperty(Property.BOLD_SIMULATION, true);
                        // A fresh font is created for each label cell; an IOException here leaves
                        // tableCell null.
                        colorCell.setProperty(Property.FONT, PdfFontFactory.createFont(FontProgramFactory.createFont("Helvetica", true), "", false));
                        colorCell.setProperty(Property.TEXT_ALIGNMENT, centered);
                        tableCell = colorCell;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // plain cell, also used for a label when its font could not be loaded
                if (tableCell == null) {
                    Cell plainCell = new Cell(1, 1);
                    // Text and score cells take their column's background from colors but keep the
                    // default font.
                    plainCell.setBackgroundColor(colors.get(counter));
                    Paragraph cellParagraph = new Paragraph(cell);
                    plainCell.childElements.add(cellParagraph);
                    tableCell = plainCell;
                }
                table.addCell(tableCell);
                counter++;
            }
        }
        // The document has to be closed in the next step, so the file is complete before a viewer
        // is started on it.
        document.add(table);

        //close the document
        document.close();

            File savedDocumentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Swot_pdf.pdf");
            // The authority must match a FileProvider declared for the app, and the file must lie
            // in one of its configured paths, or getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", savedDocumentFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/pdf");
            // When no installed app handles application/pdf, a toast is shown instead.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getResources().getText(R.string.failedOpeningFile), Toast.LENGTH_SHORT).show();
            }
        Log.d("nada", "Awesome PDF just got created. " + pdfPath);
    }

}
