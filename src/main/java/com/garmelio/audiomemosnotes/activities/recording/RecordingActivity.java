/*
 * Hosts the app's main screen. onCreate inflates the layout into the static PlaybackViewHolder,
 * gathers ad consent, and schedules or cancels the call-stats job and alarm according to the
 * isCallerFeatureEnable lookup. It then loads two banner ads and either opens the lock screen or
 * passes the launch intent to handleIntent. handleIntent and onRequestPermissionsResult share
 * pendingIntent, so a VIEW intent for an audio Uri can still reach PlayerActivity once media
 * permission is granted under request code 5. onActivityResult resumes work after the lock screen
 * (1001) and after file delete or rename confirmations, using the static filesToDelete,
 * pendingFilePath and pendingExportPath. Because binding, bannerAdView and instance are static,
 * they outlive any one activity object.
 */
package com.garmelio.audiomemosnotes.activities.recording;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.o0_2;
import androidx.viewpager2.adapter.ScreenPageChangeCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.background.AppRepository;

import app.ui.views.PlaybackViewHolder;

import layouts.ShimmerLayoutBinding;

import app.ui.click.BaseActivity;

import app.ui.adapters.IntroPagerAdapter;


import recording.RecordingListener;

import app.listeners.TitleTextWatcher;

import app.listeners.AdEventCallback;

import app.player.listeners.ConsentListener;

import app.player.listeners.RecordingButtonListener;

import app.player.listeners.AppSettingsDialogListener;

import textinput.TextInputFocusListener;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.y21;
import com.google.android.gms.internal.auth.w0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.settings.applock.AppLockActivity;
import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.CallJobSchedulerService;
import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.CallStatsReceiver;
import com.garmelio.audiomemosnotes.services.NotificationService;

import com.garmelio.audiomemosnotes.utils.RecordingStorage;
import com.garmelio.audiomemosnotes.utils.RecordingFileManager;

import ads.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import views.ViewFinder;

import consent.ConsentManager;

import security.PasswordStore;

import constants.Permissions;


import permissions.PermissionRequester;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.tabs.TabLayoutMediator;

import callbacks.TaskCallback;

public class RecordingActivity extends BaseActivity implements RecordingListener{

    /**
     * Bound to the main looper when the activity is constructed, so work posted to it runs on the
     * UI thread.
     */
    public final Handler mainHandler;
    /**
     * Holds the last VIEW intent that triggered a permission request with code 5. The code-5
     * branch of onRequestPermissionsResult reads its data Uri after a grant.
     */
    public Intent pendingIntent;
    public boolean isLoading;

    public AppRepository recordingManager;
    public RecordingStorage fileDeleter;
    public RecordingFileManager fileSharer;

