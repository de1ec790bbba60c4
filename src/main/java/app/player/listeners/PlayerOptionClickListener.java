/*
 * Handles clicks in a player dialog: it applies the current recording as a device sound, or opens
 * the write-settings screen. Mode 0 reads the activity's selectedType: 1 sets a ringtone, 2 sets
 * an alarm and 3 sets a notification sound. Each of these first checks Settings.System.canWrite
 * and shows the write-settings dialog if the permission is missing. The ringtone and notification
 * cases hand off to PlayerActivity.setAsRingtone, while the alarm case copies the file into the
 * media store itself. Any other mode opens the system write-settings page for this package.
 */
package app.player.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PlayerOptionClickListener implements View.OnClickListener{
    public final int mode;

    public final PlayerActivity activity;

    public final Dialog dialog;

    public PlayerOptionClickListener(PlayerActivity playerActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = playerActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlayerActivity playerActivity = this.activity;
                if (playerActivity.selectedType == 1) {
                    if (!Settings.System.canWrite(playerActivity)) {
                        playerActivity.showWriteSettingsDialog();
                    } else {
                        playerActivity.setAsRingtone(RingtoneManager.TYPE_RINGTONE, playerActivity.musicItem.path, false, true);
                    }
                    // The dialog closes whether the permission was missing or the ringtone was
                    // set.
                    this.dialog.dismiss();
                    return;
                }
                if (playerActivity.selectedType == 2) {
                    if (Settings.System.canWrite(playerActivity)) {
                        String str = playerActivity.musicItem.path;
                        File file = new File(str);
                        if (file.exists()) {
                            try {
                                // copyToAlarms returns the file that is named and streamed into
                                // the new media entry. An IOException from it or from the streams
                                // ends in the catch below.
                                File file2 = PlayerActivity.copyToAlarms(file);
                                ContentResolver contentResolver = playerActivity.getContentResolver();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", file2.getName());
                                contentValues.put("title", file2.getName());
                                contentValues.put("mime_type", "audio/mp3");
                                contentValues.put("is_alarm", Boolean.TRUE);
                                // These columns mark the entry as an alarm sound stored under the
                                // Alarms directory.
                                contentValues.put("relative_path", Environment.DIRECTORY_ALARMS);
                                Uri insert = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                                // If insert returns null, the copy and both toasts are skipped and
                                // selectedType stays 2.
                                if (insert != null) {
                                    // Copy the prepared file into the new media store entry
                                    try (FileInputStream fileInputStream = new FileInputStream(file2);
                                         OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                                        byte[] bArr = new byte[1024];
                                        while (true) {
                                            int read = fileInputStream.read(bArr);
                                            // read returns -1 at the end of the file. For example,
                                            // a 2500-byte file is written as 1024, 1024 and then
                                            // 452 bytes.
                                            if (read <= 0) {
                                                break;
                                            } else {
                                                outputStream.write(bArr, 0, read);
                                            }
                                        }
                                    }
                                    // This runs after the try-with-resources block has closed both
                                    // streams, so the entry's data is fully written before it
                                    // becomes the default alarm.
                                    RingtoneManager.setActualDefaultRingtoneUri(playerActivity, RingtoneManager.TYPE_ALARM, insert);
                                    Toast.makeText(playerActivity, playerActivity.getString(R.string.alarm_sound_set_successfully), Toast.LENGTH_SHORT).show();
                                    // The choice goes back to ringtone after success, and the
                                    // catch below does the same after failure.
                                    playerActivity.selectedType = 1;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(playerActivity, playerActivity.getString(R.string.failed_to_set_alarm_sound), Toast.LENGTH_SHORT).show();
                                playerActivity.selectedType = 1;
                            }
                        } else {
                            Toast.makeText(playerActivity, playerActivity.getString(R.string.alarm_sound_file_does_not_exist), Toast.LENGTH_SHORT).show();
                        }
                        this.dialog.dismiss();
                        return;
                    }
                    playerActivity.showWriteSettingsDialog();
                    this.dialog.dismiss();
                    return;
                }
                if (playerActivity.selectedType == 3) {
                    if (!Settings.System.canWrite(playerActivity)) {
                        playerActivity.showWriteSettingsDialog();
                    } else {
                        playerActivity.setAsRingtone(RingtoneManager.TYPE_NOTIFICATION, playerActivity.musicItem.path, true, false);
                    }
                    this.dialog.dismiss();
                    return;
                }
                // With no valid choice there is only a toast, and the dialog stays open so the
                // user can pick one.
                Toast.makeText(playerActivity, playerActivity.getString(R.string.select_anyone_of_this), Toast.LENGTH_SHORT).show();
                return;
            default:
                PlayerActivity playerActivity2 = this.activity;
                Dialog dialog = this.dialog;
                playerActivity2.getClass();
                // This action with a package: URI opens the per-app toggle for changing system
                // settings. Request code 36 lets the activity recognise the return in
                // onActivityResult.
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + playerActivity2.getPackageName()));
                playerActivity2.startActivityForResult(intent, 36);
                dialog.dismiss();
                return;
        }
    }
}
