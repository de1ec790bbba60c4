/*
 * Drives the recording screen by mirroring the static recording state of NotificationService into
 * one of three layouts: stopped, recording or paused. It runs a handler tick for the timer text
 * and a Timer that samples amplitudes for the waveform, and it shows the stored quality, sampling
 * rate, format and bitrate settings. onCreate makes the status receiver and onCreateView fills the
 * static binding that the other methods read. onViewCreated wires the buttons and syncs the UI;
 * onResume registers the receiver for the package's RECORDING_STATUS_CHANGED action, syncs again
 * and may ask the service to save, and onPause unregisters it.
 */
package app.recording;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.DispatchReceiver;
import app.broadcast.LocalBroadcastHub;
import app.broadcast.ReceiverRecord;
import app.ui.views.RecordItemViews;
import dialogs.ProgressDialogHelper;
import app.listeners.AmplitudeSamplerTask;
import constants.Permissions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import security.PasswordStore;
import ticker.TickRunnable;
import utils.ViewUtils;
import app.util.AudioUtils;
import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.mediation.SaveRecordingTask;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.auth.w0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.services.NotificationService;
import com.garmelio.audiomemosnotes.utils.CategoryStore;
import com.garmelio.audiomemosnotes.utils.WaveformView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordingFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment and replaced on each
     * onCreateView. The static helper startHintAnimation reaches the views only through it. It is
     * null until the first onCreateView, which stopDrawing checks and the other methods assume has
     * already run.
     */
    public static RecordItemViews binding;
    public static InterstitialAd sharedBinding;
    public FirebaseAnalytics analytics;
    /**
     * Dismissed by showRecordingUi and onDestroyView when it is showing, and each time the
     * isSaveOpen preference is set to false. No method in this class assigns it, so both places
     * check it for null first.
     */
    public Dialog saveDialog;
    public w0_2 listener;
    public CategoryStore categoryStore;
    /**
     * Receives the status broadcast, and is registered with the local hub only between onResume
     * and onPause.
     */
    public DispatchReceiver statusReceiver;

    /**
     * Set true in showPausedUi and false in startDrawing and in the already-recording branch of
     * showRecordingUi. The waveform timer itself keeps running while paused.
     */
    public boolean paused = false;
    public Timer waveformTimer;
    /**
     * Start of the running segment moved back by the time already recorded; it is set in
     * showRecordingUi.
     */
    public long startTime = 0;
    /**
     * Snapshot of NotificationService.elapsedMillis taken when the paused layout is shown;
     * showStoppedUi does not reset it.
     */
    public long millis = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * normally the main thread, so the tick runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Posted with zero delay in showRecordingUi, and removed in showPausedUi, showStoppedUi and
     * onDestroy; it is given this fragment.
     */
    public final TickRunnable timerTick = new TickRunnable(this, 10);

    /**
     * Returns a File under the public Music directory's VoiceRecorder/VoiceRecording folder
     * without creating the file itself, and returns null only when that folder is missing and
     * mkdirs fails. The name starts from ViewUtils.startBuilder(prefix, "_") and then gets the
     * current epoch milliseconds, a dot and the format. With format "wav" the name ends in the
     * millisecond count and ".wav". Two calls with the same prefix and format in the same
     * millisecond return the same path.
     */
    public static File createVoiceRecordingFile(String prefix, String format) {
        File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder/VoiceRecording");
        // The exists check comes first because mkdirs returns false when the directory is already
        // there, which would otherwise read as a failure.
        if (!outputDir.exists() && !outputDir.mkdirs()) {
            return null;
        }

        String fileName = ViewUtils.startBuilder(prefix, "_")
                .append(System.currentTimeMillis())
                .append(".")
                .append(format)
                .toString();

        return new File(outputDir, fileName);
    }

    /**
     * Moves the hint card down 30 px and back over 800 ms each way, so one full bob takes 1.6 s.
     * The repeat count is infinite: it never stops by itself. It reads the static binding, so it is
     * only valid after onCreateView has run.
     */
    public static void startHintAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 30.0f);
        translateAnimation.setDuration(800L);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        binding.cardContainer.startAnimation(translateAnimation);
    }

    /**
     * Shows a "Saving File..." progress dialog and runs a SaveRecordingTask on a new single-thread
     * executor, handing it a main-looper Handler and the dialog helper. Nothing in this method
     * dismisses the dialog, so that rests with the task. The format comes from the RecordingFormat
     * preference, which is "wav" when unset.
     */
    public final void saveRecording(final String str, String str2, final String str3) {
        String format = c_2.getString(getContext(), "RecordingFormat", "wav");
        c_2.getString(getContext(), "FileNamePrefix", "MyRec");
        final ExecutorService executorNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        // This handler is bound to the main looper whatever thread calls this method, unlike the
        // field of the same name.
        final Handler handler = new Handler(Looper.getMainLooper());
        final String str4 = format;
        final ProgressDialogHelper dialogHelper = new ProgressDialogHelper(requireContext());
        dialogHelper.show("Saving File...");
        // The task gets the arguments in a different order from this method: str2, then the
        // format, then str, then str3. Keep that mapping if either signature changes.
        executorNewSingleThreadExecutor.execute(new SaveRecordingTask(this, str2, str4, str, str3, handler, dialogHelper, 3));
        // shutdown does not cancel the task just submitted. The executor finishes it, accepts no
        // more work and lets its thread end, so each call gets a fresh one-shot thread.
        executorNewSingleThreadExecutor.shutdown();
    }

    /**
     * Copies four settings from preferences into pairs of labels and gives both views of each pair
     * the same text, so whichever one is visible shows the setting. For a stored value it does not
     * recognise, each block shows a fixed label, and that label is not always the preference
     * default. An unknown sampling rate shows "96 kHz", though a missing key reads as "44 kHz". An
     * unknown format shows "M4A", though the default is "wav". An unknown bitrate shows "320
     * kbps", though the default is "192 kbps".
     */
    public final void refreshSettingsLabels() {
        String quality = c_2.getString(requireContext(), "RecordingQuality", "1");
        // Quality is stored as "1", "2" or "3" for high, medium and low. Any other value, like the
        // default "1", shows high quality.
        if ("1".equals(quality)) {
            binding.positionLabel.setText(getResources().getString(R.string.high_quality));
            binding.fileNameLabel.setText(getResources().getString(R.string.high_quality));
        } else if ("2".equals(quality)) {
            binding.positionLabel.setText(getResources().getString(R.string.medium_quality));
            binding.fileNameLabel.setText(getResources().getString(R.string.medium_quality));
        } else if ("3".equals(quality)) {
            binding.positionLabel.setText(getResources().getString(R.string.low_quality));
            binding.fileNameLabel.setText(getResources().getString(R.string.low_quality));
        } else {
            binding.positionLabel.setText(getResources().getString(R.string.high_quality));
            binding.fileNameLabel.setText(getResources().getString(R.string.high_quality));
        }
        String samplingRate = c_2.getString(requireContext(), "RecordingSamplingRate", "44 kHz");
        // Matching is on the exact stored text, including the space before kHz, so "44kHz" would
        // fall through to the last branch. The casts throw ClassCastException if the bound view is
        // not a TextView.
        if ("96 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("96 kHz");
            ((TextView) binding.trimHandle).setText("96 kHz");
        } else if ("44 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("44 kHz");
            ((TextView) binding.trimHandle).setText("44 kHz");
        } else if ("22 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("22 kHz");
            ((TextView) binding.trimHandle).setText("22 kHz");
        } else if ("11 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("11 kHz");
            ((TextView) binding.trimHandle).setText("11 kHz");
        } else if ("48 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("48 kHz");
            ((TextView) binding.trimHandle).setText("48 kHz");
        } else if ("32 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("32 kHz");
            ((TextView) binding.trimHandle).setText("32 kHz");
        } else if ("16 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("16 kHz");
            ((TextView) binding.trimHandle).setText("16 kHz");
        } else if ("8 kHz".equals(samplingRate)) {
            ((TextView) binding.dividerTop).setText("8 kHz");
            ((TextView) binding.trimHandle).setText("8 kHz");
        } else {
            ((TextView) binding.dividerTop).setText("96 kHz");
            ((TextView) binding.trimHandle).setText("96 kHz");
        }
        String format = c_2.getString(requireContext(), "RecordingFormat", "wav");
        // Formats are stored in lower case and shown in upper case; for example "mp3" shows "MP3".
        if ("wav".equals(format)) {
            ((TextView) binding.dividerBottom).setText("WAV");
            ((TextView) binding.progressIndicator).setText("WAV");
        } else if ("mp3".equals(format)) {
            ((TextView) binding.dividerBottom).setText("MP3");
            ((TextView) binding.progressIndicator).setText("MP3");
        } else if ("m4a".equals(format)) {
            ((TextView) binding.dividerBottom).setText("M4A");
            ((TextView) binding.progressIndicator).setText("M4A");
        } else if ("aac".equals(format)) {
            ((TextView) binding.dividerBottom).setText("AAC");
            ((TextView) binding.progressIndicator).setText("AAC");
        } else if ("amr".equals(format)) {
            ((TextView) binding.dividerBottom).setText("AMR");
            ((TextView) binding.progressIndicator).setText("AMR");
        } else {
            ((TextView) binding.dividerBottom).setText("M4A");
            ((TextView) binding.progressIndicator).setText("M4A");
        }
        String bitrate = c_2.getString(requireContext(), "RecordingEncodeKey", "192 kbps");
        // The first four bitrates return early and the rest use else-if. The method ends after
        // this block, so both styles behave the same and a new branch can go in either.
        if ("320 kbps".equals(bitrate)) {
            ((TextView) binding.recyclerList).setText("320 kbps");
            binding.noteEditor.setText("320 kbps");
            return;
        }
        if ("192 kbps".equals(bitrate)) {
            ((TextView) binding.recyclerList).setText("192 kbps");
            binding.noteEditor.setText("192 kbps");
            return;
        }
        if ("96 kbps".equals(bitrate)) {
            ((TextView) binding.recyclerList).setText("96 kbps");
            binding.noteEditor.setText("96 kbps");
            return;
        }
        if ("32 kbps".equals(bitrate)) {
            ((TextView) binding.recyclerList).setText("32 kbps");
            binding.noteEditor.setText("32 kbps");
            return;
        }
        if ("256 kbps".equals(bitrate)) {
            ((TextView) binding.recyclerList).setText("256 kbps");
            binding.noteEditor.setText("256 kbps");
        } else if ("128 kbps".equals(bitrate)) {
            ((TextView) binding.recyclerList).setText("128 kbps");
            binding.noteEditor.setText("128 kbps");
        } else if ("64 kbps".equals(bitrate)) {
            ((TextView) binding.recyclerList).setText("64 kbps");
            binding.noteEditor.setText("64 kbps");
        } else {
            ((TextView) binding.recyclerList).setText("320 kbps");
            binding.noteEditor.setText("320 kbps");
        }
    }

    public final void updateRecordingUi() {
        // The layout is chosen by screen height in pixels, which changes with orientation. Up to
        // 1600 px shows leftPanel with a 50 dp pauseButton, and 1601 to 2100 px does the same with
        // 60 dp. From 2101 to 2300 px timeRow shows with a 60 dp playButton, and above that the
        // playButton is 100 dp. A 1920 px screen, for example, gets leftPanel and a 60 dp
        // pauseButton.
        if (requireContext().getResources().getDisplayMetrics().heightPixels <= 2100) {
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.timeRow.setVisibility(View.GONE);
            if (requireContext().getResources().getDisplayMetrics().heightPixels <= 1600) {
                binding.pauseButton.getLayoutParams().height = AudioUtils.dpToPx(requireContext(), 50);
            } else {
                binding.pauseButton.getLayoutParams().height = AudioUtils.dpToPx(requireContext(), 60);
            }
        } else if (requireContext().getResources().getDisplayMetrics().heightPixels <= 2300) {
            binding.leftPanel.setVisibility(View.GONE);
            binding.timeRow.setVisibility(View.VISIBLE);
            binding.playButton.getLayoutParams().height = AudioUtils.dpToPx(requireContext(), 60);
        } else {
            binding.leftPanel.setVisibility(View.GONE);
            binding.timeRow.setVisibility(View.VISIBLE);
            binding.playButton.getLayoutParams().height = AudioUtils.dpToPx(requireContext(), 100);
        }
        // The paused check is nested inside the recording check, so isPaused matters only while
        // isRecording is set. With isRecording false the stopped layout is shown whatever isPaused
        // holds.
        if (NotificationService.isRecording) {
            if (NotificationService.isPaused) {
                showPausedUi();
                return;
            } else {
                // The recording rows are still hidden, so this is the first switch
                // from the stopped layout. Only then is the waveform timer started.
                if (binding.forwardRow.getVisibility() == View.GONE) {
                    binding.forwardRow.setVisibility(View.VISIBLE);
                    binding.rightPanel.setVisibility(View.GONE);
                    binding.rewindRow.setVisibility(View.VISIBLE);
                    ((TextView) binding.overlayView).setTextColor(getResources().getColor(R.color.black));
                    ((TextView) binding.titleCard).setTextColor(getResources().getColor(R.color.black));
                    binding.durationLabel.setTextColor(getResources().getColor(R.color.black));
                    startDrawing();
                }
                // forwardRow is visible by now, so showRecordingUi takes its else branch and only
                // clears paused. That is why startDrawing runs once per switch here and not twice.
                showRecordingUi();
                return;
            }
        }
        showStoppedUi();
    }

    /**
     * Freezes the elapsed time and stops the tick, so the timer text holds its last value. The
     * service adds the running segment to elapsedMillis on pause, so this is the recorded total,
     * also for a screen that missed the pause or was made anew.
     */
    public final void showPausedUi() {
        paused = true;
        millis = NotificationService.elapsedMillis;
        handler.removeCallbacks(timerTick);
        // deleteButton's icon follows the state: ic_mice here, ic_pause while recording and
        // ic_mice1 when stopped.
        binding.deleteButton.setImageResource(R.drawable.ic_mice);
        binding.stopButton.setVisibility(View.VISIBLE);
        binding.shareButton.setVisibility(View.VISIBLE);
        binding.lottieAnimation.setVisibility(View.GONE);
    }

    /**
     * Shows the recording layout and restarts the tick from the service's running total. Called
     * straight from the stopped layout, it makes the switch and starts the waveform itself; with
     * the rows already visible, as after updateRecordingUi, it only clears paused. Example: with
     * 5000 ms already recorded and a segment that began at 100000, startTime is 95000, so 2000 ms
     * into the segment the clock is 7000 ms past startTime.
     */
    public final void showRecordingUi() {
        if (binding.forwardRow.getVisibility() == View.GONE) {
            binding.forwardRow.setVisibility(View.VISIBLE);
            binding.rightPanel.setVisibility(View.GONE);
            binding.rewindRow.setVisibility(View.VISIBLE);
            ((TextView) binding.overlayView).setTextColor(getResources().getColor(R.color.black));
            ((TextView) binding.titleCard).setTextColor(getResources().getColor(R.color.black));
            binding.durationLabel.setTextColor(getResources().getColor(R.color.black));
            startDrawing();
        } else {
            paused = false;
        }
        // Backdates the start of the running segment by the time recorded before it, so the
        // display continues from the service's total. The zero delay posts the first tick at once.
        startTime = NotificationService.segmentStartMillis - NotificationService.elapsedMillis;
        handler.postDelayed(timerTick, 0L);
        binding.deleteButton.setImageResource(R.drawable.ic_pause);
        binding.stopButton.setVisibility(View.VISIBLE);
        binding.shareButton.setVisibility(View.VISIBLE);
        binding.lottieAnimation.setVisibility(View.GONE);
        // Starting to record again closes any open save dialog and writes false to isSaveOpen, the
        // same reset onDestroyView does.
        Dialog dialog = saveDialog;
        if (dialog != null && dialog.isShowing()) {
            saveDialog.dismiss();
        }
        c_2.putBoolean(requireContext(), "isSaveOpen", false);
    }

    /**
     * Undoes the recording layout: it stops the waveform, cancels the tick, resets the timer texts
     * to 00:00 and 00 in the disabled colour and hides the recording rows. Hiding forwardRow lets
     * the next switch in updateRecordingUi see GONE and start drawing again. It also writes false
     * to the isRecording preference, while startTime and millis keep their last values.
     */
    public final void showStoppedUi() {
        stopDrawing();
        binding.deleteButton.setImageResource(R.drawable.ic_mice1);
        binding.shareButton.setVisibility(View.GONE);
        binding.stopButton.setVisibility(View.GONE);
        binding.lottieAnimation.setVisibility(View.VISIBLE);
        // The tick is removed before the texts are reset, so a tick queued on this handler cannot
        // run after the reset.
        handler.removeCallbacks(timerTick);
        ((TextView) binding.overlayView).setText("00:00");
        ((TextView) binding.titleCard).setText("00");
        ((TextView) binding.overlayView).setTextColor(getResources().getColor(R.color.disableColor));
        ((TextView) binding.titleCard).setTextColor(getResources().getColor(R.color.disableColor));
        binding.durationLabel.setTextColor(getResources().getColor(R.color.disableColor));
        binding.forwardRow.setVisibility(View.GONE);
        binding.rightPanel.setVisibility(View.VISIBLE);
        binding.rewindRow.setVisibility(View.GONE);
        c_2.putBoolean(requireContext(), "isRecording", false);
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Made here, once per instance, and not in onResume, so that onPause can find and remove
        // the exact object onResume registered, since the hub keys on it.
        this.statusReceiver = new DispatchReceiver(this, 11);
    }

    @Override  // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the FragmentManager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_recording, container, false);
        // Each lookup first stores its id in id. When a view is missing, every enclosing check
        // fails with id still naming it, so the exception at the end reports the first missing
        // view and the fragment cannot create its view at all.
        int id = R.id.audioRecordView;
        WaveformView audioRecordView = (WaveformView) ViewFinder.findChildView(id, rootView);
        if (audioRecordView != null) {
            id = R.id.imgRecord;
            ImageView imgRecord = (ImageView) ViewFinder.findChildView(id, rootView);
            if (imgRecord != null) {
                id = R.id.imgRecordLower;
                ImageView imgRecordLower = (ImageView) ViewFinder.findChildView(id, rootView);
                if (imgRecordLower != null) {
                    id = R.id.ivDiscard;
                    ImageView ivDiscard = (ImageView) ViewFinder.findChildView(id, rootView);
                    if (ivDiscard != null) {
                        id = R.id.ivRecord;
                        ImageView ivRecord = (ImageView) ViewFinder.findChildView(id, rootView);
                        if (ivRecord != null) {
                            id = R.id.ivSave;
                            ImageView ivSave = (ImageView) ViewFinder.findChildView(id, rootView);
                            if (ivSave != null) {
                                id = R.id.llBottom;
                                LinearLayout llBottom = (LinearLayout) ViewFinder.findChildView(id, rootView);
                                if (llBottom != null) {
                                    id = R.id.ll_higher_device;
                                    RelativeLayout llHigher = (RelativeLayout) ViewFinder.findChildView(id, rootView);
                                    if (llHigher != null) {
                                        id = R.id.ll_lower_device;
                                        RelativeLayout llLower = (RelativeLayout) ViewFinder.findChildView(id, rootView);
                                        if (llLower != null) {
                                            id = R.id.ll_placeholder;
                                            RelativeLayout llPlaceholder = (RelativeLayout) ViewFinder.findChildView(id, rootView);
                                            if (llPlaceholder != null) {
                                                id = R.id.ll_recording_view;
                                                LinearLayout llRecordingView = (LinearLayout) ViewFinder.findChildView(id, rootView);
                                                if (llRecordingView != null) {
                                                    id = R.id.llWaves;
                                                    LinearLayout llWaves = (LinearLayout) ViewFinder.findChildView(id, rootView);
                                                    if (llWaves != null) {
                                                        id = R.id.mLottieView;
                                                        LottieAnimationView mLottieView = (LottieAnimationView) ViewFinder.findChildView(id, rootView);
                                                        if (mLottieView != null) {
                                                            id = R.id.tvHint;
                                                            RelativeLayout tvHint = (RelativeLayout) ViewFinder.findChildView(id, rootView);
                                                            if (tvHint != null) {
                                                                id = R.id.tvView;
                                                                TextView tvViewHint = (TextView) ViewFinder.findChildView(id, rootView);
                                                                if (tvViewHint != null) {
                                                                    id = R.id.txt_high_quality;
                                                                    TextView txtHighQuality = (TextView) ViewFinder.findChildView(id, rootView);
                                                                    if (txtHighQuality != null) {
                                                                        id = R.id.txt_high_quality_lower;
                                                                        TextView txtHighQualityLower = (TextView) ViewFinder.findChildView(id, rootView);
                                                                        if (txtHighQualityLower != null) {
                                                                            id = R.id.txt_kbps;
                                                                            TextView txtKbps = (TextView) ViewFinder.findChildView(id, rootView);
                                                                            if (txtKbps != null) {
                                                                                id = R.id.txt_kbps_lower;
                                                                                TextView txtKbpsLower = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                if (txtKbpsLower != null) {
                                                                                    id = R.id.txt_khz;
                                                                                    TextView txtKhz = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                    if (txtKhz != null) {
                                                                                        id = R.id.txt_khz_lower;
                                                                                        TextView txtKhzLower = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                        if (txtKhzLower != null) {
                                                                                            id = R.id.txtTimer;
                                                                                            TextView txtTimer = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                            if (txtTimer != null) {
                                                                                                id = R.id.txtTimer1;
                                                                                                TextView txtTimer2 = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                                if (txtTimer2 != null) {
                                                                                                    id = R.id.txt_wave;
                                                                                                    TextView txtWave = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                                    if (txtWave != null) {
                                                                                                        id = R.id.txt_wave_lower;
                                                                                                        TextView txtWaveLower = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                                        if (txtWaveLower != null) {
                                                                                                            // Each label goes to the slot this class reads it from: quality to positionLabel and
                                                                                                            // fileNameLabel, the timer's label to durationLabel, kHz to dividerTop and trimHandle,
                                                                                                            // format to dividerBottom and progressIndicator, kbps to recyclerList and noteEditor.
                                                                                                            binding = new RecordItemViews((LinearLayout) rootView, audioRecordView, imgRecord, imgRecordLower, ivDiscard, ivRecord, ivSave, llBottom, llHigher, llLower, llPlaceholder, llRecordingView, llWaves, mLottieView, tvHint, txtHighQuality, txtHighQualityLower, tvViewHint, txtKhz, txtWave, txtKhzLower, txtWaveLower, txtTimer, txtTimer2, txtKbps, txtKbpsLower);
                                                                                                            // Reaching here means all 25 views were found. The
                                                                                                            // cast above also requires the layout's root to be a
                                                                                                            // LinearLayout.
                                                                                                            return rootView;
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
        // getResourceName turns the stored id into its resource name for the message, in the usual
        // package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Stops the sampling timer and drops any pending tick so neither outlives the fragment.
        // This runs after onDestroyView, and stopDrawing still finds the static binding set.
        super.onDestroy();
        stopDrawing();
        handler.removeCallbacks(timerTick);
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Closes any save dialog together with the view and resets isSaveOpen, so the preference
        // does not keep saying a dialog is open once it is gone.
        super.onDestroyView();
        Dialog dialog = saveDialog;
        if (dialog != null && dialog.isShowing()) {
            saveDialog.dismiss();
        }
        c_2.putBoolean(requireContext(), "isSaveOpen", false);
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // The hint animation is only restarted while the first-run card is
        // shown.
        if (binding.cardContainer.getVisibility() == View.VISIBLE) {
            startHintAnimation();
        }
        // Unregister the status receiver from the local broadcast hub
        LocalBroadcastHub hub = LocalBroadcastHub.getInstance(requireContext());
        DispatchReceiver receiver = this.statusReceiver;
        // Locks actionsByReceiver, the same object onResume locks while registering, so the two
        // maps change together. Removing the receiver's entry returns every record it registered,
        // or null if it was never registered, in which case nothing else happens.
        synchronized (hub.actionsByReceiver) {
            ArrayList records = (ArrayList) hub.actionsByReceiver.remove(receiver);
            if (records != null) {
                // Both loops run from the end so that remove(k) does not shift an element that has
                // yet to be checked.
                for (int i = records.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = (ReceiverRecord) records.get(i);
                    // Every record of this receiver, in both maps, is flagged dead as it is
                    // removed.
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList actionRecords = (ArrayList) hub.receiversByAction.get(action);
                        if (actionRecords != null) {
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                ReceiverRecord other = (ReceiverRecord) actionRecords.get(k);
                                if (other.receiver == receiver) {
                                    other.dead = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action left with no receivers is dropped, so receiversByAction
                            // holds only actions that still have a listener.
                            if (actionRecords.size() <= 0) {
                                hub.receiversByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // On every resume, logs the page view at error level and sends a PageView event with Page
        // set to Home to Firebase Analytics.
        Log.e("PageView", "Home");
        analytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle bundle = tr1.bundleOf("Page", "Home");
        analytics.logEvent("PageView", bundle);
        // As in onViewCreated, the bobbing hint restarts only while the first-run card is visible.
        if (binding.cardContainer.getVisibility() == View.VISIBLE) {
            startHintAnimation();
        }

        // Register the status receiver with the local broadcast hub
        LocalBroadcastHub hub = LocalBroadcastHub.getInstance(requireContext());
        DispatchReceiver receiver = this.statusReceiver;
        // The action is the app's package name plus .RECORDING_STATUS_CHANGED, so it matches only
        // broadcasts whose action is built the same way.
        IntentFilter filter =
                new IntentFilter(
                        requireContext().getPackageName() + ".RECORDING_STATUS_CHANGED"
                );

        // Adds one record under the receiver and one for each action in the filter, which here has
        // one action. onPause removes them all, so each resume leaves exactly one live
        // registration.
        synchronized (hub.actionsByReceiver) {
            ReceiverRecord record = new ReceiverRecord(receiver, filter);
            ArrayList records = (ArrayList) hub.actionsByReceiver.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                hub.actionsByReceiver.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionRecords = (ArrayList) hub.receiversByAction.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    hub.receiversByAction.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }

        // Re-syncs with the service and the settings, since either may have changed while the
        // fragment was paused.
        updateRecordingUi();
        refreshSettingsLabels();

        // A save flagged in Permissions.pendingSave is sent to NotificationService as a
        // SAVE_RECORDING intent. The flag is cleared only after the start call returns, so if that
        // call throws, the flag stays set for the next resume.
        if (Permissions.pendingSave) {
            Context context = requireContext();
            Log.e("SAVE", "saveRecording");
            Intent intent = new Intent(context, NotificationService.class);
            intent.setAction("SAVE_RECORDING");
            PasswordStore.startServiceCompat(context, intent);
            Permissions.pendingSave = false;
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(requireContext());
        listener = new w0_2(requireActivity(), 23);
        categoryStore = new CategoryStore(requireContext());

        // isFirst defaults to false, so the hint card shows until something stores true. When the
        // card is hidden its animation is cleared too, because an infinite animation started
        // earlier would otherwise keep running.
        if (!c_2.getBoolean(requireActivity(), "isFirst", false)) {
            binding.cardContainer.setVisibility(View.VISIBLE);
            startHintAnimation();
        } else {
            binding.cardContainer.clearAnimation();
            binding.cardContainer.setVisibility(View.GONE);
        }

        // All three buttons use RecordingActionListener, told apart by the index 0, 1 or 2.
        binding.deleteButton.setOnClickListener(new RecordingActionListener(this, 0));
        binding.stopButton.setOnClickListener(new RecordingActionListener(this, 1));
        binding.shareButton.setOnClickListener(new RecordingActionListener(this, 2));

        // onResume, which runs next, calls both of these methods again.
        updateRecordingUi();

        refreshSettingsLabels();
    }

    /**
     * Each call makes a new Timer, because a cancelled Timer cannot be scheduled again. It runs
     * AmplitudeSamplerTask on the Timer's own background thread at once and then every 100 ms,
     * which is ten samples a second.
     */
    public final void startDrawing() {
        waveformTimer = new Timer();
        paused = false;
        waveformTimer.schedule(new AmplitudeSamplerTask(this, 3), 0L, 100L);
    }

    /**
     * Cancels the sampling timer, then clears the stored amplitudes and calls invalidate so the
     * view redraws empty. cancel does not interrupt a sample already running; it only stops later
     * ones. The null checks let it run before startDrawing or onCreateView.
     */
    public final void stopDrawing() {
        Timer timer = waveformTimer;
        if (timer != null) {
            timer.cancel();
        }
        RecordItemViews views = binding;
        if (views != null) {
            WaveformView waveform = (WaveformView) views.waveformView;
            if (waveform != null) {
                waveform.amplitudes.clear();
                waveform.invalidate();
            }
        }
    }

}