    /**
     * Static and assigned in onCreate, so resetSearch and every other use need onCreate to have
     * run at least once. Each new activity instance overwrites it.
     */
    public static PlaybackViewHolder binding;
    public static boolean isSearchMode;
    /**
     * This field and pendingExportPath are tested with isEmpty in onActivityResult for codes 93
     * and 1000, so they must be non-null before those results arrive.
     */
    public static String pendingFilePath;
    public static String pendingExportPath;
    public static String pendingTitle;
    public static long lastUpdateTime;
    /**
     * Created in onCreate and moved into footerRow on each onResume. onDestroy destroys it only
     * when its context is the activity being destroyed.
     */
    public static AdView bannerAdView;
    /**
     * Loaded at the end of onCreate with the fixed AdSize.BANNER and destroyed in onDestroy. No
     * view in this class adds it.
     */
    public AdView exitBannerAd;
    public static RelativeLayout adsLayout;
    /**
     * Raw list read when request code 1122000 returns RESULT_OK.
     */
    public static final ArrayList filesToDelete = new ArrayList();
    public FirebaseAnalytics analytics;
    /**
     * Points at the most recently created activity, set in onCreate.
     */
    public static RecordingActivity instance;
    public BottomSheetDialog appHelper;
    public w0_2 audioRepository;
    /**
     * Captured in onCreate before the lock check, so the 1001 result can hand it to handleIntent
     * after the lock screen returns.
     */
    public Intent launchIntent;
    public ConsentManager consentManager;
    public RecordingActivity() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.isLoading = false;
    }
    static {
        RecordingActivity.isSearchMode = false;

    }

    /**
     * Restores the non-search layout: hides progressBar and shows controlsRow and
     * skipForwardButton. titleLabel is cleared only when it holds text, so setText, and with it
     * the TitleTextWatcher added in onCreate, is not invoked on an already empty field.
     */
    public static void resetSearch() {
        ((LinearLayout) binding.progressBar).setVisibility(View.GONE);
        ((LinearLayout) binding.controlsRow).setVisibility(View.VISIBLE);
        binding.skipForwardButton.setVisibility(View.VISIBLE);
        if (!((EditText) binding.titleLabel).getText().toString().equals("")) {
            ((EditText) binding.titleLabel).setText("");
        }
    }

    /**
     * Picks the permission by API level: READ_MEDIA_AUDIO on API 33 (TIRAMISU) and up,
     * WRITE_EXTERNAL_STORAGE below. While the system would still show a rationale, a short toast
     * is enough. Otherwise the denial is treated as permanent and showPermissionDialog points the
     * user to settings.
     */
    public final void handleStoragePermissionDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO")) {
                Toast.makeText(this, getString(R.string.permission_is_required_to_use_this_feature), Toast.LENGTH_SHORT).show();
            } else {
                showPermissionDialog(getString(R.string.storage_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it));
            }
        } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Toast.makeText(this, getString(R.string.permission_is_required_to_use_this_feature), Toast.LENGTH_SHORT).show();
        } else {
            showPermissionDialog(getString(R.string.storage_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it));
        }
    }

    /**
     * On API 33 and up, only the first entry of mediaPermissions33 is checked. Below that, the
     * first two entries of legacyPermissions must both be granted, and the loop returns false at
     * the first denied one. legacyPermissions therefore needs at least two entries.
     */
    public final boolean hasAudioPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PasswordStore.checkPermission(this, Permissions.mediaPermissions33[0]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            String[] legacyPermissions = Permissions.legacyPermissions;
            for (int i = 0; i < 2; i++) {
                if (PasswordStore.checkPermission(this, legacyPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * SAVE_RECORDING only sets Permissions.pendingSave and then continues into the checks below. A
     * VIEW intent is dispatched at most once per intent object: the isHandled extra is written
     * before starting PlayerActivity. Without audio permission the intent is parked in
     * pendingIntent, and code 5 finishes the work later. A VIEW intent with null data is neither
     * marked nor dispatched. Any other intent carrying is_trimmed true switches the pager to page
     * 1.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null && intent.getAction() != null && intent.getAction().equals("SAVE_RECORDING")) {
            Permissions.pendingSave = true;
        }
        boolean intentHandled = intent.getBooleanExtra("isHandled", false);
        if ("android.intent.action.VIEW".equals(intent.getAction()) && !intentHandled) {
            this.pendingIntent = intent;
            if (!hasAudioPermissions()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequester.requestPermissions(this, Permissions.mediaPermissions33, 5);
                } else {
                    PermissionRequester.requestPermissions(this, Permissions.legacyPermissions, 5);
                }
            } else {
                Uri audioUri = intent.getData();
                if (audioUri != null) {
                    // setIntent stores the marked intent, so later getIntent calls return a copy
                    // that handleIntent skips.
                    intent.putExtra("isHandled", true);
                    setIntent(intent);
                    Log.e("TAG", "audioUri : " + audioUri);
                    // The Uri travels as the musicItem extra, with from_app false, the same pair
                    // the code-5 permission branch sends.
                    Intent playerIntent = new Intent(RecordingActivity.this, PlayerActivity.class);
                    playerIntent.putExtra("musicItem", audioUri);
                    playerIntent.putExtra("from_app", false);
                    startActivity(playerIntent);
                }
            }
        } else if (intent.getBooleanExtra("is_trimmed", false)) {
            ((ViewPager2) binding.timeDisplay).setCurrentItem(1);
        }
    }

    /**
     * Each request code is tested in its own if, but the codes are distinct, so at most one block
     * runs per result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001 is the AppLockActivity request from onCreate. Whatever the resultCode, isUnlock is
        // given false and the saved launchIntent gets its deferred handling.
        if (requestCode == 1001) {
            c_2.putBoolean(this, "isUnlock", false);
            Intent launch = launchIntent;
            if (launch != null) {
                handleIntent(launch);
            }
        }
        if (requestCode == 1122000) {
            // Deletes the entries in the static filesToDelete list; an empty list
            // does nothing.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList arrayList = filesToDelete;

                if (!arrayList.isEmpty())    {
                    fileDeleter.deleteFiles(new ConsentListener(this, 1), arrayList);
                }
            } else {
                Log.e("TAG_anu", "User denied permission to delete the file.");
            }
        }
        // For code 93, a RESULT_OK deletes the Uri parsed from pendingFilePath and reports through
        // ConsentListener variant 2. An empty path skips the call.
        if (requestCode == 93) {
            if (resultCode == Activity.RESULT_OK) {
                if (!pendingFilePath.isEmpty()) {
                    fileSharer.deleteFile(Uri.parse(pendingFilePath), new ConsentListener(this, 2));
                }
            } else {
                Log.e("TAG_anu", "User denied permission to delete the file.");
            }
        }
        // For code 1000, pendingExportPath is only tested for emptiness. renameRecording receives
        // no path from this method.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                if (!pendingExportPath.isEmpty()) {
                    fileSharer.renameRecording(new ConsentListener(this, 3));
                }
            } else {
                Log.e("TAG_anu", "User denied permission to delete the file.");
            }
        }
    }

    // Looks up a required child view and fails like a view binding does when it is missing.
    private static View requireView(int id, View root) {
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            // getResourceName gives package:type/entry, so a missing back button reports an id
            // such as com.garmelio.audiomemosnotes:id/ivBack.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated without a parent, and every required view is looked up before setContentView. A
        // layout missing any of these ids therefore fails here, naming the id.
        View root = getLayoutInflater().inflate(R.layout.activity_recording, null, false);
        LinearLayout adView = (LinearLayout) requireView(R.id.adView, root);
        ImageView ivBack = (ImageView) requireView(R.id.ivBack, root);
        ImageView ivClear = (ImageView) requireView(R.id.ivClear, root);
        ImageView ivClose = (ImageView) requireView(R.id.ivClose, root);
        ImageView ivDelete = (ImageView) requireView(R.id.ivDelete, root);
        ImageView ivSearch = (ImageView) requireView(R.id.ivSearch, root);
        ImageView ivSelectAll = (ImageView) requireView(R.id.ivSelectAll, root);
        ImageView ivShare = (ImageView) requireView(R.id.ivShare, root);
        RelativeLayout layoutAds = (RelativeLayout) requireView(R.id.layoutAds, root);
        View shimmerView = requireView(R.id.layoutShimmerView, root);
        ShimmerLayoutBinding shimmerBinding = ShimmerLayoutBinding.bind(shimmerView);
        LinearLayout llMainToolbar = (LinearLayout) requireView(R.id.llMainToolbar, root);
        LinearLayout llNotes = (LinearLayout) requireView(R.id.llNotes, root);
        LinearLayout llRecording = (LinearLayout) requireView(R.id.llRecording, root);
        LinearLayout llSearch = (LinearLayout) requireView(R.id.llSearch, root);
        LinearLayout llSelectToolbar = (LinearLayout) requireView(R.id.llSelectToolbar, root);
        LinearLayout llSettings = (LinearLayout) requireView(R.id.llSettings, root);
        TabLayout mTabLayout = (TabLayout) requireView(R.id.mTabLayout, root);
        ViewPager2 mViewPager = (ViewPager2) requireView(R.id.mViewPager, root);
        EditText tvSearchView = (EditText) requireView(R.id.tvSearchView, root);
        TextView tvTitle = (TextView) requireView(R.id.tvTitle, root);

        // The rest of the class reaches these views only through the static binding, casting its
        // fields back to view types, for example binding.timeDisplay to ViewPager2.
        binding = new PlaybackViewHolder((LinearLayout) root, adView, ivBack, ivClear, ivClose, ivDelete, ivSearch,
                ivSelectAll, ivShare, layoutAds, shimmerBinding, llMainToolbar, llNotes, llRecording, llSearch,
                llSelectToolbar, llSettings, mTabLayout, mViewPager, tvSearchView, tvTitle);
        setContentView(root);

        // Without overlay permission, CALLER_INFO_SHOW is given false on every launch.
        if (!Settings.canDrawOverlays(this)) {
            c_2.putBoolean(this, "CALLER_INFO_SHOW", false);
        }

        this.consentManager = new ConsentManager(this);

        ConsentManager manager = this.consentManager;
        ConsentListener consentListener = new ConsentListener(this, 4);

        manager.gatherConsent(consentListener);
        // canRequestAds is read right after gatherConsent starts and only feeds a log line. It
        // does not gate the banner load below.
        if (this.consentManager.consentInformation.canRequestAds()) {
            Log.d("ASD", "Already Consent Given");
        }

        this.analytics = FirebaseAnalytics.getInstance(this);
        instance = this;

        // Becomes 1 only on API 26 and up when the app's targetSdkVersion is at least 26. If the
        // lookup throws, targetSdkVersion stays 0, so this stays 0 too.
        int supportsJobs = 0;
        if (c_2.getBoolean(this, "isCallerFeatureEnable", false)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int targetSdkVersion = 0;
                try {
                    targetSdkVersion = getPackageManager().getApplicationInfo(getPackageName(), 0).targetSdkVersion;
                } catch (Exception e) {
                    e.printStackTrace();
                    supportsJobs = 0;
                }
                if (targetSdkVersion >= 26) {
                    supportsJobs = 1;
                }
            }
            if (supportsJobs != 0) {
                // isWorkManagerStart makes scheduling a one-time step. It is given true only after
                // a pass made with overlay permission, and false whenever the caller feature is
                // off, so re-enabling schedules again.
                if (!c_2.getBoolean(this, "isWorkManagerStart", false)) {
                    if (Settings.canDrawOverlays(this)) {
                        Log.e("123", "Starting JobScheduler");
                        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                        PersistableBundle extras = new PersistableBundle();
                        extras.putInt("job_scheduler_source", 100);
                        ComponentName serviceName = new ComponentName(this, CallJobSchedulerService.class);
                        // Job id 666 is the same id cancelled below and in the disabled branch.
                        // JobScheduler accepts setPersisted(true), which keeps the job across
                        // reboots, only when the app holds RECEIVE_BOOT_COMPLETED.
                        JobInfo.Builder builder = new JobInfo.Builder(666, serviceName);
                        builder.setExtras(extras).setPersisted(true).setMinimumLatency(0L);
                        if (jobScheduler != null) {
                            // With more than 50 pending jobs, each is logged and cancelAll clears
                            // every job of this app, not only id 666.
                            if (jobScheduler.getAllPendingJobs().size() > 50) {
                                for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                                    Log.e("134", "job = " + job.toString());
                                }
                                jobScheduler.cancelAll();
                            }
                            // When the lookup on API 24 and up returns a job, id 666 is cancelled
                            // before the new schedule call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && y21.getPendingCallStatsJob(jobScheduler) != null) {
                                jobScheduler.cancel(666);
                            }
                            jobScheduler.schedule(builder.build());
                        }
                        c_2.putBoolean(this, "isWorkManagerStart", true);
                    }
                }
            }
        } else {
            // Caller feature off: the one-time flag is reset, then job 666 and the
            // CallStatsReceiver alarm are cancelled. Each cancel swallows its own exception so one
            // failure does not skip the other.
            c_2.putBoolean(this, "isWorkManagerStart", false);
            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                try {
                    jobScheduler.cancel(666);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this, CallStatsReceiver.class);
            // AlarmManager.cancel removes alarms whose PendingIntent matches this one, meaning the
            // same receiver intent and request code 1. FLAG_IMMUTABLE is required for
            // PendingIntents on API 31 and up.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this, 1, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
            if (alarmManager != null) {
                try {
                    alarmManager.cancel(pendingIntent);
                    Log.e("123a", "cancelAlarm");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        adsLayout = (RelativeLayout) binding.headerRow.findViewById(R.id.layoutAds);
        // The banner is built only while the activity is neither finishing nor destroyed. The unit
        // id is cached in AdUnitIds.mainBanner after the first string lookup.
        if (!isDestroyed() && !isFinishing()) {
            binding.controlsRow.setVisibility(View.VISIBLE);
            Log.e("TAG", "LOAD BANNER");
            Log.e("TAG", "LOAD BANNER :" + binding.topDivider.shimmerLayout.getVisibility());
            if (AdUnitIds.mainBanner == null) {
                AdUnitIds.mainBanner = getString(R.string.main_banner);
            }
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(AdUnitIds.mainBanner);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequestSettings = adRequestBuilder.build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Converts screen width from pixels to dp for the anchored adaptive size. For example,
            // 1080 px at density 2.625 gives 411 dp.
            int widthDp = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequestSettings);
            AdEventCallback adEventCallback = new AdEventCallback(this, 2);
            bannerAdView.setAdListener(adEventCallback);
        }

        this.launchIntent = getIntent();

        Log.e("RecordingActivity", "AutoLock_KEY : " + c_2.getBoolean(this, "idAutoLock", false));
        Log.e("RecordingActivity", "isUnlock : " + c_2.getBoolean(this, "isUnlock", false));

        // The lock screen opens only when the idAutoLock lookup is true and isUnlock is false.
        // Both paths leave isUnlock false, so with auto-lock on, the next onCreate asks again.
        if (c_2.getBoolean(this, "idAutoLock", false) && !c_2.getBoolean(this, "isUnlock", false)) {
            Log.e("RecordingActivity", "AppLockActivity");
            startActivityForResult(new Intent(this, AppLockActivity.class), 1001);
        } else {
            c_2.putBoolean(this, "isUnlock", false);
            handleIntent(launchIntent);
        }

        ((LinearLayout) binding.controlsRow).setVisibility(View.VISIBLE);

        audioRepository = new w0_2(this, 23);

        // These three back the file operations in onActivityResult for codes 1122000, 93 and 1000.
        this.recordingManager = new AppRepository(this);
        this.fileDeleter = new RecordingStorage(this);
        this.fileSharer = new RecordingFileManager(this);

        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(this);
        ((ViewPager2) binding.timeDisplay).setAdapter(introPagerAdapter);

        // ConsentListener variant 0 is the per-tab configuration callback. attach must come after
        // setAdapter, because TabLayoutMediator throws IllegalStateException when the pager has no
        // adapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator((TabLayout) binding.seekBar, (ViewPager2) binding.timeDisplay, new ConsentListener(this, 0));

        tabLayoutMediator.attach();

        ViewPager2 viewPager = (ViewPager2) binding.timeDisplay;
        ScreenPageChangeCallback callback = new ScreenPageChangeCallback(this, 3);
        viewPager.registerOnPageChangeCallback(callback);


        ((EditText) binding.titleLabel).setOnFocusChangeListener(new TextInputFocusListener(this,3));

        // Each RecordingButtonListener receives this activity plus its own index, 0 to 7, across
        // the views wired below.
        binding.skipForwardButton.setOnClickListener(new RecordingButtonListener(this, 0));
        binding.playButton.setOnClickListener(new RecordingButtonListener(this, 1));

        ((EditText) binding.titleLabel).addTextChangedListener(new TitleTextWatcher(this, 1));

        ((LinearLayout) binding.bottomDivider).setOnClickListener(new RecordingButtonListener(this, 2));
        ((LinearLayout) binding.seekBarTrack).setOnClickListener(new RecordingButtonListener(this, 3));
        binding.speedButton.setOnClickListener(new RecordingButtonListener(this, 4));
        binding.skipBackButton.setOnClickListener(new RecordingButtonListener(this, 5));
        binding.optionsButton.setOnClickListener(new RecordingButtonListener(this, 6));

        o0_2 callBackBack = new o0_2(this, true, 5);
        // Registering with this activity as LifecycleOwner means the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callBackBack);
        binding.rewindButton.setOnClickListener(new RecordingButtonListener(this, 7));

        recordingManager.loadNotes(new TaskCallback(21));

        int sdkInt = Build.VERSION.SDK_INT;
        String[] notificationPermissions = Permissions.notificationPermissions;
        // Below API 33 the condition counts as granted, so nothing is requested. From 33, the
        // first notificationPermissions entry is requested with code 4, which
        // onRequestPermissionsResult has no branch for.
        if (!((sdkInt < Build.VERSION_CODES.TIRAMISU ? true : PasswordStore.checkPermission(this, notificationPermissions[0]) == PackageManager.PERMISSION_GRANTED))) {
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRequester.requestPermissions(this, notificationPermissions, 4);
            }
        }
        // Unlike the main banner, the exit unit id read from resources is not cached back into
        // AdUnitIds.
        this.exitBannerAd = new AdView(this);
        String exitUnitId = AdUnitIds.exitBanner;
        if (exitUnitId == null) {
            exitUnitId = getString(R.string.exit_banner);
        }
        this.exitBannerAd.setAdUnitId(exitUnitId);
        Display defaultDisplay2 = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        defaultDisplay2.getMetrics(displayMetrics2);
        float density = displayMetrics2.density;
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics2.widthPixels) / density));
        AdSize adSize2 = AdSize.BANNER;
        this.exitBannerAd.setAdSize(adSize2);
        AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
        AdRequest adRequestSettings2 = adRequestBuilder2.build();
        this.exitBannerAd.removeAllViews();
        this.exitBannerAd.loadAd(adRequestSettings2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Uses the same ScreenON_KEY default of true as onResume, so the keep-screen-on flag added
        // there is cleared here.
        if (c_2.getBoolean(this, "ScreenON_KEY", true)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (this.exitBannerAd != null) {
            this.exitBannerAd.destroy();
        }
        // bannerAdView is static, and the context check stops an older instance from destroying a
        // banner that a newer instance created. The view is detached before destroy so footerRow
        // no longer holds it, and the field is nulled so attachBannerAd skips it.
        if (bannerAdView != null && bannerAdView.getContext() == this) {
            if (bannerAdView.getParent() != null) {
                ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
            }
            bannerAdView.destroy();
            bannerAdView = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // No setIntent here: handleIntent calls it only for a VIEW intent it dispatches.
        handleIntent(intent);
    }


    @Override
    public final void onPause() {
        super.onPause();
        Log.e("TAG", " onPause ");
    }

    /**
     * Every branch inspects only grantResults[0], and an empty array counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                handleStoragePermissionDenied();
            }
        } else  if (requestCode == 6) {
            // Code 6 is requested from the code-3 branch when audio-file permissions are missing.
            // After a grant, RECORD_AUDIO is checked again before NotificationService is started
            // with START_RECORDING.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PasswordStore.checkPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(this, NotificationService.class);
                    intent.setAction("START_RECORDING");
                    PasswordStore.startService(this, intent);
                }
            } else {
                handleStoragePermissionDenied();
            }

        } else if (requestCode == 3) {
            // The rationale check below names RECORD_AUDIO for this code. A grant either chains
            // into request 6 for the audio-file permissions or, if they are already held, starts
            // recording directly.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (!hasAudioPermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionRequester.requestPermissions(this, Permissions.mediaPermissions33, 6);
                    } else {
                        PermissionRequester.requestPermissions(this, Permissions.legacyPermissions, 6);
                    }
                } else {
                    Intent intent = new Intent(this, NotificationService.class);
                    intent.setAction("START_RECORDING");
                    PasswordStore.startService(this, intent);
                }
            } else if (shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                Toast.makeText(this, getString(R.string.permission_is_required_to_use_this_feature), Toast.LENGTH_SHORT).show();
                return;
            } else {
                // No rationale is taken as a permanent denial. This dialog uses
                // AppSettingsDialogListener variant 0, while showPermissionDialog uses variant 1.
                new AlertDialog.Builder(this).setTitle(getString(R.string.permission_required)).setMessage(R.string.audio_storage_permission_is_permanently_denied_you_need_to_go_to_settings_to_allow_it).setPositiveButton(getString(R.string.go_to_settings), new AppSettingsDialogListener(this, 0)).setNegativeButton(getString(R.string.cancel), null).show();
                return;
            }
        } else if (requestCode == 5) {
            // Unlike handleIntent, this path adds FLAG_ACTIVITY_NEW_TASK and does not mark the
            // parked intent with isHandled.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent viewIntent = pendingIntent;
                if (viewIntent != null) {
                    Uri data = viewIntent.getData();
                    if (data != null) {
                        Intent playerIntent = new Intent(this, PlayerActivity.class);
                        playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        playerIntent.putExtra("musicItem", data);
                        playerIntent.putExtra("from_app", false);
                        startActivity(playerIntent);
                    }
                }
            } else {
                handleStoragePermissionDenied();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ScreenON_KEY defaults to true here and in onDestroy, which
        // clears the same flag.
        if (c_2.getBoolean(this, "ScreenON_KEY", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // While NotificationService.recorder is non-null, each resume moves the pager from page 1
        // back to page 0.
        if (NotificationService.recorder != null && ((ViewPager2) binding.timeDisplay).getCurrentItem() == 1) {
            ((ViewPager2) binding.timeDisplay).setCurrentItem(0);
        }

        if (!isDestroyed() && !isFinishing()) {
            attachBannerAd();
        }
    }

    /**
     * The static banner is detached from any previous parent first, because ViewGroup.addView
     * throws IllegalStateException for a view that already has one. This lets one AdView move into
     * footerRow on every resume.
     */
    public final void attachBannerAd() {
        View banner = bannerAdView;
        if (banner != null) {

            if (banner.getParent() != null) {
                ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
            }

            binding.footerRow.addView(bannerAdView);
        }
    }

    /**
     * Shared by handleStoragePermissionDenied. The cancel button has a null listener, so it only
     * dismisses the dialog.
     */
    public final void showPermissionDialog(String str) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.permission_required)).setMessage(str).setPositiveButton(getString(R.string.go_to_settings), new AppSettingsDialogListener(this, 1)).setNegativeButton(getString(R.string.cancel), null).show();
    }
}
