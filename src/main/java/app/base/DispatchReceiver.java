/*
 * Routes every received broadcast to one handler picked by an integer tag fixed when the receiver
 * is built, casting the one stored target object to whatever type that handler expects. Tags 0
 * through 10 each have their own branch, and any other tag falls to the default branch, which
 * drives the recording screen from the intent's "action" string extra. The branches share no state
 * with each other; each reads or writes only its own target, plus the static bindings and
 * preferences used by the recording branch. A wrong pairing of tag and target shows up only as a
 * ClassCastException inside onReceive.
 */
package app.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ads.AdUnitIds;
import app.background.SaveTask;
import dialogs.ProgressDialogHelper;
import app.listeners.AdLoadCallback;
import app.listeners.CategorySpinnerListener;
import app.listeners.DialogActionClickListener;
import app.recording.RecordingActionListener;
import app.recording.RecordingDismissListener;
import app.recording.RecordingFragment;
import app.util.ServiceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.js1;
import com.google.android.gms.internal.ads.ns1;
import com.google.android.gms.internal.ads.p51;
import com.google.android.gms.internal.ads.pc_2;
import com.google.android.gms.internal.ads.qh0;
import com.google.android.gms.internal.ads.to0;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.ads.xz0;
import com.google.android.gms.internal.ads.yd_2;
import com.google.android.gms.internal.measurement.ca_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.services.NotificationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import app.measurement.e0_2;
import app.measurement.o1_2;
import app.measurement.r1_2;
import app.measurement.v0_2;

