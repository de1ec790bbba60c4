/*
 * Builds the save handler for the recording-settings dialogs: when the dialog's save button is
 * tapped, it reads the checked radio button in the group and maps it to a stored value and a
 * display label. It writes them through c_2 and copies the label into the matching text view on
 * the activity's binding. Last, it dismisses the dialog. VoiceRecordingSettingClickListener opens
 * each dialog, preselects a button from the saved value, and creates this listener with the action
 * code that picks which mapping runs.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.VoiceRecordingSettingActivity;

public final class RecordingOptionSaveListener implements View.OnClickListener {
    /**
     * The dialog is dismissed only after the values are written and the label is shown, so the
     * saved choice is visible on the screen as soon as the dialog closes.
     */
    public final Dialog dialog;
    /**
     * The group is read at tap time, not at construction, so whatever the user checked last is
     * what gets saved.
     */
    public final RadioGroup group;
    public final VoiceRecordingSettingActivity activity;
    /**
     * 0 is format, 1 quality, 2 audio source, 3 encode bitrate; 4 or any other value falls to the
     * sampling-rate branch.
     */
    public final int action;

    public RecordingOptionSaveListener(VoiceRecordingSettingActivity activity, RadioGroup group,Dialog dialog,int action) {
        this.action = action;
        this.activity = activity;
        this.group = group;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String tag;
        String tag2;
        String tag3;
        VoiceRecordingSettingActivity activity = this.activity;
        RadioGroup radioGroup = this.group;
        Dialog dialog = this.dialog;
        // Only the quality branch relies on this starting value: choosing r1 leaves str as "1" for
        // High Quality, while every other branch assigns str itself.
        String str = "1";
        // action tells which setting dialog this save button belongs to
        switch (action) {
            case 0:
                activity.getClass();
                // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no ID
                // and falls through to "wav".
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rM4a) {
                    tag2 = "m4a";
                }  else if (checkedRadioButtonId == R.id.rAac) {
                    tag2 = "aac";
                }  else if (checkedRadioButtonId == R.id.rAmr) {
                    tag2 = "amr";
                } else if (checkedRadioButtonId == R.id.rMp3) {
                    tag2 = "mp3";
                } else {
                    tag2 = "wav";
                }
                // For format, one string serves as both the stored value and the label shown in
                // tvFormat.
                com.bumptech.glide.c_2.putString(activity, "RecordingFormat", tag2);
                activity.binding.tvFormat.setText(tag2);
                dialog.dismiss();
                break;
            case 1:
                activity.getClass();
                int checkedRadioButtonId2 = radioGroup.getCheckedRadioButtonId();
                // Worked case: r2 gives str "2" and "Medium Quality"; an unchecked group takes the
                // last branch and saves that same Medium pair.
                if (checkedRadioButtonId2 == R.id.r1) {
                    tag = "High Quality";
                } else if (checkedRadioButtonId2 == R.id.r2) {
                    tag = "Medium Quality";
                    str = "2";
                } else if (checkedRadioButtonId2 == R.id.r3) {
                    tag = "Low Quality";
                    str = "3";
                } else {
                    tag = "Medium Quality";
                    str = "2";
                }
                // Quality is kept under two keys, a numeric code and its label; the dialog is
                // preselected later from the code.
                com.bumptech.glide.c_2.putString(activity, "RecordingQuality", str);
                com.bumptech.glide.c_2.putString(activity, "RecordingQualityText", tag);
                activity.binding.tvQuality.setText(tag);
                dialog.dismiss();
                break;
            case 2:
                activity.getClass();
                int checkedRadioButtonId3 = radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId3 == R.id.r1) {
                    tag3 = "Default";
                    str = "0";
                } else if (checkedRadioButtonId3 == R.id.r2) {
                    tag3 = "Main";
                    str = "1";
                } else if (checkedRadioButtonId3 == R.id.r3) {
                    tag3 = "Camera";
                    str = "5";
                } else {
                    tag3 = "Default";
                    str = "0";
                }
                // parseInt cannot throw here, because every branch sets str to a digit literal;
                // for example, r3 saves the int 5 and the label "Camera". The label goes under a
                // separate key.
                com.bumptech.glide.c_2.putInt(activity, Integer.parseInt(str), "RecordingAudioSourceKey");
                com.bumptech.glide.c_2.putString(activity, "RecordingAudioSource", tag3);
                activity.binding.tvAudioSource.setText(tag3);
                dialog.dismiss();
                break;
            case 3:
                activity.getClass();
                int checkedRadioButtonId4 = radioGroup.getCheckedRadioButtonId();
                // Values are in bits per second, and each label is the value divided by 1000; for
                // example, r3 gives 96000 and "96 kbps". The button IDs are not in rate order,
                // since r5 is 256000 and r7 is 64000.
                if (checkedRadioButtonId4 == R.id.r1) {
                    tag3 = "320 kbps";
                    str = "320000";
                } else if (checkedRadioButtonId4 == R.id.r2) {
                    str = "192000";
                    tag3 = "192 kbps";
                } else if (checkedRadioButtonId4 == R.id.r3) {
                    str = "96000";
                    tag3 = "96 kbps";
                } else if (checkedRadioButtonId4 == R.id.r4) {
                    str = "32000";
                    tag3 = "32 kbps";
                } else if (checkedRadioButtonId4 == R.id.r5) {
                    str = "256000";
                    tag3 = "256 kbps";
                }  else if (checkedRadioButtonId4 == R.id.r6) {
                    str = "128000";
                    tag3 = "128 kbps";
                }else if (checkedRadioButtonId4 == R.id.r7) {
                    str = "64000";
                    tag3 = "64 kbps";
                } else {
                    str = "192000";
                    tag3 = "192 kbps";
                }
                // The int goes under RecordingEncode and the label under RecordingEncodeKey; the
                // bitrate dialog preselects from the label key, so the label strings must match
                // the ones it compares against.
                com.bumptech.glide.c_2.putInt(activity, Integer.parseInt(str), "RecordingEncode");
                com.bumptech.glide.c_2.putString(activity, "RecordingEncodeKey", tag3);
                activity.binding.tvEncodeBitrate.setText(tag3);
                dialog.dismiss();
                break;
            // Sampling rate: r1 through r8 map to values in Hz, and an unchecked group saves 44000
            // and "44 kHz".
            default:
                activity.getClass();
                int checkedRadioButtonId5 = radioGroup.getCheckedRadioButtonId();
                // Worked case: r8 gives str "8000" and the label "8 kHz"; each label is the value
                // divided by 1000.
                if (checkedRadioButtonId5 == R.id.r1) {
                    tag3 = "96 kHz";
                    str = "96000";
                } else if (checkedRadioButtonId5 == R.id.r2) {
                    str = "44000";
                    tag3 = "44 kHz";
                } else if (checkedRadioButtonId5 == R.id.r3) {
                    str = "22000";
                    tag3 = "22 kHz";
                } else if (checkedRadioButtonId5 == R.id.r4) {
                    str = "11000";
                    tag3 = "11 kHz";
                }  else if (checkedRadioButtonId5 == R.id.r5) {
                    str = "48000";
                    tag3 = "48 kHz";
                } else if (checkedRadioButtonId5 == R.id.r6) {
                    str = "32000";
                    tag3 = "32 kHz";
                }else if (checkedRadioButtonId5 == R.id.r7) {
                    str = "16000";
                    tag3 = "16 kHz";
                }else if (checkedRadioButtonId5 == R.id.r8) {
                    str = "8000";
                    tag3 = "8 kHz";
                } else {
                    str = "44000";
                    tag3 = "44 kHz";
                }
                // In this branch the label goes under RecordingSamplingRate and the int under
                // RecordingSamplingRateText, the reverse of the other branches' naming. The
                // sampling-rate dialog reads the label from RecordingSamplingRate, so keep these
                // keys in step with it.
                com.bumptech.glide.c_2.putString(activity, "RecordingSamplingRate", tag3);
                com.bumptech.glide.c_2.putInt(activity, Integer.parseInt(str), "RecordingSamplingRateText");
                activity.binding.tvSamplingRate.setText(tag3);
                dialog.dismiss();
                break;
        }
    }
}
