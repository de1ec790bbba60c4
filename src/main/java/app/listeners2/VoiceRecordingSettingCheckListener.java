/*
 * Sends each switch on the voice recording settings screen through c_2.putBoolean, writing the
 * switch's new checked state under ShowPopup for action 0 or ScreenON_KEY for any other code.
 */
package app.listeners2;

import android.widget.CompoundButton;

import com.garmelio.audiomemosnotes.activities.settings.VoiceRecordingSettingActivity;

public final class VoiceRecordingSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VoiceRecordingSettingActivity activity;
    public final int action;

    public VoiceRecordingSettingCheckListener(VoiceRecordingSettingActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        VoiceRecordingSettingActivity activity = this.activity;
        // Only 0 is singled out, so every other action code, not only 1, writes ScreenON_KEY.
        switch (action) {
            case 0:
                activity.getClass();
                com.bumptech.glide.c_2.putBoolean(activity, "ShowPopup", z);
                break;
            default:
                activity.getClass();
                com.bumptech.glide.c_2.putBoolean(activity, "ScreenON_KEY", z);
                break;

        }
    }
}
