package app.export;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage-permission check that runs before both exports.
 */
public final class StoragePermission {

    /**
     * True when WRITE_EXTERNAL_STORAGE is granted; otherwise asks the user for it and returns
     * false, so the export that called it writes nothing this time.
     */
    public static boolean check(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }
}
