/*
 * Opens the voice recording settings dialogs when a row is tapped; each row carries an action
 * code. For most codes it inflates a dialog layout, reads the current setting through c_2, and
 * checks the matching radio button. It then wires the Save button to a
 * RecordingOptionSaveListener, which maps the selection back to a value and label, writes them,
 * and updates the row text. The file-name prefix dialog instead prefills an EditText and hands
 * Save and Cancel to other listeners; codes above 5 act as back.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.VoiceRecordingSettingActivity;

import app.ui.click.ButtonClickListener;
import app.listeners.DialogClickListener;
import utils.ViewUtils;

public final class VoiceRecordingSettingClickListener implements View.OnClickListener {
    public final VoiceRecordingSettingActivity activity;
    public final int action;

    public VoiceRecordingSettingClickListener(VoiceRecordingSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VoiceRecordingSettingActivity activity = this.activity;
        // The action code here and the one passed to RecordingOptionSaveListener differ: quality 0
        // saves with 1, sampling rate 1 with 4, format 2 with 0, audio source 3 with 2, and
        // bitrate 5 with 3.
        switch (action) {
            case 0:
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog, R.layout.dialog_recording_quality, -1, -2));

                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroupQuality);
                TextView textView = (TextView) dialog.findViewById(R.id.tvSave);
                // Quality is preselected from its numeric code, with "1" assumed when the key is
                // unset, so a fresh install shows High Quality checked.
                String string = com.bumptech.glide.c_2.getString(activity, "RecordingQuality", "1");
                if ("1".equals(string)) {
                    radioGroup.check(R.id.r1);
                } else if ("2".equals(string)) {
                    radioGroup.check(R.id.r2);
                } else if ("3".equals(string)) {
                    radioGroup.check(R.id.r3);
                } else {
                    // An unknown code checks r1 (High Quality), while the save side maps an empty
                    // selection to Medium; both paths need to be kept in mind when adding a level.
                    radioGroup.check(R.id.r1);
                }

                // Action 1 makes the save listener run its quality mapping, writing both the code
                // and the label.
                textView.setOnClickListener(new RecordingOptionSaveListener(activity, radioGroup, dialog, 1));
                dialog.show();
                break;
            case 1:
                activity.getClass();
                Dialog dialog2 = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog2, R.layout.dialog_recording_sampling_rate, -1, -2));

                RadioGroup radioGroup2 = (RadioGroup) dialog2.findViewById(R.id.radioGroupSamplingRate);
                TextView textView2 = (TextView) dialog2.findViewById(R.id.tvSave);
                // The sampling-rate dialog is preselected from the label string, so labels written
                // by the save listener must match these literals exactly; "44 kHz" is assumed when
                // unset.
                String string2 = com.bumptech.glide.c_2.getString(activity, "RecordingSamplingRate", "44 kHz");
                if ("96 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r1);
                } else if ("44 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r2);
                } else if ("22 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r3);
                } else if ("11 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r4);
                } else if ("48 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r5);
                } else if ("32 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r6);
                }else if ("16 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r7);
                }else if ("8 kHz".equals(string2)) {
                    radioGroup2.check(R.id.r8);
                } else {
                    radioGroup2.check(R.id.r1);
                }

                // Action 4 reaches the save listener's default branch, which handles sampling
                // rate.
                textView2.setOnClickListener(new RecordingOptionSaveListener(activity, radioGroup2, dialog2, 4));
                dialog2.show();
                break;
            case 2:
                activity.getClass();
                Dialog dialog3 = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog3, R.layout.dialog_recording_formate, -1, -2));

                RadioGroup radioGroup3 = (RadioGroup) dialog3.findViewById(R.id.radioGroupFormat);
                TextView textView3 = (TextView) dialog3.findViewById(R.id.tvSave);
                // "wav" is assumed when unset; any value that is not one of the four named ones
                // checks rMp3.
                String string3 = com.bumptech.glide.c_2.getString(activity, "RecordingFormat", "wav");
                if ("m4a".equals(string3)) {
                    radioGroup3.check(R.id.rM4a);
                } else if ("aac".equals(string3)) {
                    radioGroup3.check(R.id.rAac);
                } else if ("amr".equals(string3)) {
                    radioGroup3.check(R.id.rAmr);
                } else if ("wav".equals(string3)) {
                    radioGroup3.check(R.id.rWav);
                }else {
                    radioGroup3.check(R.id.rMp3);
                }
                textView3.setOnClickListener(new RecordingOptionSaveListener(activity, radioGroup3, dialog3, 0));
                dialog3.show();
                break;
            case 3:
                activity.getClass();
                Dialog dialog4 = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog4, R.layout.dialog_recording_audio_source, -1, -2));
                RadioGroup radioGroup4 = (RadioGroup) dialog4.findViewById(R.id.radioGroupAudioSource);
                TextView textView4 = (TextView) dialog4.findViewById(R.id.tvSave);
                // The audio source is read as an int, with 0 as its default, and turned into a
                // string so it can be compared with the same digit literals the save listener
                // writes; for example, a stored 5 checks r3.
                String strValueOf = String.valueOf(com.bumptech.glide.c_2.getInt(activity, 0, "RecordingAudioSourceKey"));
                if ("0".equals(strValueOf)) {
                    radioGroup4.check(R.id.r1);
                } else if ("1".equals(strValueOf)) {
                    radioGroup4.check(R.id.r2);
                } else if ("5".equals(strValueOf)) {
                    radioGroup4.check(R.id.r3);
                } else {
                    radioGroup4.check(R.id.r1);
                }
                // Action 2 saves the audio source as an int plus its label, which keeps this
                // preselect and the save mapping in agreement.
                textView4.setOnClickListener(new RecordingOptionSaveListener(activity, radioGroup4, dialog4, 2));
                dialog4.show();
                break;
            case 4:
                activity.getClass();
                Dialog dialog5 = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog5, R.layout.dialog_prefix, -1, -2));
                TextView textView5 = (TextView) dialog5.findViewById(R.id.tvSave);
                TextView textView6 = (TextView) dialog5.findViewById(R.id.tvCancel);

                EditText editText = (EditText) dialog5.findViewById(R.id.editPrefix);
                // The field is prefilled with the current prefix, or "MyRec" when none is stored,
                // so saving without edits keeps the prefix unchanged.
                editText.setText(com.bumptech.glide.c_2.getString(activity, "FileNamePrefix", "MyRec"));
                // Save passes the EditText itself to DialogClickListener with action 9, so the
                // text is read when Save is tapped rather than now.
                textView5.setOnClickListener(new DialogClickListener(activity, editText, dialog5, 9));
                textView6.setOnClickListener(new ButtonClickListener(dialog5, 18));
                dialog5.show();
                break;
            case 5:
                activity.getClass();
                Dialog dialog6 = new Dialog(activity);
                tr1.setWindowBackground(0, ViewUtils.prepareDialog(dialog6, R.layout.dialog_recording_encode_bitrate, -1, -2));
                RadioGroup radioGroup5 = (RadioGroup) dialog6.findViewById(R.id.radioGroupEncode);
                TextView textView7 = (TextView) dialog6.findViewById(R.id.tvSave);
                // The bitrate is preselected from its label, with "192 kbps" as the default, and
                // the label literals must match those the save listener writes for action 3.
                String string4 = com.bumptech.glide.c_2.getString(activity, "RecordingEncodeKey", "192 kbps");
                if ("320 kbps".equals(string4)) {
                    radioGroup5.check(R.id.r1);
                } else if ("192 kbps".equals(string4)) {
                    radioGroup5.check(R.id.r2);
                } else if ("96 kbps".equals(string4)) {
                    radioGroup5.check(R.id.r3);
                } else if ("32 kbps".equals(string4)) {
                    radioGroup5.check(R.id.r4);
                } else if ("256 kbps".equals(string4)) {
                    radioGroup5.check(R.id.r5);
                } else if ("128 kbps".equals(string4)) {
                    radioGroup5.check(R.id.r6);
                }else if ("64 kbps".equals(string4)) {
                    radioGroup5.check(R.id.r7);
                } else {
                    radioGroup5.check(R.id.r1);
                }
                textView7.setOnClickListener(new RecordingOptionSaveListener(activity, radioGroup5, dialog6, 3));
                dialog6.show();
                break;
            // Any code above 5 triggers the activity's back-press dispatcher, which is how the
            // back button row is handled.
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
