package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.recording.RecordingFragment;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;

import java.lang.reflect.Type;

/**
 * Scan-completion callback used only for logging. The mode picks the tag and message format; modes
 * 1 and 2 log the after-call fragment's scans as its own callbacks do.
 */
public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public MediaScanLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Modes 0 to 5 and above 9 log "Media scanned" under RenameFile. Modes 6 to 9 also log
        // the URI, which is null when the scan failed.
        switch (this.mode) {
            case 0:
                boolean z = AddEditNoteActivity.isPlaying;
                Log.i("RenameFile", "Media scanned: " + path);
                break;
            case 1:
                Log.i("RenameFile", "Media scanned: " + path);
                break;
            case 2:
                Log.i("RenameFile", "Media scanned: " + path);
                break;
            case 3:
                InterstitialAd ad = RecordingFragment.sharedBinding;
                Log.i("RenameFile", "Media scanned: " + path);
                break;
            case 4:
                InterstitialAd ad2 = RecordingFragment.sharedBinding;
                Log.i("RenameFile", "Media scanned: " + path);
                break;
            case 5:
                Type type = DriveBackupRestore.METADATA_LIST_TYPE;
                Log.i("RenameFile", "Media scanned: " + path);
                break;
            case 6:
                Log.d("TAG_max", "Scanned " + path + ": uri=" + uri);
                break;
            case 7:
                Log.d("AudioScanner", "Scanned " + path + ": uri=" + uri);
                break;
            case 8:
                Log.d("AudioScanner", "Scanned " + path + ": uri=" + uri);
                break;
            case 9:
                Log.d("TAG_max", "Scanned " + path + ": uri=" + uri);
                break;
            default:
                Log.i("RenameFile", "Media scanned: " + path);
                break;
        }
    }
}
