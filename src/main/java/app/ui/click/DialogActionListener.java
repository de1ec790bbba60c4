/*
 * One click handler shared by several dialogs and popups. The kind chosen at construction decides
 * how target and argument are cast and what the click does. Most branches do their work and then
 * dismiss the Dialog held in argument. Kind 1 closes a PopupWindow and signs out, and kind 5 hands
 * the whole click to AfterCallFragment. The actions are: opening a vendor permission editor,
 * showing backup buttons, starting a Drive backup deletion, saving a picked language, asking for
 * write-settings access and sending a discard action to NotificationService.
 */
package app.ui.click;

import settings.SettingsCallback;
import app.listeners2.SignOutCompleteListener;
import app.recording.RecordingsFragment;
import security.PasswordStore;
import app.ui.adapters.LanguageAdapter;
import core.LanguageItemClickListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.OverlayPermissionActivity;
import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;
import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceNoteSettingActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;
import com.garmelio.audiomemosnotes.callerInfo.CallerSettingActivity;
import com.garmelio.audiomemosnotes.services.NotificationService;
import com.garmelio.audiomemosnotes.task.DeleteBackupTask;
import com.garmelio.audiomemosnotes.task.DriveServiceHelper;

public final class DialogActionListener implements View.OnClickListener {
    // selects which screen the target and argument belong to
    public final int kind;
    /**
     * The object the action works on, which is an activity, a fragment, an EditText or a plain
     * Context depending on kind.
     */
    public final Object target;
    /**
     * Usually the Dialog to dismiss after the action; for kind 1 it is a PopupWindow.
     */
    public final Object argument;

    /**
     * Nothing is checked here; a kind paired with the wrong object types fails only on click, with
     * ClassCastException from the casts in onClick.
     */
    public DialogActionListener(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                OverlayPermissionActivity overlayPermissionActivity = (OverlayPermissionActivity) target;
                Dialog dialog = (Dialog) argument;
                // The explicit component exists only on devices that ship that security center;
                // elsewhere startActivity throws ActivityNotFoundException, the exception is
                // printed, and the dialog still closes.
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", overlayPermissionActivity.getPackageName());
                try {
                    overlayPermissionActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) target;
                PopupWindow popupWindow = (PopupWindow) argument;
                // The popup closes before the sign-out call, which is asynchronous; its completion
                // is handled by SignOutCompleteListener on the same activity.
                popupWindow.dismiss();
                backupRestoreActivity.signInClient.signOut().addOnCompleteListener(new SignOutCompleteListener(backupRestoreActivity));
                return;
            }
            case 2: {
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) target;
                Dialog dialog = (Dialog) argument;
                // Shows the backup and restore buttons again, hidden while the task
                // ran; nothing in this branch hides them again.
                backupRestoreActivity.binding.first.setVisibility(View.VISIBLE);
                backupRestoreActivity.binding.second.setVisibility(View.VISIBLE);
                dialog.dismiss();
                return;
            }
            case 3: {
                SettingActivity settingActivity = (SettingActivity) target;
                Dialog dialog = (Dialog) argument;
                // The Drive helper and the account are read from the activity at click time, not
                // when the listener was created.
                DriveServiceHelper driveHelper = settingActivity.taskHelper;
                GoogleSignInAccount account = settingActivity.account;
                // The deletion runs in DeleteBackupTask with result kind 24; the dialog closes right
                // after starting, not when the deletion finishes.
                SettingsCallback callback = new SettingsCallback(settingActivity, 24);
                new DeleteBackupTask(driveHelper, account, callback).execute(new Void[0]);
                dialog.dismiss();
                return;
            }
            case 4: {
                VoiceNoteSettingActivity voiceNoteSettingActivity = (VoiceNoteSettingActivity) target;
                // The adapter listener's storePicked runs first, and only after it is the settings
                // label refreshed from the language_name value, with Default as the fallback when
                // nothing is stored.
                Dialog dialog = (Dialog) argument;
                ((LanguageItemClickListener) ((LanguageAdapter) ((RecyclerView) dialog.findViewById(R.id.rvLanguage)).getAdapter()).listener).storePicked();
                ((TextView) voiceNoteSettingActivity.binding.j).setText(com.bumptech.glide.c_2.getString(voiceNoteSettingActivity, "language_name", "Default"));
                dialog.dismiss();
                return;
            }
            case 5:
                // Kind 5 passes the EditText, the dialog and the clicked view on as they are;
                // whether the dialog closes is up to that method.
                AfterCallFragment.onNoteDialogClick((EditText) target, (Dialog) argument, view);
                return;
            case 6: {
                CallerSettingActivity callerSettingActivity = (CallerSettingActivity) target;
                Dialog dialog = (Dialog) argument;
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", callerSettingActivity.getPackageName());
                try {
                    callerSettingActivity.startActivity(intent);
                    // The flag is set only after startActivity returned without throwing, so the
                    // activity waits for an overlay result only when the editor really opened. On
                    // failure the caller-info switch is turned back off instead.
                    callerSettingActivity.awaitingOverlayResult = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    callerSettingActivity.callerInfoSwitch.setChecked(false);
                }
                dialog.dismiss();
                return;
            }
            case 7: {
                RecordingsFragment recordingsFragment = (RecordingsFragment) target;
                Dialog dialog = (Dialog) argument;
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The package URI points the write-settings screen at this app, for example
                // "package:" plus this app's package name; the result comes back to the fragment
                // with request code 36.
                intent.setData(Uri.parse("package:" + recordingsFragment.requireActivity().getPackageName()));
                recordingsFragment.startActivityForResult(intent, 36);
                dialog.dismiss();
                return;
            }
            default: {
                Context context = (Context) target;
                Dialog dialog = (Dialog) argument;
                // Any kind outside 0 to 7, including negative values, lands here. The Context
                // starts NotificationService with the DISCARD_RECORDING action through
                // PasswordStore.startServiceCompat, and then the dialog closes.
                Intent intent = new Intent(context, NotificationService.class);
                intent.setAction("DISCARD_RECORDING");
                PasswordStore.startServiceCompat(context, intent);
                dialog.dismiss();
                return;
            }
        }
    }
}
