/*
 * Opens the csv that CsvExportTask wrote when the user taps the Snackbar action. It rebuilds the
 * same Downloads path, turns it into a content URI through the app's FileProvider and fires an
 * ACTION_VIEW intent for text/csv.
 */
package app.export;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import jungle.bugionervoso.swot.R;

public class ExportClickListener implements View.OnClickListener {

    public final CsvExportTask exportTask;

    public ExportClickListener(CsvExportTask exportTask) {
        this.exportTask = exportTask;
    }


    /**
     * Opens the exported csv file from the Downloads folder through the file provider.
     */
    @Override
    public void onClick(View view) {
        Activity activity = exportTask.activity;
        // The file name must stay in step with the one CsvExportTask writes, or the viewer is
        // handed a different file.
        File savedDocumentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SwotExported.csv");
        Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", savedDocumentFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the receiving app read the content URI while it handles this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "text/csv");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles text/csv.
            Toast.makeText(activity, activity.getResources().getText(R.string.failedOpeningFile), Toast.LENGTH_SHORT).show();
        }
    }
}
