/*
 * Writes the report text to SwotExported.csv in the public Downloads folder from an AsyncTask.
 * doInBackground runs off the UI thread and returns an empty string on success or the exception
 * text on failure. onPostExecute, back on the UI thread, turns that string into a toast or into a
 * Snackbar whose action hands the task to ExportClickListener to open the file.
 */
package app.export;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jungle.bugionervoso.swot.R;

/**
 * Writes the csv report into the Downloads folder and offers to open it.
 */
public class CsvExportTask extends AsyncTask<String, Void, String> {

    /**
     * Public so that ExportClickListener can use it to start the viewer; also used here for toasts
     * and for finding the Snackbar anchor view.
     */
    public Activity activity;

    public CsvExportTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public String doInBackground(String... objects) {

        // The result of mkdirs is ignored; a folder that still does not exist surfaces later as
        // the IOException from FileOutputStream.
        File SWOT_folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "");
        if (!SWOT_folder.exists()) {
            SWOT_folder.mkdirs();

        }
        File csvFile = new File(SWOT_folder, "SwotExported.csv");
        Log.d("exported", "doInBackground: " + SWOT_folder + "");

        try {
            csvFile.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {

            FileOutputStream out = new FileOutputStream(csvFile);
            try {
                // Only the first argument is written, encoded with the platform default charset;
                // the finally closes the stream even when write throws.
                out.write(objects[0].getBytes());
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage(), e);
            // Never empty, so onPostExecute reports the failure.
            return e.toString();
        }
        return "";
    }

    @SuppressLint("NewApi")
    @Override
    public void onPostExecute(String result) {
        // The result has three outcomes: null shows the permission message, non-empty text shows
        // the save failure, and an empty string shows the success Snackbar.
        if (result == null) {
            Toast.makeText(activity, activity.getResources().getText(R.string.failedPermission), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!result.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getText(R.string.failedSavingDocument), Toast.LENGTH_SHORT).show();
            return;
        }

        Snackbar.make(activity.findViewById(R.id.main_view_export_to_csv), activity.getResources().getText(R.string.saveToDocument), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getText(R.string.openCsv), new ExportClickListener(this)).show();

    }


}
