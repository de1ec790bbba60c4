/*
 * Drives the voice-note settings screen. onCreate inflates the layout, checks that every required
 * view exists, wraps them in a v8_2 binding and logs a page view. It then reads seven stored
 * values through c_2 to set five switches and the recording-format and language labels. Afterwards
 * each switch gets a VoiceNoteSettingCheckListener, and the two rows and the back icon get
 * VoiceNoteSettingClickListener instances. Switch states are set before any listener is attached,
 * so loading the screen does not fire them.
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
import com.google.android.gms.internal.ads.v8_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;

import app.listeners2.VoiceNoteSettingCheckListener;
import app.listeners2.VoiceNoteSettingClickListener;

import app.ui.click.BaseActivity;

import views.ViewFinder;

public class VoiceNoteSettingActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Null until onCreate assigns it; its lettered fields are cast to Switch, TextView,
     * LinearLayout or ImageView at each use.
     */
    public v8_2 binding;
    public FirebaseAnalytics analytics;
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; it becomes the content view only once every
        // lookup below succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_voice_note_setting, null, false);
        // every view is required; the first missing one is reported after the lookups
        int id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivBack != null) {
            id = R.id.llLanguage;
            LinearLayout llLanguage = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (llLanguage != null) {
                id = R.id.llRecordingFormat;
                LinearLayout llRecordingFormat = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (llRecordingFormat != null) {
                    id = R.id.mScreenOnSwitch;
                    Switch screenOnSwitch = (Switch) ViewFinder.findChildViewById(id, view);
                    if (screenOnSwitch != null) {
                        id = R.id.mSwitchCapitalLetter;
                        Switch capitalLetterSwitch = (Switch) ViewFinder.findChildViewById(id, view);
                        if (capitalLetterSwitch != null) {
                            id = R.id.mSwitchLaunch;
                            Switch launchSwitch = (Switch) ViewFinder.findChildViewById(id, view);
                            if (launchSwitch != null) {
                                id = R.id.mSwitchMute;
                                Switch muteSwitch = (Switch) ViewFinder.findChildViewById(id, view);
                                if (muteSwitch != null) {
                                    id = R.id.mSwitchMuteMedia;
                                    Switch muteMediaSwitch = (Switch) ViewFinder.findChildViewById(id, view);
                                    if (muteMediaSwitch != null) {
                                        id = R.id.tvLanguageName;
                                        TextView tvLanguageName = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (tvLanguageName != null) {
                                            id = R.id.tvRFdec;
                                            TextView tvRFdec = (TextView) ViewFinder.findChildViewById(id, view);
                                            if (tvRFdec != null) {
                                                // The layout root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new v8_2(root, ivBack, llLanguage, llRecordingFormat,
                                                        screenOnSwitch, capitalLetterSwitch, launchSwitch, muteSwitch,
                                                        muteMediaSwitch, tvLanguageName, tvRFdec, 1);
                                                setContentView(root);
                                                analytics = FirebaseAnalytics.getInstance(this);
                                                Log.e("PageView", "Voice Note Setting");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("Page", "Voice Note Setting");
                                                analytics.logEvent("PageView", bundle);
                                                // Defaults when nothing is stored: screen-on true,
                                                // the other four switches false, format wav,
                                                // language Default.
                                                boolean screenOn = c_2.getBoolean(this, "ScreenON_Note_KEY", true);
                                                boolean mute = c_2.getBoolean(this, "Mute", false);
                                                boolean muteMedia = c_2.getBoolean(this, "Mute_Media", false);
                                                boolean launchLanguage = c_2.getBoolean(this, "Launch_Language", false);
                                                boolean showLanguagePanel = c_2.getBoolean(this, "Show_Language_Panel", false);
                                                String recordingFormat = c_2.getString(this, "RecordingVoiceNoteFormat", "wav");
                                                // A stored empty format leaves the layout's own text
                                                // in place, while a missing value shows wav.
                                                if (!recordingFormat.isEmpty()) {
                                                    ((TextView) binding.k).setText(recordingFormat);
                                                }
                                                ((Switch) binding.e).setChecked(screenOn);
                                                ((Switch) binding.h).setChecked(mute);
                                                ((Switch) binding.i).setChecked(muteMedia);
                                                ((Switch) binding.g).setChecked(launchLanguage);
                                                ((Switch) binding.f).setChecked(showLanguagePanel);
                                                ((TextView) binding.j).setText(c_2.getString(this, "language_name", "Default"));
                                                ((LinearLayout) binding.c).setOnClickListener(new VoiceNoteSettingClickListener(this, 0));
                                                ((LinearLayout) binding.d).setOnClickListener(new VoiceNoteSettingClickListener(this, 1));
                                                ((Switch) binding.g).setOnCheckedChangeListener(new VoiceNoteSettingCheckListener(this, 0));
                                                ((Switch) binding.f).setOnCheckedChangeListener(new VoiceNoteSettingCheckListener(this, 1));
                                                ((Switch) binding.e).setOnCheckedChangeListener(new VoiceNoteSettingCheckListener(this, 2));
                                                ((Switch) binding.h).setOnCheckedChangeListener(new VoiceNoteSettingCheckListener(this, 3));
                                                ((Switch) binding.i).setOnCheckedChangeListener(new VoiceNoteSettingCheckListener(this, 4));
                                                // Back presses go to the o0_2 callback registered
                                                // against this activity's lifecycle.
                                                getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 9));
                                                ((ImageView) binding.b).setOnClickListener(new VoiceNoteSettingClickListener(this, 2));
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
        // Reached only when a lookup returned null; id still holds that lookup's ID, so the
        // exception names the missing view, for example R.id.tvRFdec.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
