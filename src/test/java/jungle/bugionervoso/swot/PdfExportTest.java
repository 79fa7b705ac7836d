/*
 * Tests the share button on a list row, which writes a PDF report of that table to Downloads and
 * then opens it. mainWithOneTable stores one table with entries in all four lists and shows it as
 * the only row. The first test reads the file back with the PDF library to check its text, a fill
 * colour, its link and the viewing intent. The second checks that a missing storage permission
 * writes no file.
 */
package jungle.bugionervoso.swot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.regex.Pattern;

import jungle.bugionervoso.swot.View.MatrixListMainSwot;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PdfExportTest extends AppTestBase {

    /**
     * Priorities and entries are chosen so that each value appears once in the report text, for
     * example "brand 10" and "tax 7".
     */
    private static MatrixListMainSwot mainWithOneTable() throws Exception {
        skipFirstRun();
        int id = storeTable("Pitch deck", 6);
        background(() -> {
            dao().insertStrength(new Strength("brand", 10, id));
            dao().insertWeakness(new Weakness("debt", 3, id));
            dao().insertOpportunity(new Opportunity("export", 5, id));
            dao().insertThreat(new Threat("rival", 2, id));
            dao().insertThreat(new Threat("tax", 7, id));
            return null;
        });
        return startMain(1);
    }

    @Test
    public void shareButtonWritesThePdfReportAndOpensIt() throws Exception {
        File pdf = new File(downloadsFolder(), "Swot_pdf.pdf");
        // Creates the Downloads folder before the report is written there.
        pdf.getParentFile().mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MatrixListMainSwot main = mainWithOneTable();

        main.recyclerView.getChildAt(0).findViewById(R.id.shareButton).performClick();
        // The file is read right after the click with no wait, so the report must be written while
        // the click is handled.
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        for (String shown : new String[]{"Access SWOT tables", "Pitch deck", "STRENGTHS", "WEAKNESSES", "OPPORTUNITIES",
                "THREATS", "debt 3", "export 5", "rival 2", "tax 7"}) {
            // Newlines are turned into spaces so that a title or pair broken across lines still
            // matches.
            assertTrue(shown + " in " + text, text.replace('\n', ' ').contains(shown));
        }
        // Unlike the others, "brand 10" must appear on a single line.
        assertTrue("brand 10 on one line in " + text, text.contains("brand 10"));
        // ISO-8859-1 maps each byte to one character, so PDF operators can be matched as text.
        String drawn = new String(reader.getPageContent(1), "ISO-8859-1");
        // Matches an rg fill-colour operator with these three components, followed by an re
        // rectangle and an f fill, which the message names as the orange strengths cells.
        assertTrue("strengths cells filled orange", Pattern.compile("1 0\\.73333 0\\.2 rg\\s+[\\d. ]+ re\\s+f\\s").matcher(drawn).find());
        // The page's first annotation must be a link whose URI action holds the app's address.
        PdfDictionary link = reader.getPageN(1).getAsArray(PdfName.ANNOTS).getAsDict(0);
        assertEquals("https://app-link.example/", link.getAsDict(PdfName.A).getAsString(PdfName.URI).toString());

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file is offered through the app's FileProvider under its downloads path.
        assertEquals("content://jungle.bugionervoso.swot.fileprovider/downloads/Swot_pdf.pdf", open.getData().toString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.recyclerView.getChildAt(0).findViewById(R.id.shareButton).performClick();
        assertEquals("No app can open this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStoragePermissionNoPdfIsWritten() throws Exception {
        File pdf = new File(downloadsFolder(), "Swot_pdf.pdf");
        pdf.getParentFile().mkdirs();
        // No permission is granted here, so pressing share shows a toast and writes nothing.
        MatrixListMainSwot main = mainWithOneTable();

        main.recyclerView.getChildAt(0).findViewById(R.id.shareButton).performClick();
        assertFalse(pdf.exists());
        assertEquals("Storage permission is needed", ShadowToast.getTextOfLatestToast());
    }
}
