/*
 * Builds the voice recording settings screen. onCreate inflates the layout and looks up each
 * required child view in turn; once all are found, it wraps them in a binding, shows the layout
 * and logs a page-view event. It then fetches six text values and two flags by key and copies them
 * into the matching text views and switches. Each settings row, both switches and the back arrow
 * get a listener built with this activity and an index, and a back-press callback is registered.
 * If any view lookup returns null, onCreate throws instead of showing a partial screen.
 */
package com.garmelio.audiomemosnotes.activities.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.o0_2;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;

import views.VoiceRecordingSettingBinding;

import views.ViewFinder;

import app.ui.click.BaseActivity;

import app.listeners2.VoiceRecordingSettingClickListener;
import app.listeners2.VoiceRecordingSettingCheckListener;

/**
 * binding and analytics stay null until onCreate assigns them, and every listener is created only
 * after both are set.
 */
public class VoiceRecordingSettingActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Wraps the inflated root plus fifteen child views, and is built only after every one of them
     * was found.
     */
    public VoiceRecordingSettingBinding binding;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the tree is attached only when
        // setContentView receives it below. The later cast to LinearLayout relies on the layout's
        // root being a LinearLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_voice_recording_setting, null, false);
        // viewId is overwritten just before each lookup, so when a lookup returns null and control
        // falls to the throw, it still holds the failing id. For example, a missing llPrefix
        // leaves viewId at R.id.llPrefix and the message names that resource.
        int viewId = R.id.ivBack;
        // Each lookup sits inside the previous non-null check, so lookups stop at the first
        // missing view and the later ones never run.
        ImageView imageView = (ImageView) ViewFinder.findChild(viewId, inflate);
        if (imageView != null) {
            viewId = R.id.llAudioSource;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(viewId, inflate);
            if (linearLayout != null) {
                viewId = R.id.llEncoderBitrate;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChild(viewId, inflate);
                if (linearLayout2 != null) {
                    viewId = R.id.llPrefix;
                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChild(viewId, inflate);
                    if (linearLayout3 != null) {
                        viewId = R.id.llQuality;
                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChild(viewId, inflate);
                        if (linearLayout4 != null) {
                            viewId = R.id.llRecordingFormat;
                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChild(viewId, inflate);
                            if (linearLayout5 != null) {
                                viewId = R.id.llSamplingRate;
                                LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChild(viewId, inflate);
                                if (linearLayout6 != null) {
                                    viewId = R.id.mScreenOnSwitch;
                                    Switch screenOnSwitch = (Switch) ViewFinder.findChild(viewId, inflate);
                                    if (screenOnSwitch != null) {
                                        viewId = R.id.mSwitchSavePopup;
                                        Switch savePopupSwitch = (Switch) ViewFinder.findChild(viewId, inflate);
                                        if (savePopupSwitch != null) {
                                            viewId = R.id.tvAudioSource;
                                            TextView textView = (TextView) ViewFinder.findChild(viewId, inflate);
                                            if (textView != null) {
                                                viewId = R.id.tvEncoderBitrate;
                                                TextView textView2 = (TextView) ViewFinder.findChild(viewId, inflate);
                                                if (textView2 != null) {
                                                    viewId = R.id.tvPrefixValue;
                                                    TextView textView3 = (TextView) ViewFinder.findChild(viewId, inflate);
                                                    if (textView3 != null) {
                                                        viewId = R.id.tvQuality;
                                                        TextView textView4 = (TextView) ViewFinder.findChild(viewId, inflate);
                                                        if (textView4 != null) {
                                                            viewId = R.id.tvRFdec;
                                                            TextView textView5 = (TextView) ViewFinder.findChild(viewId, inflate);
                                                            if (textView5 != null) {
                                                                viewId = R.id.tvSamplingRate;
                                                                TextView textView6 = (TextView) ViewFinder.findChild(viewId, inflate);
                                                                if (textView6 != null) {
                                                                    // Reached only when all fifteen lookups succeeded,
                                                                    // so none of the view arguments is null here.
                                                                    this.binding = new VoiceRecordingSettingBinding((LinearLayout) inflate, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, screenOnSwitch, savePopupSwitch, textView, textView2, textView3, textView4, textView5, textView6);
                                                                    // setContentView receives the same root the binding
                                                                    // wraps, so the binding's fields refer to the views
                                                                    // actually on screen.
                                                                    setContentView(inflate);
                                                                    analytics = FirebaseAnalytics.getInstance(this);
                                                                    Log.e("PageView", "Voice Recording Setting");
                                                                    // The event carries a single Page parameter holding
                                                                    // the same screen name that was written to the log.
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString("Page", "Voice Recording Setting");
                                                                    analytics.logEvent("PageView", bundle);
                                                                    // Keys do not match the view names they fill:
                                                                    // RecordingQualityText fills tvQuality,
                                                                    // RecordingFormat fills tvRFdec, RecordingEncodeKey
                                                                    // fills tvEncoderBitrate and FileNamePrefix fills
                                                                    // tvPrefixValue.
                                                                    String quality = c_2.getString(this, "RecordingQualityText", "High Quality");
                                                                    String samplingRate = c_2.getString(this, "RecordingSamplingRate", "44 kHz");
                                                                    String format = c_2.getString(this, "RecordingFormat", "wav");
                                                                    String prefix = c_2.getString(this, "FileNamePrefix", "MyRec");
                                                                    String audioSource = c_2.getString(this, "RecordingAudioSource", "Default");
                                                                    String encoderBitrate = c_2.getString(this, "RecordingEncodeKey", "192 kbps");
                                                                    // The two flags are fetched with true as the second
                                                                    // argument and go straight to the switches, with no
                                                                    // skip case like the strings have.
                                                                    boolean showPopup = c_2.getBoolean(this, "ShowPopup", true);
                                                                    boolean screenOn = c_2.getBoolean(this, "ScreenON_KEY", true);
                                                                    // An empty string leaves the text view with the text
                                                                    // the layout gave it, so only non-empty values
                                                                    // replace it. A value of "High Quality", for
                                                                    // instance, is shown exactly as fetched.
                                                                    if (!quality.isEmpty()) {
                                                                        this.binding.tvQuality.setText(quality);
                                                                    }
                                                                    if (!samplingRate.isEmpty()) {
                                                                        this.binding.tvSamplingRate.setText(samplingRate);
                                                                    }
                                                                    if (!format.isEmpty()) {
                                                                        this.binding.tvRFdec.setText(format);
                                                                    }
                                                                    if (!prefix.isEmpty()) {
                                                                        this.binding.tvPrefixValue.setText(prefix);
                                                                    }
                                                                    if (!audioSource.isEmpty()) {
                                                                        this.binding.tvAudioSource.setText(audioSource);
                                                                    }
                                                                    if (!encoderBitrate.isEmpty()) {
                                                                        this.binding.tvEncoderBitrate.setText(encoderBitrate);
                                                                    }
                                                                    // Checked states are set before the change listeners
                                                                    // are attached below, so applying the initial values
                                                                    // does not fire those listeners.
                                                                    this.binding.mSwitchSavePopup.setChecked(showPopup);
                                                                    this.binding.mScreenOnSwitch.setChecked(screenOn);
                                                                    // Row indices are 0 quality, 1 sampling rate, 2
                                                                    // recording format, 3 audio source, 4 prefix and 5
                                                                    // encoder bitrate, with 6 used for the back arrow,
                                                                    // so a new row needs an index not already taken
                                                                    // here.
                                                                    this.binding.llQuality.setOnClickListener(new VoiceRecordingSettingClickListener(this, 0));
                                                                    this.binding.llSamplingRate.setOnClickListener(new VoiceRecordingSettingClickListener(this, 1));
                                                                    this.binding.llRecordingFormat.setOnClickListener(new VoiceRecordingSettingClickListener(this, 2));
                                                                    this.binding.llAudioSource.setOnClickListener(new VoiceRecordingSettingClickListener(this, 3));
                                                                    this.binding.llPrefix.setOnClickListener(new VoiceRecordingSettingClickListener(this, 4));
                                                                    this.binding.llEncoderBitrate.setOnClickListener(new VoiceRecordingSettingClickListener(this, 5));
                                                                    // The switch listeners use their own index range: 0
                                                                    // for the save-popup switch and 1 for the screen-on
                                                                    // switch.
                                                                    this.binding.mSwitchSavePopup.setOnCheckedChangeListener(new VoiceRecordingSettingCheckListener(this, 0));
                                                                    this.binding.mScreenOnSwitch.setOnCheckedChangeListener(new VoiceRecordingSettingCheckListener(this, 1));
                                                                    // Registered with this activity as the lifecycle
                                                                    // owner, so the dispatcher calls it only while the
                                                                    // activity is at least started and drops it when the
                                                                    // activity is destroyed.
                                                                    getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 10));
                                                                    this.binding.ivBack.setOnClickListener(new VoiceRecordingSettingClickListener(this, 6));
                                                                    // This return is the only normal exit, and every
                                                                    // failed check falls through to the throw below.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name, such as one ending in id/tvQuality, so the message shows which view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
