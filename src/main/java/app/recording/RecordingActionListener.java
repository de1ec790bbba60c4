/*
 * Handles clicks on the recording screen's buttons, choosing the behaviour by the action code
 * given at construction. Action 0 records, pauses or resumes; 1 asks to discard; 2 saves; any
 * other value closes the save dialog and resumes. Cases 0 and 2 and the default branch build an
 * Intent carrying a NotificationService action string and hand it to PasswordStore.startService.
 * The service's static isRecording and isPaused flags decide what a record tap sends. Cases 0 to 2
 * first log a Home analytics event whose Button value names the tapped button.
 */
package app.recording;

import android.content.pm.PackageManager;
import app.ui.click.DialogActionListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.services.NotificationService;

import security.PasswordStore;

import constants.Permissions;

import permissions.PermissionRequester;

public final class RecordingActionListener implements View.OnClickListener {
    public final int action;
    public final RecordingFragment fragment;

    public RecordingActionListener(RecordingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecordingFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Record");
                fragment.analytics.logEvent("Home", bundle);
                c_2.putBoolean(fragment.requireActivity(), "isFirst", true);
                ((RelativeLayout) RecordingFragment.binding.cardContainer).clearAnimation();
                ((RelativeLayout) RecordingFragment.binding.cardContainer).setVisibility(View.GONE);
                // While a recording is in progress, the record button acts as a pause/resume
                // toggle. For example, isRecording true and isPaused false sends PAUSE_RECORDING.
                // The return skips the permission checks, which only run before a new recording
                // starts.
                if (NotificationService.isRecording) {
                    if (NotificationService.isPaused) {
                        Intent resumeIntent = new Intent(fragment.requireContext(), NotificationService.class);
                        resumeIntent.setAction("RESUME_RECORDING");
                        PasswordStore.startService(fragment.requireContext(), resumeIntent);
                    } else {
                        Intent pauseIntent = new Intent(fragment.requireContext(), NotificationService.class);
                        pauseIntent.setAction("PAUSE_RECORDING");
                        PasswordStore.startService(fragment.requireContext(), pauseIntent);
                    }
                    return;
                }

                // Only recordPermissions[0] is checked, but the whole array is requested when it
                // is denied.
                String[] recordPermissions = Permissions.RECORD_PERMISSIONS;
                // The microphone is checked first, requested with code 3.
                // Storage or media is checked next by API level, requested with code 6. The
                // service starts only once both are granted.
                if (PasswordStore.checkPermission(fragment.requireActivity(), recordPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    String[] mediaPermissions = Permissions.MEDIA_PERMISSIONS;
                    String[] storagePermissions = Permissions.STORAGE_PERMISSIONS;
                    boolean allowed;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        allowed = true;
                        // Below API 33 the first two storage entries must both be granted. The
                        // array must hold at least two entries, and the first denial ends the
                        // loop.
                        for (int i = 0; i < 2; i++) {
                            if (PasswordStore.checkPermission(fragment.requireActivity(), storagePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                                allowed = false;
                                break;
                            }
                        }
                    } else {
                        // From API 33 only the first media entry decides the result.
                        allowed = PasswordStore.checkPermission(fragment.requireActivity(), mediaPermissions[0]) == PackageManager.PERMISSION_GRANTED;
                    }

                    // With every needed permission granted, a START_RECORDING intent goes to the
                    // service. Otherwise the set matching the device's API level is requested
                    // under code 6, and no recording starts on this tap.
                    if (allowed) {
                        FragmentActivity activity = fragment.getActivity();
                        Intent startIntent = new Intent(activity, NotificationService.class);
                        startIntent.setAction("START_RECORDING");
                        PasswordStore.startService(activity, startIntent);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionRequester.requestPermissions(fragment.requireActivity(), mediaPermissions, 6);
                    } else {
                        PermissionRequester.requestPermissions(fragment.requireActivity(), storagePermissions, 6);
                    }
                } else {
                    PermissionRequester.requestPermissions(fragment.requireActivity(), recordPermissions, 3);
                }
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Discard Recording");
                fragment.analytics.logEvent("Home", bundle);
                Context context = fragment.requireContext();
                Dialog dialog = new Dialog(context);
                // The cancel button only dismisses the dialog. The discard button hands the
                // context and the dialog to DialogActionListener with code 8.
                tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_discard, false, -1, -2));
                dialog.findViewById(R.id.tvCancel).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.findViewById(R.id.tvDiscard).setOnClickListener(new DialogActionListener(8, context, dialog));
                dialog.show();
                return;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Save Recording");
                fragment.analytics.logEvent("Home", bundle);
                Context context = fragment.requireContext();
                // Saving is passed to the service as SAVE_RECORDING, and no permission check is
                // made on this path.
                Log.e("SAVE", "saveRecording");
                Intent saveIntent = new Intent(context, NotificationService.class);
                saveIntent.setAction("SAVE_RECORDING");
                PasswordStore.startService(context, saveIntent);
                return;
            }
            default: {
                // Any action other than 0, 1 or 2, for example 3, closes the fragment's save
                // dialog, passes false for the isSaveOpen key and sends RESUME_RECORDING. No
                // analytics event is logged on this path.
                fragment.saveDialog.dismiss();
                c_2.putBoolean(fragment.requireContext(), "isSaveOpen", false);
                Intent resumeIntent = new Intent(fragment.requireContext(), NotificationService.class);
                resumeIntent.setAction("RESUME_RECORDING");
                PasswordStore.startService(fragment.requireContext(), resumeIntent);
                return;
            }
        }
    }
}
