package app.export;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c.d.b.f.h;
import c.d.b.j.g;
import c.d.b.k.f;
import c.d.b.m.i0;
import c.d.b.m.j;
import c.d.b.m.k0;
import c.d.b.m.n;
import c.d.b.m.s;
import c.d.b.m.s0.i;
import c.d.c.f.k;
import c.d.c.f.l;
import c.d.c.l.p;
import c.d.c.l.r;
import c.d.c.l.t;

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
     * Must name the same file as the one opened at the end of exportPdf.
     */
    public String pdfPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Swot_pdf.pdf";
    public Activity activity;
    public List<h> colors;
    /**
     * These labels are static, so each new instance overwrites them. exportPdf finds section
     * headers by comparing cells to them, so they must come from the same resources ReportBuilder
     * uses.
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
        p vertical = p.CENTER;
        n pdfWriter = new n(new k0(pdfPath));
        c.d.c.a_2 pdfDocument = new c.d.c.a_2(pdfWriter);

        f margins = new f(0F, 0F, 0F, 0F);
        i landscapePageSize = new i(margins);
        c.d.b.m.r0.a_2 xmpMetadata = new c.d.b.m.r0.a_2();
        xmpMetadata.k(s.u4, s.Q5);
        xmpMetadata.k(s.Q5, new i0("https://app-link.example/"));
        xmpMetadata.k(s.p2, j.h);
        landscapePageSize.m(xmpMetadata);

        // pdf header
        String companyName = activity.getResources().getString(R.string.app_name);
        c.d.c.b_2<l> title = new c.d.c.f.i(companyName, landscapePageSize);
        c.d.c.f.j titleParagraph = new c.d.c.f.j("Access ");
        c.d.c.l.s titleText = new c.d.c.l.s(null, 1f, 0.75f, 0f, 0f, -0.125f, 0);
        // If a value is already stored under 74, the new one is added to it rather than replacing
        // it: a list grows, and a single value becomes a two-element list.
        Object oldSeparated = title.s(74);
        if (oldSeparated instanceof List)
            ((List) oldSeparated).add(titleText);
        else if (oldSeparated instanceof c.d.c.l.s) {
            List<c.d.c.l.s> newSeparated = new ArrayList<c.d.c.l.s>();
            newSeparated.add((c.d.c.l.s) oldSeparated);
            newSeparated.add(titleText);
            title.f(74, newSeparated);
        } else {
            title.f(74, titleText);
        }
        titleParagraph.d.add(title);

        pdfDocument.z(titleParagraph);

        // formatting the table
        float[] colWidths = {50, 2, 50, 2};
        // The weights 50, 2, 50 and 2 sum to 104 and are turned into percentages. That gives about
        // 48.08% to each text column and 1.92% to each score column.
        t[] pointColumnWidth = new t[colWidths.length];
        float sumCols = 0;
        for (float colWidth : colWidths) {
            sumCols += colWidth;
        }
        for (int i = 0; i < colWidths.length; i++) {
            pointColumnWidth[i] = t.a(100 * colWidths[i] / sumCols);
        }
        k table = new k(pointColumnWidth);
        c.d.b.j.f f = g.b(c.d.a.c.n.a("Helvetica", true), "", false);
        Log.d("nada", "CSV: " + csvText);
        // Each empty field gets a single space. Without it, String.split would drop trailing empty
        // fields, leaving rows with fewer than four cells.
        csvText = csvText.replace(";delimiter;;delimiter;", ";delimiter; ;delimiter;");
        csvText = csvText.replace(";delimiter;\n", ";delimiter; \n");
        // lines[0] is the item text from the report's first line and fills the top header cell.
        String[] lines = csvText.split("\n");
        c.d.c.f.d_2 headerCell = new c.d.c.f.d_2(1, 4);
        c.d.c.f.j paragraph = new c.d.c.f.j(lines[0]);
        headerCell.d.add(paragraph);
        headerCell.f(20, f);
        headerCell.f(24, t.b(13f));
        c.d.b.f.f bgColor = c.d.b.f.f.d;
        headerCell.f(21, bgColor != null ? new r(bgColor, 1f) : null);
        headerCell.y(c.d.b.f.f.e_4);
        headerCell.f(70, vertical);
        // create the header table on first use
        if (table.k == null) {
            table.k = new k(table.h);
            t tableWidth = table.C();
            if (tableWidth != null) {
                table.k.f(77, tableWidth);
            }
            ((c.d.b.m.z0.c_2) table.k.p()).b = "THead";
            if (table.m(114)) {
                table.k.H((c.d.c.l.d_2) table.s(114));
            }
            if (table.m(115)) {
                table.k.I((Float) table.s(115));
            }
            if (table.m(116)) {
                table.k.J((Float) table.s(116));
            }
        }
        table.k.D(headerCell);

        // counter is the column index, 0 to 3, and picks that column's background from colors.
        for (int j = 1; j < lines.length; j++) {
            String[] row = lines[j].split(";delimiter;");
            int counter = 0;
            for (final String cell : row) {
                // The line after the item text is always the strengths header, so colors is set
                // before any plain cell reads it. Later rows keep that palette until the
                // opportunities header switches it.
                if (cell.equals(strengthLabel)) {
                    colors = Arrays.asList(new h(255, 187, 51),
                            new h(255, 187, 51),
                            new h(51, 181, 229),
                            new h(51, 181, 229));
                }
                if (cell.equals(opportunitiesLabel)) {
                    colors = Arrays.asList(new h(153, 204, 0),
                            new h(153, 204, 0),
                            new h(255, 68, 68),
                            new h(255, 68, 68));
                }

                c.d.c.f.d_2 tableCell = null;
                // Any cell whose text equals one of the four labels is drawn as a section header,
                // even an entry that happens to match a label.
                if (cell.equals(strengthLabel) ||cell.equals(opportunitiesLabel) || cell.equals(weaknessesLabel) || cell.equals(threatsLabel)  ) {
                    try {
                        c.d.c.f.d_2 colorCell = new c.d.c.f.d_2(1,
                                1);
                        colorCell.y(colors.get((counter)));
                        c.d.c.f.j cellParagraph = new c.d.c.f.j(cell.toUpperCase());
                        colorCell.d.add(cellParagraph);
                        colorCell.f(8, true);
                        colorCell.f(20, g.b(c.d.a.c.n.a("Helvetica", true), "", false));
                        colorCell.f(70, vertical);
                        tableCell = colorCell;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // plain cell, also used for a label when its font could not be loaded
                if (tableCell == null) {
                    c.d.c.f.d_2 wcell = new c.d.c.f.d_2(1, 1);
                    wcell.y(colors.get((counter)));
                    c.d.c.f.j cellParagraph = new c.d.c.f.j(cell);
                    wcell.d.add(cellParagraph);
                    tableCell = wcell;
                }
                table.D(tableCell);
                counter++;
            }
        }
        pdfDocument.z(table);

        //close the document
        pdfDocument.close();

            // The viewer is launched only after the document has been closed, so it opens the
            // finished file.
            File savedDocumentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Swot_pdf.pdf");
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", savedDocumentFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/pdf");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getResources().getText(R.string.failedOpeningFile), Toast.LENGTH_SHORT).show();
            }
        Log.d("nada", "Awesome PDF just got created. " + pdfPath);
    }

}
