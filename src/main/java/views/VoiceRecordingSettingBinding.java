/*
 * Holds the settings screen's views as fields assigned once, from views the caller has already
 * found; the constructor does no lookups of its own. Chained assignments give three value labels a
 * second field name. Any code that reads either name therefore gets the same object.
 */
package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Views of activity_voice_recording_setting. The value labels are also read under the names the
 * save listeners give them (tvFormat, tvEncodeBitrate, prefixText); each pair holds one view.
 */
public final class VoiceRecordingSettingBinding {
    public final ImageView ivBack;
    public final LinearLayout llAudioSource;
    public final LinearLayout llEncoderBitrate;
    public final LinearLayout llPrefix;
    public final LinearLayout llQuality;
    public final LinearLayout llRecordingFormat;
    public final LinearLayout llSamplingRate;
    public final Switch mScreenOnSwitch;
    public final Switch mSwitchSavePopup;
    public final TextView tvAudioSource;
    public final TextView tvEncoderBitrate;
    public final TextView tvPrefixValue;
    public final TextView tvQuality;
    public final TextView tvRFdec;
    public final TextView tvSamplingRate;
    public final TextView tvFormat;
    public final TextView tvEncodeBitrate;
    public final TextView prefixText;

    /**
     * Every view arrives ready-made, so a null argument simply becomes a null field.
     */
    public VoiceRecordingSettingBinding(LinearLayout root, ImageView ivBack, LinearLayout llAudioSource, LinearLayout llEncoderBitrate, LinearLayout llPrefix, LinearLayout llQuality, LinearLayout llRecordingFormat, LinearLayout llSamplingRate, Switch mScreenOnSwitch, Switch mSwitchSavePopup, TextView tvAudioSource, TextView tvEncoderBitrate, TextView tvPrefixValue, TextView tvQuality, TextView tvRFdec, TextView tvSamplingRate) {
        this.ivBack = ivBack;
        this.llAudioSource = llAudioSource;
        this.llEncoderBitrate = llEncoderBitrate;
        this.llPrefix = llPrefix;
        this.llQuality = llQuality;
        this.llRecordingFormat = llRecordingFormat;
        this.llSamplingRate = llSamplingRate;
        this.mScreenOnSwitch = mScreenOnSwitch;
        this.mSwitchSavePopup = mSwitchSavePopup;
        this.tvAudioSource = tvAudioSource;
        // The one argument is stored in both tvEncoderBitrate and tvEncodeBitrate.
        this.tvEncoderBitrate = this.tvEncodeBitrate = tvEncoderBitrate;
        // tvPrefixValue and prefixText likewise get the same view.
        this.tvPrefixValue = this.prefixText = tvPrefixValue;
        this.tvQuality = tvQuality;
        // tvRFdec and tvFormat share one view; a change to this constructor must keep all three
        // pairs assigned together.
        this.tvRFdec = this.tvFormat = tvRFdec;
        this.tvSamplingRate = tvSamplingRate;
    }
}
