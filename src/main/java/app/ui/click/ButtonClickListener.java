/*
 * One click listener class serves many dialog buttons, with the behaviour picked by an integer
 * action code fixed at construction. Most codes, and any unlisted code, just dismiss the dialog.
 * Code 2 stops an active recording through static state shared with AddEditNoteActivity. Codes 19
 * to 25 pass the dialog and the clicked view to static handlers in AfterCallFragment, which decide
 * what happens to the dialog.
 */
package app.ui.click;

import common.ActivityViews;

import android.app.Dialog;
import android.view.View;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. PermissionClickListener passes 0 and 1 for the OK buttons of
     * its info dialogs.
     */
    public final int action;
    /**
     * The dialog that the listener closes or hands on. It must be non-null for every code that
     * dismisses it.
     */
    public final Dialog dialog;

    public ButtonClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Invoke: R.id.mTvOk in PermissionActivity

                dialog.dismiss();
                break;
            case 1:
                // Invoke: R.id.mTvOk in PermissionActivity

                dialog.dismiss();
                break;
            case 2:
                // This branch acts only while the shared static flag is set. Otherwise the click
                // does nothing and the dialog stays open.
                if (AddEditNoteActivity.isRecordingActive) {
                    AddEditNoteActivity.isRecordingActive = false; // Reset flag
                    Thread recordingThread = AddEditNoteActivity.recordingThread;
                    // When no thread is stored, the flag is still cleared, but the dialog stays
                    // open and the recorder is not stopped.
                    if (recordingThread != null) {
                        // The thread is interrupted before the progress dialog is stopped. Dismissal
                        // and hiding the progress view happen in between.
                        recordingThread.interrupt();
                        dialog.dismiss();
                        ActivityViews.progressView.setVisibility(View.GONE);
                        // The recorder is read from static state and must be non-null once a
                        // thread exists.
                        AddEditNoteActivity.recorder.stop();
                    }
                }
                break;
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                dialog.dismiss();
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9: {
                dialog.dismiss();
                break;
            }
            case 10: {
                dialog.dismiss();
                break;
            }
            case 11:
                dialog.dismiss();
                break;
            case 12: {
                dialog.dismiss();
                break;
            }
            case 13: {
                dialog.dismiss();
                break;
            }
            case 14:
                dialog.dismiss();
                break;
            case 15: {
                dialog.dismiss();
                break;
            }
            case 16: {
                dialog.dismiss();
                break;
            }
            case 17: {
                dialog.dismiss();
                break;
            }
            case 18: {
                dialog.dismiss();
                break;
            }
            case 19:
                // These handlers receive both the dialog and the view, and closing the dialog is
                // left to them.
                AfterCallFragment.onCancelSaveClick(dialog, view);
                break;
            case 20:
                AfterCallFragment.onCloseSaveDialogClick(dialog, view);
                break;
            case 21:
                AfterCallFragment.onDiscardSaveClick(dialog, view);
                break;
            case 22:
                AfterCallFragment.onClosePauseDialogClick(dialog, view);
                break;
            case 23:
                AfterCallFragment.onDiscardPauseClick(dialog, view);
                break;
            case 24:
                AfterCallFragment.onResumeContinueClick(dialog, view);
                break;
            case 25:
                AfterCallFragment.onCancelClick(dialog, view);
                break;
            case 26:
                dialog.dismiss();
                break;
            case 27: {
                dialog.dismiss();
                break;
            }
            case 28: {
                dialog.dismiss();
                break;
            }
            // Codes outside 0 to 28, negatives included, land here and dismiss just like the plain
            // cases.
            default:
                dialog.dismiss();
                break;
        }
    }
}