public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Selects the branch of onReceive; values outside 0 to 10 reach the default recording branch.
     */
    public final int tag;
    /**
     * Single receiver of the work; its runtime type has to match what the branch for the tag casts
     * it to.
     */
    public final Object target;

    /**
     * Stores the tag and target unchanged, so the result is the same as the constructor with the
     * arguments in the other order.
     */
    public DispatchReceiver(int i10, Object obj) {
        this.tag = i10;
        this.target = obj;
    }

    /**
     * Same effect as the (int, Object) constructor; only the argument order differs.
     */
    public DispatchReceiver(Object obj, int i10) {
        this.tag = i10;
        this.target = obj;
    }

    /**
     * Fixes the tag at 10, so this receiver always takes the measurement branch for the given
     * r1_2.
     */
    public DispatchReceiver(r1_2 target) {
        this.tag = 10;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Dispatches purely on the tag; the intent's action is checked only inside branches that
        // care about it, and every branch returns without falling through.
        switch (this.tag) {
            case 0:
                ((ReceiverCallback) this.target).onBroadcast();
                return;
            case 1:
                ((j2.d_2) this.target).g(intent);
                return;
            // Work is handed to the static executor s_2.i as an r_2 built with mode 2, so nothing
            // from it runs on the broadcast thread.
            case 2:
                com.bumptech.glide.manager.s_2 monitor = (com.bumptech.glide.manager.s_2) this.target;
                com.bumptech.glide.manager.s_2.i.execute(new com.bumptech.glide.manager.r_2(monitor, 2));
                return;
            case 3:
                w4.f0_2 registry = (w4.f0_2) this.target;
                // The registry stays locked for both the matching pass and the dispatch, so
                // registered receivers run while its monitor is held.
                synchronized (registry) {
                    // Collect matching receivers first, then dispatch to each of them
                    ArrayList list = new ArrayList<>();
                    // Matching uses IntentFilter.hasAction only, so categories and data in the
                    // filters are ignored; a null action matches no filter.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) registry.e).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            list.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    // The loop walks the collected copy, so a receiver that changes registry.e
                    // from inside its onReceive does not disturb this loop.
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) list.get(index)).onReceive(context, intent);
                    }
                }
                return;
            case 4:
                // Tracks whether the device is unlocked: user present sets the flag, screen off
                // clears it, and other actions leave it unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((w4.m0_2) this.target).e = true;
                    return;
                }
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((w4.m0_2) this.target).e = false;
                    return;
                }
                return;
            case 5:
                ((pc_2) this.target).d();
                return;
            case 6:
                ((yd_2) this.target).c(3);
                return;
            // Converts the current connection into a small integer code and reports it to the gj0
            // tracker.
            case 7:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Network type code reported to the tracker; 0 when the state cannot be read
                int networkType = 0;
                // With no ConnectivityManager the code stays 0 and is still reported below.
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = null;
                    boolean infoRead = false;
                    // getActiveNetworkInfo can throw SecurityException when the network-state
                    // permission is missing; infoRead stays false and the code stays 0.
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        infoRead = true;
                    } catch (SecurityException e) {
                        // state not readable, type stays 0
                    }
                    if (infoRead) {
                        // No active network, or one not connected, yields 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // These are ConnectivityManager's mobile, mobile DUN and mobile HIPRI
                            // types, so the code depends on the telephony subtype instead.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    // GPRS and EDGE subtypes yield 3; for example a connected
                                    // mobile network on subtype 2 reports 3.
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    // LTE subtype yields 5, the one value that can trigger the
                                    // telephony callback path below.
                                    case 13:
                                        networkType = 5;
                                        break;
                                    // IWLAN subtype yields 2, the same code Wi-Fi gives.
                                    case 18:
                                        networkType = 2;
                                        break;
                                    // NR subtype yields 9 only when to0.a is at least 29,
                                    // otherwise 0.
                                    case 20:
                                        networkType = to0.a >= 29 ? 9 : 0;
                                        break;
                                    // Unknown or newer subtypes, including 0 and 16, yield 6.
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type == 1) {
                                // Wi-Fi yields 2, WiMAX 5, Ethernet 7, and any other connection
                                // type 8.
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type == 9) {
                                networkType = 7;
                            } else {
                                networkType = 8;
                            }
                        }
                    }
                }
                gj0 tracker = (gj0) this.target;
                // Code 5 with to0.a at least 31 is not reported directly; a qh0 built around the
                // tracker is registered and then unregistered.
                if (to0.a >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        qh0 telephonyCallback = new qh0(tracker);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                        // Returning here skips the direct report, so on this path any report comes
                        // only from the qh0 callback.
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        return;
                    } catch (RuntimeException unused) {
                        // If registering the callback throws, the tracker still gets code 5.
                        gj0.g(tracker, 5);
                        return;
                    }
                }
                gj0.g(tracker, networkType);
                return;
            case 8:
                // Screen off calls a(true, c) before setting b to true; screen on does the same
                // with false; any other action changes nothing. A null action throws a
                // NullPointerException here.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    ((xz0) this.target).a(true, ((xz0) this.target).c);
                    ((xz0) this.target).b = true;
                    return;
                } else {
                    if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                        ((xz0) this.target).a(false, ((xz0) this.target).c);
                        ((xz0) this.target).b = false;
                        return;
                    }
                    return;
                }
            case 9:
                // Ignores the sticky broadcast replayed when the receiver is registered, reacting
                // only to broadcasts sent afterwards.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                // Builds a value from the intent plus the owner's j and i fields and passes it to
                // the owner's c method.
                e01 owner = (e01) this.target;
                owner.c(js1.c(context, intent, (p51) owner.j, (ns1) owner.i));
                return;
            case 10:
                // Null intent, null action and unknown action are each only logged through the k
                // log of r1_2 and then dropped.
                if (intent == null) {
                    v0_2 log = ((r1_2) this.target).k;
                    r1_2.d(log);
                    log.k.d("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    v0_2 log2 = ((r1_2) this.target).k;
                    r1_2.d(log2);
                    log2.k.d("App receiver called with null action");
                    return;
                } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    // Anything other than the triggers-available action is logged and ignored.
                    v0_2 log3 = ((r1_2) this.target).k;
                    r1_2.d(log3);
                    log3.k.d("App receiver called with unknown action");
                    return;
                } else {
                    r1_2 measurement = (r1_2) this.target;
                    ca_2.a();
                    // Only when the check of e0_2.I0 on measurement.i passes is the event logged
                    // and a TriggersAvailableTask posted to the l scheduler; otherwise the
                    // broadcast is dropped silently.
                    if (measurement.i.H(null, e0_2.I0)) {
                        v0_2 log4 = measurement.k;
                        r1_2.d(log4);
                        log4.p.d("App receiver notified triggers are available");
                        o1_2 scheduler = measurement.l;
                        r1_2.d(scheduler);
                        // The work is queued on the scheduler rather than run inside onReceive.
                        scheduler.D(new androidx.activity.TriggersAvailableTask(measurement, 29));
                        return;
                    }
                    return;
                }
            default:
                // An intent without the "action" extra is ignored, as are unknown values through
                // the inner default.
                String stringExtra = intent.getStringExtra("action");
                if (stringExtra != null) {
                    switch (stringExtra) {
                        // Switches the recording screen into its active look, starts the on-screen
                        // timer and records the state in preferences.
                        case "START_RECORDING":
                            RecordingFragment recordingFragment = (RecordingFragment) this.target;
                            recordingFragment.startDrawing();
                            RecordingFragment.binding.deleteButton.setImageResource(R.drawable.ic_pause);
                            RecordingFragment.binding.shareButton.setVisibility(View.VISIBLE);
                            RecordingFragment.binding.stopButton.setVisibility(View.VISIBLE);
                            ((LottieAnimationView) RecordingFragment.binding.lottieAnimation).setVisibility(View.GONE);
                            RecordingFragment.binding.forwardRow.setVisibility(View.VISIBLE);
                            ((RelativeLayout) RecordingFragment.binding.rightPanel).setVisibility(View.GONE);
                            RecordingFragment.binding.rewindRow.setVisibility(View.VISIBLE);
                            // startTime is the reference the timer and SAVE_RECORDING subtract
                            // from.
                            recordingFragment.startTime = System.currentTimeMillis();
                            // A zero delay runs the first timer tick on the next pass of the
                            // handler's looper instead of waiting a full interval.
                            recordingFragment.handler.postDelayed(recordingFragment.timerTick, 0L);
                            ((TextView) RecordingFragment.binding.overlayView).setTextColor(recordingFragment.getResources().getColor(R.color.black));
                            ((TextView) RecordingFragment.binding.titleCard).setTextColor(recordingFragment.getResources().getColor(R.color.black));
                            RecordingFragment.binding.durationLabel.setTextColor(recordingFragment.getResources().getColor(R.color.black));
                            // Clearing isSaveOpen here lets the next SAVE_RECORDING open a fresh
                            // save dialog.
                            c_2.putBoolean(recordingFragment.requireContext(), "isRecording", true);
                            c_2.putBoolean(recordingFragment.requireContext(), "isSaveOpen", false);
                            return;

                        // Pause, resume and stop each delegate their whole UI change to one method
                        // on the fragment.
                        case "PAUSE_RECORDING": {
                            RecordingFragment recordingFragment2 = (RecordingFragment) this.target;
                            recordingFragment2.showPausedUi();
                            return;
                        }
                        case "RESUME_RECORDING": {
                            RecordingFragment recordingFragment3 = (RecordingFragment) this.target;
                            recordingFragment3.showRecordingUi();
                            return;
                        }

                        case "STOP_RECORDING": {
                            RecordingFragment recordingFragment4 = (RecordingFragment) this.target;
                            recordingFragment4.showStoppedUi();
                            return;
                        }
                        // Freezes the timer, pauses the service if it is still recording, then
                        // either shows the save dialog or saves straight away depending on the
                        // ShowPopup preference.
                        case "SAVE_RECORDING": {
                            RecordingFragment recordingFragment5 = (RecordingFragment) this.target;
                            recordingFragment5.paused = true;
                            // Elapsed time since START_RECORDING: started at 1000 ms and saved at
                            // 6500 ms gives millis 5500.
                            recordingFragment5.millis = System.currentTimeMillis() - recordingFragment5.startTime;
                            // Removing the pending tick stops the displayed time from advancing
                            // past millis.
                            recordingFragment5.handler.removeCallbacks(recordingFragment5.timerTick);
                            RecordingFragment.binding.deleteButton.setImageResource(R.drawable.ic_mice);
                            RecordingFragment.binding.shareButton.setVisibility(View.VISIBLE);
                            RecordingFragment.binding.stopButton.setVisibility(View.VISIBLE);
                            ((LottieAnimationView) RecordingFragment.binding.lottieAnimation).setVisibility(View.GONE);
                            // The path is read before the pause request, so the dialog and the
                            // save task both get the service's current output path.
                            String outputPath = NotificationService.outputPath;
                            // The pause is sent as an intent to NotificationService and not
                            // applied directly, so the service handles its own state change.
                            if (NotificationService.isRecording) {
                                Intent intent2 = new Intent(recordingFragment5.requireContext(), NotificationService.class);
                                intent2.setAction("PAUSE_RECORDING");
                                ServiceUtils.startService(recordingFragment5.requireContext(), intent2);
                            }
                            // Preference defaults: format "wav", prefix "MyRec", and popup
                            // enabled.
                            String recordingFormat = c_2.getString(recordingFragment5.getContext(), "RecordingFormat", "wav");
                            String fileNamePrefix = c_2.getString(recordingFragment5.getContext(), "FileNamePrefix", "MyRec");
                            boolean showPopup = c_2.getBoolean(recordingFragment5.getContext(), "ShowPopup", true);
                            boolean saveDialogOpen = c_2.getBoolean(recordingFragment5.requireContext(), "isSaveOpen", false);
                            // With the popup on and isSaveOpen already true, nothing is shown, yet
                            // isRecording is still cleared below.
                            if (showPopup) {
                                if (!saveDialogOpen) {
                                    Dialog dialog = new Dialog(recordingFragment5.requireActivity());
                                    recordingFragment5.saveDialog = dialog;
                                    // Non-cancelable, so the dialog closes only through its own
                                    // save or cancel buttons.
                                    dialog.setCancelable(false);
                                    recordingFragment5.saveDialog.setContentView(R.layout.dialog_save);
                                    recordingFragment5.saveDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    tr1.setWindowBackground(0, recordingFragment5.saveDialog.getWindow());
                                    TextView textView = (TextView) recordingFragment5.saveDialog.findViewById(R.id.tvSave);
                                    TextView textView2 = (TextView) recordingFragment5.saveDialog.findViewById(R.id.tvCancel);
                                    EditText editText = (EditText) recordingFragment5.saveDialog.findViewById(R.id.editPrefix);
                                    Spinner spinner = (Spinner) recordingFragment5.saveDialog.findViewById(R.id.spinner);
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) recordingFragment5.saveDialog.findViewById(R.id.shimmerNative);
                                    LinearLayout linearLayout = (LinearLayout) recordingFragment5.saveDialog.findViewById(R.id.adView);
                                    editText.setText(fileNamePrefix);
                                    // The same category list backs both the adapter and the
                                    // selection listener, so a selected position maps to the same
                                    // entry in each.
                                    List categories = recordingFragment5.categoryStore.loadCategories();
                                    ArrayAdapter coloredSpinnerAdapter = new ColoredSpinnerAdapter(recordingFragment5, recordingFragment5.requireContext(), categories, categories, 5);
                                    coloredSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(coloredSpinnerAdapter);
                                    spinner.setOnItemSelectedListener(new CategorySpinnerListener(recordingFragment5, categories, spinner, 4));
                                    recordingFragment5.saveDialog.setOnDismissListener(new RecordingDismissListener());
                                    // Save reads the typed prefix and chosen spinner category when
                                    // clicked, together with the output path captured above.
                                    textView.setOnClickListener(new DialogActionClickListener(recordingFragment5, outputPath, editText, spinner));
                                    textView2.setOnClickListener(new RecordingActionListener(recordingFragment5, 3));
                                    long adFlag = AdUnitIds.isSaveRecoInter;
                                    // The interstitial is requested only when isSaveRecoInter
                                    // equals 1, an activity is attached and sharedBinding is null.
                                    if (adFlag == 1L && adFlag == 1L && recordingFragment5.getActivity() != null && RecordingFragment.sharedBinding == null) {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        // Ad unit ids are read from string resources the first
                                        // time they are needed and kept in static fields for later
                                        // saves.
                                        if (AdUnitIds.saveRecoInter == null) {
                                            AdUnitIds.saveRecoInter = recordingFragment5.getResources().getString(R.string.savereco_inter);
                                        }
                                        InterstitialAd.load(recordingFragment5.getActivity(), AdUnitIds.saveRecoInter, adRequest, new AdLoadCallback(recordingFragment5, 5));
                                    }
                                    if (AdUnitIds.saveDialogNative == null) {
                                        AdUnitIds.saveDialogNative = recordingFragment5.getString(R.string.savedialog_native);
                                    }
                                    Context adContext = recordingFragment5.getContext();
                                    String nativeAdUnitId = AdUnitIds.saveDialogNative;
                                    // Fails fast with "context cannot be null" if the fragment is
                                    // detached, before any ad loading begins.
                                    Context checkedContext = Preconditions.checkNotNull(adContext, "context cannot be null");
                                    v1.SaveDialogNativeAdListener nativeAdListener = new v1.SaveDialogNativeAdListener(11, recordingFragment5, linearLayout, shimmerFrameLayout);
                                    com.google.ads.mediation.e_2 adListener = new com.google.ads.mediation.e_2(2, recordingFragment5, shimmerFrameLayout);
                                    // The native ad listener receives the dialog's ad container
                                    // and shimmer placeholder, and the ad listener receives the
                                    // shimmer too.
                                    AdLoader adLoader = new AdLoader.Builder(checkedContext, nativeAdUnitId).forNativeAd(nativeAdListener).withAdListener(adListener).build();
                                    adLoader.loadAd(new AdRequest.Builder().build());
                                    recordingFragment5.saveDialog.show();
                                    // Set only after show(), and this flag is what blocks a second
                                    // dialog until START_RECORDING clears it.
                                    c_2.putBoolean(recordingFragment5.requireContext(), "isSaveOpen", true);
                                    RecordingActivity.adsLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Without the popup the file is saved at once on a fresh
                                // single-thread executor while a progress dialog stays up.
                                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                                Handler handler = new Handler(Looper.getMainLooper());
                                ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(recordingFragment5.requireContext());
                                progressDialogHelper.show("Saving File...");
                                // The main-thread handler and the progress helper go to SaveTask,
                                // so the task can report back to the UI thread and close the
                                // dialog.
                                newSingleThreadExecutor.execute(new SaveTask(recordingFragment5, fileNamePrefix, recordingFormat, outputPath, handler, progressDialogHelper, 1));
                                // shutdown still runs the queued save to completion, then lets the
                                // executor's thread end, so no executor is left behind.
                                newSingleThreadExecutor.shutdown();
                            }
                            // Cleared on both the popup and the direct-save path.
                            c_2.putBoolean(recordingFragment5.requireContext(), "isRecording", false);
                            return;
                        }
                        // Restores the idle screen: stops the waveform and timer, resets the
                        // displayed time to zero and greys out the labels.
                        case "DISCARD_RECORDING": {
                            RecordingFragment recordingFragment6 = (RecordingFragment) this.target;
                            recordingFragment6.stopDrawing();
                            RecordingFragment.binding.deleteButton.setImageResource(R.drawable.ic_mice1);
                            RecordingFragment.binding.stopButton.setVisibility(View.GONE);
                            RecordingFragment.binding.shareButton.setVisibility(View.GONE);
                            ((LottieAnimationView) RecordingFragment.binding.lottieAnimation).setVisibility(View.VISIBLE);
                            // Removing the tick before writing "00:00" keeps a pending tick from
                            // overwriting the reset text.
                            recordingFragment6.handler.removeCallbacks(recordingFragment6.timerTick);
                            ((TextView) RecordingFragment.binding.overlayView).setText("00:00");
                            ((TextView) RecordingFragment.binding.titleCard).setText("00");
                            ((TextView) RecordingFragment.binding.overlayView).setTextColor(recordingFragment6.getResources().getColor(R.color.disableColor));
                            ((TextView) RecordingFragment.binding.titleCard).setTextColor(recordingFragment6.getResources().getColor(R.color.disableColor));
                            RecordingFragment.binding.durationLabel.setTextColor(recordingFragment6.getResources().getColor(R.color.disableColor));
                            RecordingFragment.binding.forwardRow.setVisibility(View.GONE);
                            ((RelativeLayout) RecordingFragment.binding.rightPanel).setVisibility(View.VISIBLE);
                            RecordingFragment.binding.rewindRow.setVisibility(View.GONE);
                            // Only isRecording is cleared here; isSaveOpen is left as it was.
                            c_2.putBoolean(recordingFragment6.requireContext(), "isRecording", false);
                            return;
                        }
                        // Unrecognised action strings are ignored.
                        default:
                            return;
                    }
                }
                return;
        }
    }
}
