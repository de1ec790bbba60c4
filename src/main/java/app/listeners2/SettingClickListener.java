/*
 * Routes taps on the settings screen by an action code fixed at construction: links to other
 * screens, external web pages, store rating, sharing, a delete-backup confirmation and language
 * choice. Most in-app branches log a "Setting" analytics event with a "Button" label first. Cases
 * 0 and 4 replace the settings screen: they start the target with no transition and finish this
 * activity. The other screens open on top of it. Branches that hand off to other apps catch
 * ActivityNotFoundException and show a toast instead of crashing; the share branch catches every
 * exception and shows nothing.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;
import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceNoteSettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceRecordingSettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.applock.LockSettingActivity;
import com.garmelio.audiomemosnotes.callerInfo.CallerSettingActivity;

import app.ui.click.ButtonClickListener;
import app.ui.click.DialogActionListener;
import constants.Permissions;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 11 each have a case; any other value opens the website in the default branch.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Notes");
                activity.analytics.logEvent("Setting", bundle);
                Intent intent = new Intent(activity, NotesActivity.class);
                activity.startActivity(intent);
                // Passing 0 for both animations makes the switch between screens instant.
                activity.overridePendingTransition(0, 0);
                // Finishing removes settings from the back stack, so pressing back from the notes
                // screen does not return here.
                activity.finish();
                break;
            }
            case 1: {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/apps/home")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.couldn_t_find_browser_on_this_device, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                // The market scheme needs an installed store app to handle it; if none is found,
                // the user sees a toast and there is no web fallback.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 3: {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_title));
                    // The share text builds a store link from this app's package name, so it
                    // follows the installed package id.
                    String shareBody = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // The chooser always lets the user pick the target app; any failure here is
                    // swallowed without feedback.
                    activity.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception ignored) {
                }
                break;
            }
            case 4: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Recording");
                activity.analytics.logEvent("Setting", bundle);
                // The "isUnlock" flag is written as true before the recording screen opens.
                com.bumptech.glide.c_2.putBoolean(activity, "isUnlock", true);
                Intent intent = new Intent(activity, RecordingActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                activity.finish();
                break;
            }
            case 5: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Recording Setting");
                activity.analytics.logEvent("Setting", bundle);
                Intent intent = new Intent(activity, VoiceRecordingSettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Notes Setting");
                activity.analytics.logEvent("Setting", bundle);
                Intent intent = new Intent(activity, VoiceNoteSettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Backup and Restore");
                activity.analytics.logEvent("Setting", bundle);
                Intent intent = new Intent(activity, BackupRestoreActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 8: {
                // Unlike its neighbours, this branch logs no analytics event.
                Intent intent = new Intent(activity, CallerSettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 9: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "App Lock Setting");
                activity.analytics.logEvent("Setting", bundle);
                Intent intent = new Intent(activity, LockSettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 10: {
                Bundle bundle1 = new Bundle();
                bundle1.putString("Button", "Delete Backup");
                activity.analytics.logEvent("Setting", bundle1);
                // The confirmation dialog appears only when a network is available; offline, a
                // toast is shown instead.
                if (Permissions.isNetworkAvailable(activity)) {
                    Dialog dialog = new Dialog(activity);
                    tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_delete_backup, false, -1, -2));

                    TextView yes = (TextView) dialog.findViewById(R.id.tvYes);
                    TextView no = (TextView) dialog.findViewById(R.id.tvNo);
                    // Yes hands the dialog to DialogActionListener action 3, and No hands it to
                    // ButtonClickListener 15.
                    yes.setOnClickListener(new DialogActionListener(3, activity, dialog));
                    no.setOnClickListener(new ButtonClickListener(dialog, 15));
                    dialog.show();
                } else {
                    Toast.makeText(activity, R.string.no_internet_connections, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 11: {
                // Sets the shared static Permissions.startScreen to "SETTINGS" before opening the
                // language screen; the value stays until other code overwrites it.
                Permissions.startScreen = "SETTINGS";
                Intent intent = new Intent(activity, LanguageActivity.class);
                activity.startActivity(intent);
                break;
            }
            default: {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/site/home")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.couldn_t_find_browser_on_this_device, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
