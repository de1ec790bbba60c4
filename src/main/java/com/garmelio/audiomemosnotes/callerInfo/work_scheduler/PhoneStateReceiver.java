/*
 * Listens to phone-state broadcasts and keeps the call's progress in static fields (prevCallState,
 * isRinging, isIncomingCall, isOutgoingCall, isMissCall, callStartTime), because those must
 * survive from one broadcast to the next. When a call starts ringing, or goes off-hook straight
 * from idle, showWindow inflates a floating overlay with a running timer and action icons, adds a
 * bottom trash view, and starts ad requests. When the state returns to idle, onReceive labels the
 * call Incoming, Missed Call or Outgoing, and closeWindow(true) opens CallerInfoActivity with the
 * number, times, type and timer text. Helper classes get the receiver instance and reach its
 * private fields and actions through the many public static getters and perform* methods.
 * showWindow must run initViews before clickViews, and windowManager must be set before any touch
 * listener is attached.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.res.ResourcesCompat;

import app.listeners.AdEventCallback;
import app.ui.click.PhoneStateCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.c_2;
import com.prisazo.aftercall.others.DraggableRelativeLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.tr1;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.MyApplication;
import com.garmelio.audiomemosnotes.activities.SplashScreenActivity;
import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;

import ads.AdUnitIds;

import constants.Permissions;

import state.RecordingState;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.DelayedTask;


@Keep
public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Root of the floating overlay, shared statically so closeWindow can reach it from another
     * receiver instance; it is null when no overlay is held, and closeWindow(false) sets it back
     * to null after removal.
     */
    public static ViewGroup infoLayout;
    /**
     * Fetched lazily in both onReceive and showWindow; setOnTouchListener reads the display size
     * from it, so it must be non-null before clickViews runs.
     */
    public static WindowManager windowManager;
    /**
     * Set to true by openNewActivity once the after-call screen has been launched.
     */
    public boolean isCallerInfoStarted = false;
    /**
     * Static so the start time set by the ringing or off-hook broadcast is still there when the
     * idle broadcast passes it to openNewActivity; it is reassigned on every off-hook broadcast
     * and on every transition that shows the popup.
     */
    private static Date callStartTime = new Date();
    /**
     * Per-call classification flags, combined on the idle broadcast into the call type and cleared
     * again by openNewActivity.
     */
    private static boolean isIncomingCall, isOutgoingCall, isRinging, isShowScreen, isMissCall;
    private LinearLayout mLlHorizontal, layoutVerticalSubView, layoutBackupView;
    private LinearLayout mLlDetailsLayout;
    private TextView mTvContactName;
    /**
     * Static because closeWindow reads its text as the call duration; initViews must have filled
     * it in an earlier showWindow before closeWindow is called.
     */
    public static TextView mTvTime;
    public static TextView mTvTime1;
    private WindowManager.LayoutParams params;
    private View marginLayout;
    /**
     * startTime is the uptime in milliseconds when the popup was shown; helper classes read
     * startTime and timeSwapBuff through getStartTime and getTimeSwapBuff.
     */
    private long startTime, timeInMilliseconds, timeSwapBuff;
    public RelativeLayout mRlTop;
    private RelativeLayout mRlUserProfile, mRlUserProfileForVertical, mRlTopForVertical;
    private LinearLayout mLlVertical;
    /**
     * Static timer pair: showWindow replaces both on each popup, and closeWindow removes the
     * pending callback to stop the ticking.
     */
    public static Handler customHandler;
    public static Runnable runnable;
    private ImageView mImgArrow, mImgCalendar, mImgMessage, mImgReminder, mImgMute, mImgAppIcon, mImgArrowForVertical, mImgCalendarForVertical, mImgMessageForVertical, mImgReminderForVertical, mImgMuteForVertical, mImgAppIconForVertical;
    /**
     * Holds whatever EXTRA_INCOMING_NUMBER carried on the latest broadcast that passed the feature
     * check; it may be null, and openNewActivity clears it after launching.
     */
    private String outgoingSavedNumber;
    /**
     * Starts as IDLE, so the first off-hook broadcast after the process starts counts as an
     * idle-to-off-hook transition and shows the popup.
     */
    private static String prevCallState = TelephonyManager.EXTRA_STATE_IDLE;
    private FirebaseAnalytics mFirebaseAnalytics;
    protected Context savedContext;
    /**
     * Replaced with a fresh false value on every broadcast; loadAd sets it to true, and helpers
     * read it through getAdmobRequested.
     */
    private AtomicBoolean isAdmobRequsdt = new AtomicBoolean(false);
    private String type;
    private DraggableRelativeLayout mainTouchAbleView;
    private static final float WINDOW_WIDTH_RATIO = 0.8F;
    public static View trash_area;
    private float initialTouchY, lastY, initialTouchX;
    private boolean isDraggingDown = false;
    private int removeThreshold = 200;
    private static final int DRAG_THRESHOLD = 20;
    private float width;
    private int screenHeight;
    /**
     * Snapshot of the timer text taken by closeWindow and sent to CallerInfoActivity as the
     * "duration" extra.
     */
    public static String duration;
    /**
     * Latest loaded ad objects, kept static so they outlive the receiver instance that requested
     * them; each load method nulls its own field before a new request.
     */
    public static NativeAd nativeAd;
    public static MaxAd nativeAdMaxAd;
    public static MaxNativeAdLoader nativeAdLoader;
    /**
     * The initializer applies only to isResponseBeforeCallCut, so isCallEnded starts false;
     * onReceive sets isResponseBeforeCallCut to false before showing a popup, and
     * handleNativeAdLoaded sets it back to true.
     */
    public static boolean isCallEnded, isResponseBeforeCallCut = true;
    public static MaxAdView maxAdView;
    /**
     * Reset to false at the start of each loadMaxBanner request.
     */
    public static boolean isMaxAdLoaded = false;
    private WindowManager.LayoutParams trashViewLayoutParams;
    /**
     * Stays null unless onReceive found an initialised Firebase app, and fetchConfig then does
     * nothing.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    // Copies the remote config values into the ad unit holders and preferences
    private void setFirebaseConfig(Context context) {
        // Reads the currently activated remote values, so the ad unit ids reflect the last
        // successful activate() and not necessarily the fetch in progress.
        AdUnitIds.mainBanner = mFirebaseRemoteConfig.getString("main_banner");
        AdUnitIds.exitBanner = mFirebaseRemoteConfig.getString("exit_banner");
        AdUnitIds.playerBanner = mFirebaseRemoteConfig.getString("player_banner");

        AdUnitIds.notesSaveInter = mFirebaseRemoteConfig.getString("notesave_inter");
        AdUnitIds.playerBackInter = mFirebaseRemoteConfig.getString("playerback_inter");
        AdUnitIds.saveRecoInter = mFirebaseRemoteConfig.getString("savereco_inter");

        AdUnitIds.notesNative = mFirebaseRemoteConfig.getString("notes_native");
        AdUnitIds.saveDialogNative = mFirebaseRemoteConfig.getString("savedialog_native");
        AdUnitIds.langNative = mFirebaseRemoteConfig.getString("lang_native");

        // These switches are read as longs rather than booleans, so callers compare numbers.
        AdUnitIds.isSaveRecoInter = mFirebaseRemoteConfig.getLong("is_savereco_inter");
        AdUnitIds.isPlayerBackInter = mFirebaseRemoteConfig.getLong("is_playerback_inter");
        AdUnitIds.isNoteSaveInter = mFirebaseRemoteConfig.getLong("is_notesave_inter");

        AdUnitIds.afterCallNative = mFirebaseRemoteConfig.getString("aftercall_native");

        // Written through c_2 under the same key that onReceive checks, with false as its default,
        // before showing any overlay; until remote config has been applied once, the popup stays
        // off.
        c_2.putBoolean(context, "isCallerFeatureEnable", mFirebaseRemoteConfig.getBoolean("isCallerFeatureEnable"));
        Permissions.skipPermissions = mFirebaseRemoteConfig.getBoolean("bypass_overlay");
        Permissions.adFallbackType = mFirebaseRemoteConfig.getLong("aftercall_back_fill");

    }

    /**
     * Binds every overlay child into fields, then picks horizontal or vertical mode from the
     * stored "isHorizontalPopup" flag, which defaults to true.
     */
    private void initViews(ViewGroup view) {
        //Layouts
        mLlHorizontal = view.findViewById(R.id.mLlHorizontal);
        mainTouchAbleView = view.findViewById(R.id.mainTouchAbleView);
        mLlVertical = view.findViewById(R.id.mLlVertical);
        layoutVerticalSubView = view.findViewById(R.id.layoutVerticalSubView);
        layoutBackupView = view.findViewById(R.id.layoutBackupView);
        marginLayout = view.findViewById(R.id.marginLayout);

        //ImageView
        mImgArrow = view.findViewById(R.id.mImgArrow);
        mImgCalendar = view.findViewById(R.id.mImgCalendar);
        mImgMessage = view.findViewById(R.id.mImgMessage);
        mImgReminder = view.findViewById(R.id.mImgReminder);
        mImgMute = view.findViewById(R.id.mImgMute);
        mImgAppIcon = view.findViewById(R.id.mImgAppIcon);

        //Profile and details
        mRlUserProfile = view.findViewById(R.id.mRlUserProfile);
        mLlDetailsLayout = view.findViewById(R.id.mLlDetailsLayout);
        mRlTop = view.findViewById(R.id.mRlTop);

        //TextView
        mTvContactName = view.findViewById(R.id.mTvContactName);
        mTvTime = view.findViewById(R.id.mTvTime);

        //For Vertical
        mImgArrowForVertical = view.findViewById(R.id.mImgArrowForVertical);
        mRlUserProfileForVertical = view.findViewById(R.id.mRlUserProfileForVertical);
        mRlTopForVertical = view.findViewById(R.id.mRlTopForVertical);
        mImgCalendarForVertical = view.findViewById(R.id.mImgCalendarForVertical);
        mImgMessageForVertical = view.findViewById(R.id.mImgMessageForVertical);
        mImgReminderForVertical = view.findViewById(R.id.mImgReminderForVertical);
        mImgMuteForVertical = view.findViewById(R.id.mImgMuteForVertical);
        mImgAppIconForVertical = view.findViewById(R.id.mImgAppIconForVertical);

        // Horizontal mode hides the vertical bar, its sub view and the margin spacer; vertical
        // mode shows all three and hides the horizontal bar, and layoutBackupView is left as
        // inflated in both modes.
        if (c_2.getBoolean(savedContext, "isHorizontalPopup", true)) {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
        } else {
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens CallerInfoActivity with pos 1 while the call is still in progress, unless a recording
     * is running, in which case only a toast appears.
     */
    private void openCallInfoPos1(Context context, View view) {
        try {
            if (RecordingState.isRecording) {
                Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
                return;
            }
            // Switches the overlay to the vertical layout without saving the mode, so the next
            // initViews still follows the stored flag.
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);

            // Finishes any open CallerInfoActivity so the new start delivers fresh extras to a new
            // screen instead of leaving the old one in front.
            Activity activity = CallerInfoActivity.activeInstance;
            if (activity != null) {
                activity.finish();
            }

            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            // Start and end time are taken at the same moment and the type is fixed to "Incoming",
            // because this is a mid-call shortcut and not the after-call record.
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Incoming");
            intent.putExtra("pos", 1);
            // NEW_TASK is required because the context here is the receiver's, not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as openCallInfoPos1, but it passes pos 2.
     */
    private void openCallInfoPos2(Context context, View view) {
        try {
            if (RecordingState.isRecording) {
                Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
                return;
            }
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);

            Activity activity = CallerInfoActivity.activeInstance;
            if (activity != null) {
                activity.finish();
            }

            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Incoming");
            intent.putExtra("pos", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the microphone mute and marks the muted state with a gray oval behind both the
     * horizontal and vertical mute icons; the icons follow the state read before the toggle.
     */
    private void toggleMute(Context context, View view) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isMicrophoneMute()) {
            turnVolumeOn(context);
            mImgMute.setBackground(null);
            mImgMuteForVertical.setBackground(null);
        } else {
            turnVolumeOff(context);
            mImgMute.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_oval_gray_fill, null));
            mImgMuteForVertical.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_oval_gray_fill, null));
        }
    }

    /**
     * Toggles between horizontal and vertical layouts and saves the choice as "isHorizontalPopup",
     * so the next popup's initViews opens in the same mode.
     */
    private void switchLayoutMode(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            c_2.putBoolean(context, "isHorizontalPopup", false);
        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            c_2.putBoolean(context, "isHorizontalPopup", true);
        }
    }

    /**
     * Static because it needs no receiver state; it blocks while recording, otherwise it starts
     * the splash screen in a new task.
     */
    private static void launchSplashScreen(Context context, View view){
        if (RecordingState.isRecording){
            Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(context, SplashScreenActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Every view gets the TrashTouchListener and a click listener whose integer code selects the
     * action inside PhoneStateActionClickListener; the root gets only the touch listener. It needs
     * initViews to have run first, or the fields are still null.
     */
    private void clickViews(Context context) {
        setOnTouchListener(infoLayout);
        setOnTouchListener(mImgArrow);
        mImgArrow.setOnClickListener(new PhoneStateActionClickListener(this, context, 0));

        setOnTouchListener(mRlUserProfile);
        mRlUserProfile.setOnClickListener(new PhoneStateActionClickListener(this, context, 5));

        setOnTouchListener(mLlDetailsLayout);
        mLlDetailsLayout.setOnClickListener(new PhoneStateActionClickListener(this, context, 6));

        setOnTouchListener(mImgCalendar);
        mImgCalendar.setOnClickListener(new PhoneStateActionClickListener(this, context, 7));

        setOnTouchListener(mImgMessage);
        mImgMessage.setOnClickListener(new PhoneStateActionClickListener(this, context, 8));

        setOnTouchListener(mImgReminder);
        mImgReminder.setOnClickListener(new PhoneStateActionClickListener(this, context, 9));

        setOnTouchListener(mImgMute);
        mImgMute.setOnClickListener(new PhoneStateActionClickListener(this, context, 10));

        setOnTouchListener(mImgAppIcon);
        // The app icons use ActionClickListener instead, with code 1 for horizontal and 0 for
        // vertical.
        mImgAppIcon.setOnClickListener(new ActionClickListener(context, 1));

        //for Vertical
        setOnTouchListener(mImgArrowForVertical);
        mImgArrowForVertical.setOnClickListener(new PhoneStateActionClickListener(this, context, 11));

        setOnTouchListener(mRlUserProfileForVertical);
        mRlUserProfileForVertical.setOnClickListener(new PhoneStateActionClickListener(this, context, 12));

        setOnTouchListener(mImgCalendarForVertical);
        mImgCalendarForVertical.setOnClickListener(new PhoneStateActionClickListener(this, context, 1));

        setOnTouchListener(mImgMessageForVertical);
        mImgMessageForVertical.setOnClickListener(new PhoneStateActionClickListener(this, context, 2));

        setOnTouchListener(mImgReminderForVertical);
        mImgReminderForVertical.setOnClickListener(new PhoneStateActionClickListener(this, context, 3));

        setOnTouchListener(mImgMuteForVertical);
        mImgMuteForVertical.setOnClickListener(new PhoneStateActionClickListener(this, context, 4));

        setOnTouchListener(mImgAppIconForVertical);
        mImgAppIconForVertical.setOnClickListener(new ActionClickListener(context, 0));
    }

    /**
     * Builds the overlay's window parameters: not focusable, so the keyboard and keys stay with
     * the call screen, and not touch-modal, so touches outside the popup reach the windows behind
     * it. The remaining flags keep it visible and the screen on over the lock screen.
     */
    private void getLayoutParams() {
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                getWindowsTypeParameter(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        // Anchors the popup to the end edge; the pixel format given to the constructor is then
        // overridden with RGBA_8888.
        params.gravity = Gravity.END;
        params.format = PixelFormat.RGBA_8888;
    }

    /**
     * On Android 8.0 and later, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier
     * versions use TYPE_PHONE.
     */
    private int getWindowsTypeParameter() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * Same flow as openCallInfoPos1, but it passes pos 0.
     */
    private void openCallInfoPos0(Context context, View view) {
        try {
            if (RecordingState.isRecording) {
                Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
                return;
            }

            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);

            Activity activity = CallerInfoActivity.activeInstance;
            if (activity != null) {
                activity.finish();
            }

            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Incoming");
            intent.putExtra("pos", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activate() first applies values fetched by an earlier broadcast right away;
     * fetchAndActivate() then requests newer ones. The two listeners are told apart by codes 0 and
     * 1.
     */
    private void fetchConfig(Context context) {
        if (mFirebaseRemoteConfig != null) {
            mFirebaseRemoteConfig.activate().addOnCompleteListener(new FirebaseCompleteListener(this, context, 0));
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new FirebaseCompleteListener(this, context, 1));
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Saved for the helpers and for closeWindow, which uses it rather than a context
        // parameter.
        savedContext = context;
        isAdmobRequsdt = new AtomicBoolean(false);

        ArrayList<?> apps = new ArrayList<>(FirebaseApp.getApps(context));
        // Remote config is set up only when a Firebase app was initialised. Otherwise
        // mFirebaseRemoteConfig stays as it was, which is null on a new receiver.
        if (!apps.isEmpty()) {
            // The fetch interval of 3600 seconds means fetches within an hour of the last one are
            // served from the cache.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
            FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        }
        fetchConfig(savedContext);

        // Runs before the feature check, so the screen is woken on every call-state broadcast even
        // when the popup is disabled.
        wakeUpScreen();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        // Both flags must be true: "CALLER_INFO_SHOW" defaults to true, while
        // "isCallerFeatureEnable" defaults to false until setFirebaseConfig stores the remote
        // value.
        if (!c_2.getBoolean(savedContext, "CALLER_INFO_SHOW", true) || !c_2.getBoolean(savedContext, "isCallerFeatureEnable", false)) {
            return;
        }

        try {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // The extra can be absent, in which case the stored "number" and the later intent
            // extras are null.
            outgoingSavedNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

            c_2.putString(savedContext, "number", outgoingSavedNumber);
            Log.e("666", "onReceive: Number " + outgoingSavedNumber);

            // A missing state is treated as IDLE, which may end the popup.
            if (state == null)
                state = TelephonyManager.EXTRA_STATE_IDLE;

            // Off-hook after a ringing broadcast means an answered incoming call; off-hook with no
            // ringing before it means an outgoing call. Example: RINGING then OFFHOOK sets
            // isRinging and then isIncomingCall, and the later IDLE yields "Incoming".
            if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                callStartTime = new Date();
                if (!isRinging) {
                    isOutgoingCall = true;
                } else {
                    isIncomingCall = true;
                }
            }

            // The popup opens only on a real state change into RINGING, or into OFFHOOK directly
            // from IDLE; RINGING to OFFHOOK does not open a second popup.
            if (!state.equals(prevCallState) && (state.equals(TelephonyManager.EXTRA_STATE_RINGING) || (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) && prevCallState.equals(TelephonyManager.EXTRA_STATE_IDLE)))) {

                if (TelephonyManager.EXTRA_STATE_RINGING.equals(state))
                    isRinging = true;

                callStartTime = new Date();

                // isPopupShowing is application-wide, so a popup already on screen from an earlier
                // broadcast blocks a duplicate.
                if (!MyApplication.isPopupShowing) {
                    isResponseBeforeCallCut = false;
                    Log.e("222", "already called");
                    showWindow(intent, context, outgoingSavedNumber);
                }
            }

            // Repeated IDLE broadcasts are ignored, so the after-call screen opens at most once
            // per call.
            if (state.equals(prevCallState) && state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                return;
            }

            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {

                // Example: RINGING then IDLE never set isIncomingCall, so isMissCall is set and
                // the other two flags are cleared.
                if (!isIncomingCall && isRinging) {
                    isMissCall = true;
                    isIncomingCall = isOutgoingCall = false;
                }

                // Incoming wins over missed; anything else, including IDLE after an off-hook with
                // no ringing, is labelled "Outgoing".
                type = isIncomingCall ? "Incoming" : isMissCall ? "Missed Call" : "Outgoing";

                closeWindow(true);
            }

            // Saved only when no early return or exception happened, so a failed broadcast leaves
            // the previous state in place for the next comparison.
            prevCallState = state;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call also refreshes the cached screen width and height fields from the default display,
     * and gives the view its own empty Rect for the trash bounds.
     */
    private void setOnTouchListener(View v) {
        // Get the Screen Width
        width = windowManager.getDefaultDisplay().getWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        Rect mTrashIconRect = new Rect();
        v.setOnTouchListener(new TrashTouchListener(this, mTrashIconRect));
    }

    /**
     * Public entry for helpers to give another view the same drag and trash handling.
     */
    public void setTouchOfParent(View view) {
        view.setOnTouchListener(new TrashTouchListener(this, new Rect()));
    }

    /**
     * With openActivity true, it snapshots the timer, stops it, queues DelayedTask code 9 on the
     * main looper after 10 ms and opens the after-call screen at once. With false, it removes the
     * overlay and trash windows and clears the popup flags.
     */
    public void closeWindow(boolean openActivity) {
        // Read before the timer is stopped, so the duration is the last value shown.
        duration = mTvTime.getText().toString();
        if (customHandler != null && runnable != null)
            customHandler.removeCallbacks(runnable);

        Context context = savedContext;
        if (openActivity) {
            // Posted rather than run inline, so the activity start below happens before this task
            // runs.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 9), 10);
            Log.e("666", "when startActivity = " + outgoingSavedNumber);
            openNewActivity(context, outgoingSavedNumber, callStartTime, new Date(), type);
        } else {
            if (infoLayout != null) {
                try {
                    // removeView throws IllegalArgumentException if the view is no longer
                    // attached; catching it lets the flags below still be reset.
                    windowManager.removeView(infoLayout);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (trash_area != null) {
                    try {
                        windowManager.removeView(trash_area);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Reset only when infoLayout was held, so a later call can show the popup again.
                MyApplication.isPopupShowing = false;
                infoLayout = null;
            }

        }
    }

    /**
     * Builds the after-call intent against the application context and starts it from the given
     * context, then clears the per-call flags so the next call is classified from scratch.
     */
    private void openNewActivity(Context context, String number, Date callStartTime, Date callEndTime, String type) {
        Intent intent = new Intent(MyApplication.appContext, CallerInfoActivity.class);

        intent.putExtra("mobile_number", number);
        intent.putExtra("StartTime", callStartTime.getTime());
        intent.putExtra("EndTime", callEndTime.getTime());
        intent.putExtra("CallType", type);
        intent.putExtra("duration", duration);
        // CLEAR_TOP reuses an existing CallerInfoActivity instance in the task,
        // EXCLUDE_FROM_RECENTS keeps the screen out of the recents list, and NEW_TASK is needed
        // from a non-Activity context.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_FROM_BACKGROUND;

        intent.setFlags(flags);

        context.startActivity(intent);
        outgoingSavedNumber = null;
        isIncomingCall = false;
        isOutgoingCall = false;
        isRinging = false;
        isShowScreen = false;
        isMissCall = false;
        isCallerInfoStarted = true;
    }

    /**
     * From here on, the static accessors and perform* methods take the receiver explicitly, so
     * helper classes can read and change its private fields and call its private actions.
     */
    public static TextView getContactNameView(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.mTvContactName;
    }

    public static DraggableRelativeLayout getMainTouchAbleView(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.mainTouchAbleView;
    }

    public static View getMarginLayout(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.marginLayout;
    }

    public static WindowManager.LayoutParams getParams(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.params;
    }

    public static long getStartTime(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.startTime;
    }

    public static long getTimeSwapBuff(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.timeSwapBuff;
    }

    public static void setInitialTouchX(PhoneStateReceiver phoneStateReceiver, float initialTouchX) {
        phoneStateReceiver.initialTouchX = initialTouchX;
    }

    public static void setInitialTouchY(PhoneStateReceiver phoneStateReceiver, float initialTouchY) {
        phoneStateReceiver.initialTouchY = initialTouchY;
    }

    public static void clearDraggingDown(PhoneStateReceiver phoneStateReceiver) {
        phoneStateReceiver.isDraggingDown = false;
    }

    public static void setLastY(PhoneStateReceiver phoneStateReceiver, float lastY) {
        phoneStateReceiver.lastY = lastY;
    }

    public static void setOutgoingSavedNumber(PhoneStateReceiver phoneStateReceiver, String outgoingSavedNumber) {
        phoneStateReceiver.outgoingSavedNumber = outgoingSavedNumber;
    }

    /**
     * Forwards to the private AdMob native request; the receiver must hold a non-null context.
     */
    public static void requestAdmobNative(PhoneStateReceiver phoneStateReceiver, Context context) {
        phoneStateReceiver.loadAd(context);
    }

    public static void applyFirebaseConfig(PhoneStateReceiver phoneStateReceiver, Context context) {
        phoneStateReceiver.setFirebaseConfig(context);
    }

    public static void performOpenCallInfoPos2(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.openCallInfoPos2(context, view);
    }

    public static void performToggleMute(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.toggleMute(context, view);
    }

    public static void performSwitchLayoutModeAlt(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.switchLayoutModeAlt(context, view);
    }

    public static void performToggleMuteAlt(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.toggleMuteAlt(context, view);
    }

    public static void performOpenCallInfoPos1Alt(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.openCallInfoPos1Alt(context, view);
    }

    public static void performSwitchLayoutModeAlt4(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.switchLayoutModeAlt4(context, view);
    }

    /**
     * The Alt variants below behave the same as their counterparts without the suffix.
     */
    public static void performLaunchSplashScreenAlt(Context context, View view) {
        launchSplashScreenAlt(context, view);
    }

    public static void performSwitchLayoutMode(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.switchLayoutMode(context, view);
    }

    /**
     * Used as the method reference in loadAd, so every AdMob native that loads lands in the static
     * nativeAd field.
     */
    public static void performNativeAdLoaded(NativeAd ad) {
        handleNativeAdLoaded(ad);
    }

    public static void performInitAds(Context context) {
        initAdsWithCallback(context);
    }

    public static void performOpenCallInfoPos0Alt(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.openCallInfoPos0Alt(context, view);
    }

    /**
     * Forwards the Mobile Ads initialization status to handleAdEvent, which ignores it.
     */
    public static void handleInitStatus(InitializationStatus adEvent) {
        handleAdEvent(adEvent);
    }

    public static void performOpenCallInfoPos0(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.openCallInfoPos0(context, view);
    }

    public static void performLaunchSplashScreen(Context context, View view) {
        launchSplashScreen(context, view);
    }

    public static void performOpenCallInfoPos1(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.openCallInfoPos1(context, view);
    }

    public static void performSwitchLayoutModeAlt3(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.switchLayoutModeAlt3(context, view);
    }

    public static void performSwitchLayoutModeAlt2(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.switchLayoutModeAlt2(context, view);
    }

    public static void performOpenCallInfoPos2Alt(PhoneStateReceiver phoneStateReceiver, Context context, View view) {
        phoneStateReceiver.openCallInfoPos2Alt(context, view);
    }

    public static float getInitialTouchX(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.initialTouchX;
    }

    public static float getInitialTouchY(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.initialTouchY;
    }

    /**
     * Mutes the microphone only while the audio mode is an in-call or communication mode; in any
     * other mode it does nothing.
     */
    public static void turnVolumeOff(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getMode() == AudioManager.MODE_IN_CALL || audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setMicrophoneMute(true);
        }
    }

    /**
     * Same mode check as turnVolumeOff, but it unmutes.
     */
    public static void turnVolumeOn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getMode() == AudioManager.MODE_IN_CALL || audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setMicrophoneMute(false);
        }
    }

    public static AtomicBoolean getAdmobRequested(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.isAdmobRequsdt;
    }

    public static float getLastY(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.lastY;
    }

    public static LinearLayout getLayoutBackupView(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.layoutBackupView;
    }

    public static LinearLayout getLayoutVerticalSubView(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.layoutVerticalSubView;
    }

    public static LinearLayout getLlHorizontal(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.mLlHorizontal;
    }

    public static LinearLayout getLlVertical(PhoneStateReceiver phoneStateReceiver) {
        return phoneStateReceiver.mLlVertical;
    }

// Native Max Ad

    public void loadApplovinNativeAds(Context context) {
        nativeAdMaxAd = null;
        if (AdUnitIds.maxAftercallNative == null) {
            AdUnitIds.maxAftercallNative = context.getString(R.string.Max_aftercall_native);
        }
        nativeAdLoader = new MaxNativeAdLoader(AdUnitIds.maxAftercallNative, context);
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this, context));
        nativeAdLoader.loadAd();
        Log.e("0000000000", "applovin native request start");
    }

    public void loadMaxBanner(Context context) {
        isMaxAdLoaded = false;
        // Uses the MREC format, whose standard size is 300x250 dp; it is converted to pixels below
        // for the frame layout parameters.
        maxAdView = new MaxAdView(context.getString(R.string.Max_aftercall_MREC), MaxAdFormat.MREC, context);

        int width = AppLovinSdkUtils.dpToPx(context, 300);
        int height = AppLovinSdkUtils.dpToPx(context, 250);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        // Auto refresh is stopped, so the view loads exactly one ad per call to loadMaxBanner.
        maxAdView.stopAutoRefresh();
        maxAdView.setListener(new BannerAdListener());
        maxAdView.loadAd();

        Log.e("0000000000", "applovin banner request start");
    }
// Native Max Ad

    // Native AdMob Ad

    private static void handleNativeAdLoaded(NativeAd ad) {
        isResponseBeforeCallCut = true;
        nativeAd = ad;
        Log.e("0000000000", "google native loaded");
    }

    /**
     * Clears the previous AdMob native, marks the request as made, resolves the unit id with a
     * resource fallback, and sends one request whose load and failure events go to
     * handleNativeAdLoaded and AdEventCallback code 4.
     */
    private void loadAd(Context context) {
        nativeAd = null;
        isAdmobRequsdt.set(true);
        if (AdUnitIds.afterCallNative == null) {
            AdUnitIds.afterCallNative = context.getString(R.string.aftercall_native);
        }
        String adUnitId = AdUnitIds.afterCallNative;

        // checkNotNull throws a NullPointerException with this message when the context is null,
        // before any loader is built.
        Context context1 = Preconditions.checkNotNull(context, "context cannot be null");
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context1, adUnitId);

        loaderBuilder.forNativeAd(PhoneStateReceiver::performNativeAdLoaded);
        loaderBuilder.withAdListener(new AdEventCallback(this, 4));

        AdLoader adLoader = loaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAd(requestBuilder.build());
        Log.e("0000000000", "google native request start");
    }

    // Native AdMob Ad

    private static void launchSplashScreenAlt(Context context, View view) {
        if (RecordingState.isRecording) {
            Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(context, SplashScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Starts Mobile Ads initialization with PhoneStateCallback code 1 as the completion listener;
     * showWindow calls it on a new background thread for each popup.
     */
    private static void initAdsWithCallback(Context context) {
        PhoneStateCallback adCallback =
                new PhoneStateCallback(
                        1
                );
        MobileAds.initialize(context, adCallback);
    }

    /**
     * Intentionally empty; initialization status is not used.
     */
    private static void handleAdEvent(InitializationStatus adEvent) {
        // Nothing to do once initialization completes
    }

    /**
     * Same behaviour as toggleMute.
     */
    private void toggleMuteAlt(Context context, View view) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isMicrophoneMute()) {
            turnVolumeOn(context);
            mImgMute.setBackground(null);
            mImgMuteForVertical.setBackground(null);
        } else {
            turnVolumeOff(context);
            mImgMute.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_oval_gray_fill, null));
            mImgMuteForVertical.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_oval_gray_fill, null));
        }
    }

    /**
     * Same behaviour as switchLayoutMode, including saving the chosen mode.
     */
    private void switchLayoutModeAlt(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            c_2.putBoolean(context, "isHorizontalPopup", false);
        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            c_2.putBoolean(context, "isHorizontalPopup", true);
        }
    }

    /**
     * Same behaviour as openCallInfoPos0, passing pos 0.
     */
    private void openCallInfoPos0Alt(Context context, View view) {
        try {
            if (RecordingState.isRecording) {
                Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
                return;
            }

            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);

            Activity activity = CallerInfoActivity.activeInstance;
            if (activity != null) {
                activity.finish();
            }

            Intent intent = new Intent(context, CallerInfoActivity.class);

            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Incoming");
            intent.putExtra("pos", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as openCallInfoPos1, passing pos 1.
     */
    private void openCallInfoPos1Alt(Context context, View view) {
        try {
            if (RecordingState.isRecording) {
                Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
                return;
            }
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);

            Activity activity = CallerInfoActivity.activeInstance;
            if (activity != null) {
                activity.finish();
            }

            Intent intent = new Intent(context, CallerInfoActivity.class);

            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Incoming");
            intent.putExtra("pos", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as openCallInfoPos2, passing pos 2.
     */
    private void openCallInfoPos2Alt(Context context, View view) {
        try {
            if (RecordingState.isRecording) {
                Toast.makeText(context, context.getResources().getString(R.string.recording_running), Toast.LENGTH_SHORT).show();
                return;
            }
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);

            Activity activity = CallerInfoActivity.activeInstance;
            if (activity != null) {
                activity.finish();
            }

            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Incoming");
            intent.putExtra("pos", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as switchLayoutMode.
     */
    private void switchLayoutModeAlt2(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            c_2.putBoolean(context, "isHorizontalPopup", false);
        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            c_2.putBoolean(context, "isHorizontalPopup", true);
        }
    }

    /**
     * Same behaviour as switchLayoutMode.
     */
    private void switchLayoutModeAlt3(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            c_2.putBoolean(context, "isHorizontalPopup", false);
        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            c_2.putBoolean(context, "isHorizontalPopup", true);
        }
    }

    /**
     * Same behaviour as switchLayoutMode.
     */
    private void switchLayoutModeAlt4(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            c_2.putBoolean(context, "isHorizontalPopup", false);
        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            c_2.putBoolean(context, "isHorizontalPopup", true);
        }
    }

    /**
     * Inflates fresh overlay and trash views into the static fields, wires and starts the call
     * timer, then adds both windows if overlay permission is granted. It also requests an AppLovin
     * native ad and schedules a follow-up task after 7 seconds.
     */
    public void showWindow(Intent intent, Context context, String outgoingNumber) {

        new Thread(() -> performInitAds(context)).start();

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        // A new inflation replaces the static references on every call, so closeWindow always
        // works on the latest overlay.
        infoLayout = (ViewGroup) View.inflate(context, R.layout.layout_window_call_info, null);
        trash_area = LayoutInflater.from(context).inflate(R.layout.trash_view, null);

        // Must run before the windows are added, since params is passed to addView below.
        getLayoutParams();

        initViews(infoLayout);
        clickViews(context);

        startTime = SystemClock.uptimeMillis();
        if (customHandler != null) {
            customHandler = null;
        }
        // Handler() binds to the calling thread's looper, and the timer callbacks run on that
        // thread.
        customHandler = new Handler();
        if (runnable != null) {
            runnable = null;
        }
        runnable = new CallTimerRunnable(this, context, 0);

        // A zero delay makes the first tick run as soon as the looper is free; CallTimerRunnable
        // code 0 handles the ticking.
        customHandler.postDelayed(runnable, 0);

        // Without overlay permission nothing is added and no ads are requested, but the timer
        // still runs until closeWindow stops it.
        if (Settings.canDrawOverlays(context)) {
            trashViewLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    getWindowsTypeParameter(),
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            // The trash view spans the full width at the bottom of the screen.
            trashViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

            // The second check keeps a popup added from another path from being added twice, which
            // would make addView throw.
            if (!MyApplication.isPopupShowing) {
                windowManager.addView(trash_area, trashViewLayoutParams);
                windowManager.addView(infoLayout, params);
                MyApplication.isPopupShowing = true;
            }

            // The trash area is added hidden.
            trash_area.setVisibility(View.GONE);

            loadApplovinNativeAds(context);
            // CallTimerRunnable code 1 runs 7000 ms after the popup appears, on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new CallTimerRunnable(this, context, 1), 7000);

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // Logs a "PageView" analytics event whose "Page" is "Call Popup" each time the popup
            // is shown.
            Bundle bundle = tr1.bundleOf("Page", "Call Popup");
            mFirebaseAnalytics.logEvent("PageView", bundle);
        }
    }

    /**
     * Turns the screen on for an incoming broadcast when it is off; onReceive sets savedContext
     * before calling this, so the null guard matters only for other callers.
     */
    private void wakeUpScreen() {
        if (savedContext == null)
            return;

        PowerManager powerManager = (PowerManager) savedContext.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isScreenOn()) {
            // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock switch the screen on, and
            // ON_AFTER_RELEASE keeps it lit briefly after release.
            PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "MyLock");
            // Both locks are acquired with a 10000 ms timeout, so they release on their own after
            // 10 seconds with no explicit release call.
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LockCpu");
            wl_cpu.acquire(10000);
        }
    }

}
