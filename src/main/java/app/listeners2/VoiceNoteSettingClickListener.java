/*
 * Handles the clickable rows on the voice note settings screen; each row carries an action code.
 * Code 0 opens a language list dialog, code 1 opens a format dialog with the current choice
 * preselected, and any other code acts as a back press. Saving and cancelling inside the dialogs
 * is left to the listeners attached here, so this class only builds, fills and shows them.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.VoiceNoteSettingActivity;

import app.ui.adapters.LanguageAdapter;
import app.ui.click.ButtonClickListener;
import app.ui.click.DialogActionListener;
import core.LanguageItemClickListener;
import app.listeners.DialogClickListener;
import constants.Permissions;
import utils.ViewUtils;

public final class VoiceNoteSettingClickListener implements View.OnClickListener {
    public final VoiceNoteSettingActivity activity;
    public final int action;

    public VoiceNoteSettingClickListener(VoiceNoteSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VoiceNoteSettingActivity activity = this.activity;
        switch (action) {
            // getClass() throws NullPointerException if the activity is null, so a missing
            // activity fails here before any dialog is built.
            case 0:
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog, R.layout.dialog_language, -1, -2));

                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvLanguage);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                // The list is filled from Permissions.getLanguages(), and taps on items go to a
                // LanguageItemClickListener built with action 25.
                recyclerView.setAdapter(new LanguageAdapter(activity, Permissions.getLanguages(), new LanguageItemClickListener(activity, 25)));

                // OK goes to a DialogActionListener with action 4, and Cancel to a
                // ButtonClickListener with action 17; both receive this dialog.
                dialog.findViewById(R.id.tvOk).setOnClickListener(new DialogActionListener(4, activity, dialog));
                dialog.findViewById(R.id.tvCancel).setOnClickListener(new ButtonClickListener(dialog, 17));
                dialog.show();
                break;
            case 1:
                activity.getClass();
                Dialog dialog3 = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog3, R.layout.dialog_recording_formate, -1, -2));

                RadioGroup radioGroup = (RadioGroup) dialog3.findViewById(R.id.radioGroupFormat);
                TextView textView = (TextView) dialog3.findViewById(R.id.tvSave);
                // Reads RecordingVoiceNoteFormat, not the RecordingFormat key used by the
                // recording screen, so the voice note format is kept apart; "wav" is assumed when
                // the key is unset.
                String string = com.bumptech.glide.c_2.getString(activity, "RecordingVoiceNoteFormat", "wav");
                if ("m4a".equals(string)) {
                    radioGroup.check(R.id.rM4a);
                } else if ("aac".equals(string)) {
                    radioGroup.check(R.id.rAac);
                } else if ("amr".equals(string)) {
                    radioGroup.check(R.id.rAmr);
                } else if ("wav".equals(string)) {
                    radioGroup.check(R.id.rWav);
                }else {
                    // Any stored value other than the four named ones, for example "mp3", checks
                    // rMp3.
                    radioGroup.check(R.id.rMp3);
                }
                // Save here goes to DialogClickListener with action 8, not
                // RecordingOptionSaveListener, so the recording-screen save logic does not apply
                // to this dialog.
                textView.setOnClickListener(new DialogClickListener(activity, radioGroup, dialog3, 8));
                dialog3.show();
                break;
            default:
                // Any action code other than 0 or 1 runs the back-press dispatcher, which is how
                // the screen's back button is wired.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
