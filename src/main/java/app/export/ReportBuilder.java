/*
 * Builds the ;delimiter;-separated text that CsvExportTask writes and PdfExporter lays out.
 * buildCsv loads the item's four lists through repository tasks and writes the item title first.
 * It then writes a strengths/weaknesses label line followed by paired rows, and an
 * opportunities/threats label line followed by paired rows. Every line after the title carries
 * four fields: left text, left score, right text, right score.
 */
package app.export;

import android.content.res.Resources;

import app.data.SwotRepository;
import app.data.model.Item;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;
import app.lanvozo.viewmodel.ItemViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

import jungle.bugionervoso.swot.R;

public class ReportBuilder {
    /**
     * Build the report in .csv format, with ";delimiter;" as separator, for the whole analysis.
     */
    public static String buildCsv(Item item, ItemViewModel swotViewModel, Resources res) {
        String SEPARATOR = ";delimiter;";

        // The title line comes first; PdfExporter places lines[0] in its header cell.
        StringBuilder report = new StringBuilder(""+item.title+"\n");
        List<Strength> allStrengths = null;
        List<Weakness> allWeaknesses = null;
        List<Opportunity> allOpportunities = null;
        List<Threat> allThreats = null;

        try {
            // Each load runs as an AsyncTask, and get() blocks the calling thread until it
            // finishes, so the four queries run one after another. If a load throws, its list
            // stays null.
            allStrengths = new SwotRepository.LoadStrengthsTask(swotViewModel.repository.dao, null).execute(item.id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            allWeaknesses = new SwotRepository.LoadWeaknessesTask(swotViewModel.repository.dao, null).execute(item.id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            allOpportunities = new SwotRepository.LoadOpportunitiesTask(swotViewModel.repository.dao, null).execute(item.id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            allThreats = new SwotRepository.LoadThreatsTask(swotViewModel.repository.dao, null).execute(item.id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The label line is label, empty, label, empty: the strength label, two separators, the
        // weaknesses label, one separator, then a newline.
        report.append(res.getString(R.string.strength)).append(SEPARATOR).append(SEPARATOR)
                .append(res.getString(R.string.weaknesses)).append(SEPARATOR).append("\n");

        // Rows run to the length of the longer list. With 3 strengths and 1 weakness there are 3
        // rows, and rows 2 and 3 get the weakness placeholder.
        int highestArraySize = allStrengths.size() < allWeaknesses.size() ? allWeaknesses.size() : allStrengths.size();
        for (int i = 0; i < highestArraySize; i++) {
            // A missing or null strength becomes two separators, meaning empty text and score
            // fields, so the weakness still lands in columns 3 and 4.
            String strengthText = i < allStrengths.size() && allStrengths.get(i) != null
                    ? allStrengths.get(i).text + SEPARATOR + Integer.toString(allStrengths.get(i).score) + SEPARATOR
                    : SEPARATOR + SEPARATOR;
            // A missing weakness ends the line with one separator, which after the strength's
            // closing separator leaves two empty trailing fields.
            String weaknessText = i < allWeaknesses.size() && allWeaknesses.get(i) != null
                    ? allWeaknesses.get(i).text + SEPARATOR + Integer.toString(allWeaknesses.get(i).score) + "\n"
                    : SEPARATOR + "\n";
            report.append(strengthText).append(weaknessText);
        }
        report.append(res.getString(R.string.oportunities)).append(SEPARATOR).append(SEPARATOR)
                .append(res.getString(R.string.threats)).append(SEPARATOR).append("\n");
        // The same pairing as above, with opportunities on the left and threats on the right.
        int highestArraySize1 = allOpportunities.size() < allThreats.size() ? allThreats.size() : allOpportunities.size();
        for (int i = 0; i < highestArraySize1; i++) {
            String opportunityText = i < allOpportunities.size() && allOpportunities.get(i) != null
                    ? (allOpportunities.get(i).text + SEPARATOR + Integer.toString(allOpportunities.get(i).score) + SEPARATOR)
                    : SEPARATOR + SEPARATOR;
            String threatText = i < allThreats.size() && allThreats.get(i) != null
                    ? (allThreats.get(i).text + SEPARATOR + Integer.toString(allThreats.get(i).score) + "\n")
                    : SEPARATOR + "\n";
            report.append(opportunityText).append(threatText);
        }

        return report.toString();
    }
}
