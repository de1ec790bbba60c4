/*
 * Sends each toggle on the voice note settings screen through c_2.putBoolean, writing the switch's
 * new checked state under a key chosen by the action code given at construction.
 */
package app.listeners2;

import android.widget.CompoundButton;

import com.garmelio.audiomemosnotes.activities.settings.VoiceNoteSettingActivity;

public final class VoiceNoteSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VoiceNoteSettingActivity activity;
    public final int action;

    public VoiceNoteSettingCheckListener(VoiceNoteSettingActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        VoiceNoteSettingActivity activity = this.activity;
        // 0 is Launch_Language, 1 Show_Language_Panel, 2 ScreenON_Note_KEY, 3 Mute, and any other
        // code writes Mute_Media. The value is always the new checked state z, not a toggle of the
        // old one.
        switch (action) {
            case 0:
                activity.getClass();
                com.bumptech.glide.c_2.putBoolean(activity, "Launch_Language", z);
                break;
            case 1:
                activity.getClass();
                com.bumptech.glide.c_2.putBoolean(activity, "Show_Language_Panel", z);
                break;
            case 2:
                activity.getClass();
                com.bumptech.glide.c_2.putBoolean(activity, "ScreenON_Note_KEY", z);
                break;
            case 3:
                activity.getClass();
                com.bumptech.glide.c_2.putBoolean(activity, "Mute", z);
                break;
            default:
                activity.getClass();
                com.bumptech.glide.c_2.putBoolean(activity, "Mute_Media", z);
                break;
        }
    }
}
