/*
 * Shows an after-call screen for the number and call type passed in its launch intent, with an ad
 * slot above a tabbed pager of caller content. onCreate fills the ad slot from static ad objects
 * held on PhoneStateReceiver, or starts a fresh Google native ad load, and picks a full or compact
 * layout by screen height in dp. It then runs initViews, which finds views and reads intent extras
 * into fields, and setupContent, which needs those fields and views to bind contact details, the
 * pager, the tabs and click listeners. onResume repeats that pair while page zero is showing, and
 * onDestroy clears the static ad references and the static activeInstance pointer.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdUnitIds;
import app.player.listeners.AdLayoutListener;
import app.ui.click.BaseActivity;
import app.callerinfo.CallerInfoCallback;

import com.applovin.impl.CallerInfoNativeAdListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.SplashScreenActivity;
import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.PhoneStateReceiver;

import constants.Permissions;

import tracking.ClickTracker;
import model.ContactDetails;
import state.RecordingState;

/**
 * Most views and call details are public fields filled by initViews. setupContent uses callButton,
 * whatsappButton, viewPager and the other views without null checks, so initViews must run before
 * it.
 */
public class CallerInfoActivity extends BaseActivity implements CallerInfoCallback  {

    /**
     * Set to true on the first initViews call that has an intent, and never reset in this class.
     */
    public boolean isInitialized;
    public String callType = "";
    /**
     * Holds the looked-up contact's call count as text and is handed to the pager adapter as
     * contactId. It stays empty when the number has no stored contact.
     */
    public String callCount = "";


    public String contactName = "";
    public String mobileNumber = "";
    /**
     * Set from the duration extra. String.valueOf turns a missing extra into the text null, which
     * setupContent replaces with 00:00.
     */
    public String duration;
    public TextView callStatusText;
    public RelativeLayout profileLayout;
    public RelativeLayout adsLayout;

    public ImageView callStatusIcon, callButton, callerAvatar, whatsappButton, userImage;
    public TextView firstLetterText, userNameText, timeText;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Kept so setupContent can unregister the previous callback before registering a new one.
     * Otherwise each repeat run from onResume would stack another callback on the pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same tab
     * layout and pager.
     */
    private TabLayoutMediator tabLayoutMediator;
    public ShapeableImageView appIconView;

    public FirebaseAnalytics analytics;
    public boolean isProcessing = false;
    /**
     * Static pointer to the most recently created instance. onDestroy clears it only while it
     * still points at the instance being destroyed, so a newer screen created before an older one
     * is destroyed keeps its entry.
     */
    public static CallerInfoActivity activeInstance;

    public View shimmerView;
    public LinearLayout adViewContainer;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info);


        Drawable background = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_after_call_top, null);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(background);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        PhoneStateReceiver.isCallEnded = false;
        activeInstance = this;
        analytics = FirebaseAnalytics.getInstance(this);


        adsLayout = findViewById(R.id.layoutAds);
        shimmerView = findViewById(R.id.layoutShimmerView);
        adViewContainer = findViewById(R.id.ad_view_container);
        // The shimmer placeholder stays visible until one of the branches below places an ad. An
        // adFallbackType other than 1 or 2 leaves it showing with nothing loaded.
        shimmerView.setVisibility(View.VISIBLE);

        Log.e("1111111111", "from on create ");

        // Ad sources are tried in order: a preloaded AppLovin native ad, then a preloaded Google
        // native ad, then whatever Permissions.adFallbackType selects.
        if (PhoneStateReceiver.nativeAdMaxAd != null) {
            adViewContainer.setVisibility(View.VISIBLE);
            shimmerView.setVisibility(View.GONE);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float heightPixels = displayMetrics.heightPixels;
            float density = displayMetrics.density;
            // Converts screen height to dp. For example, 2340 px at density 3.0 gives 780 dp,
            // which passes the 653 dp test and gets a full template. 1600 px at density 2.75 gives
            // about 582 dp and gets the compact exit layout.
            float heightDp = heightPixels / density;

            if (heightDp > 653.0F) {
                // Show full native ad
                MaxAd maxAd = PhoneStateReceiver.nativeAdMaxAd;
                if (maxAd != null) {
                    MaxNativeAd nativeAd = maxAd.getNativeAd();
                    nativeAd.getMediaContentAspectRatio();

                    MaxNativeAd.MaxNativeAdImage mainImage = nativeAd.getMainImage();

                    Float imageHeightFloat = null;
                    if (mainImage != null) {
                        Drawable drawable = mainImage.getDrawable();
                        if (drawable != null) {
                            imageHeightFloat = (float) drawable.getIntrinsicHeight();
                        }
                    }

                    Float imageWidthFloat = null;
                    mainImage = nativeAd.getMainImage();
                    if (mainImage != null) {
                        Drawable drawable = mainImage.getDrawable();
                        if (drawable != null) {
                            imageWidthFloat = (float) drawable.getIntrinsicWidth();
                        }
                    }


                    // Height-over-width ratio of the main image. It defaults to 1.9 when the
                    // image, its drawable or either size is missing or zero. For example, a 628 by
                    // 1200 image gives about 0.523, which createMaxAdView maps to the 0.5
                    // template, while 1.9 falls through to the 1.91 layout.
                    float v = 1.9F;
                    if (imageHeightFloat != null && imageWidthFloat != null) {
                        if (imageHeightFloat > 0F && imageWidthFloat > 0F) {
                            v = imageHeightFloat / imageWidthFloat;
                        }
                    }

                    MaxNativeAdView nativeAdView = null;

                    // A NaN or zero ratio is passed as 0, which matches no band in createMaxAdView
                    // and also yields the 1.91 layout.
                    if (Float.isNaN(v) || v == 0.0F) {
                        nativeAdView = createMaxAdView(0.0F, false);
                    } else {
                        nativeAdView = createMaxAdView(v, false);
                    }


                    // Render the loaded ad into the view
                    PhoneStateReceiver.nativeAdLoader.render(nativeAdView, maxAd);
                    TextView privacyPolicyView = nativeAdView.findViewById(R.id.native_ad_privacy_information_icon_image);
                    if (privacyPolicyView != null) {
                        privacyPolicyView.setOnClickListener(new SettingsClickListener(this, 0));
                    }

                    // Clearing first means the slot holds only this ad view, even if it already
                    // had children.
                    adViewContainer.removeAllViews();

                    // Add the nativeAdView to the container
                    adViewContainer.addView(nativeAdView);

                }

            } else {

                // With the compact flag set, createMaxAdView always inflates the exit layout. This
                // ratio then only becomes the dimension ratio text written to the media container.
                float aspectRatio = 0;

                MaxAd ad = PhoneStateReceiver.nativeAdMaxAd;

                // Create the compact exit-style nativeAdView
                MaxNativeAdView nativeAdView = createMaxAdView(aspectRatio, true);

                new MaxNativeAdViewBinder.Builder(R.layout.ad_unified_exit_applovin)
                        .build();

                // Render the loaded ad into the view
                PhoneStateReceiver.nativeAdLoader.render(nativeAdView, ad);
                TextView privacyPolicyView = nativeAdView.findViewById(R.id.native_ad_privacy_information_icon_image);
                if (privacyPolicyView != null) {
                    privacyPolicyView.setOnClickListener(new SettingsClickListener(this, 1));
                }

                adViewContainer.removeAllViews();

                // Add the nativeAdView to the container
                adViewContainer.addView(nativeAdView);

            }


        } else if (PhoneStateReceiver.nativeAd != null) {

            adViewContainer.setVisibility(View.VISIBLE);
            shimmerView.setVisibility(View.GONE);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float heightPixels = displayMetrics.heightPixels;
            float density = displayMetrics.density;
            float heightDp = heightPixels / density;

            // Same 653 dp split as the AppLovin branch: tall screens get a ratio-picked template
            // from createNativeAdView, short ones get the exit layout bound by bindNativeAd.
            if (heightDp > 653.0F) {
                NativeAdView nativeAdView = createNativeAdView(PhoneStateReceiver.nativeAd);
                adViewContainer.removeAllViews();
                adViewContainer.addView(nativeAdView);
            } else {

                NativeAdView nativeAdView = null;

                nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_exit, null);

                // bindNativeAd looks up the exit layout's ad_ ids, which differ from the ids that
                // createNativeAdView binds.
                bindNativeAd(PhoneStateReceiver.nativeAd, nativeAdView);

                adViewContainer.removeAllViews();
                adViewContainer.addView(nativeAdView);
            }


        } else {

            // adFallbackType 1 always loads a Google native ad. Type 2 reuses the prebuilt
            // AppLovin view when isMaxAdLoaded is true and otherwise loads a Google ad. Any other
            // value loads nothing.
            long adType = Permissions.adFallbackType;
            if (adType == 1){
                loadGoogleAd();
            }else if (adType == 2){
                if (PhoneStateReceiver.isMaxAdLoaded){
                    View maxAd = PhoneStateReceiver.maxAdView;

                    // Remove the ad view from its current parent if it has one
                    ViewGroup parentView = (ViewGroup) maxAd.getParent();
                    // A view can have only one parent, so addView would throw
                    // IllegalStateException if the shared view were still attached to an earlier
                    // screen's container.
                    if (parentView != null) {
                        parentView.removeView(maxAd);
                    }
                    adViewContainer.setVisibility(View.VISIBLE);
                    shimmerView.setVisibility(View.GONE);
                    adViewContainer.addView(maxAd);

                }else {
                    loadGoogleAd();
                }
            }
        }



        // initViews must come before setupContent, because setupContent reads the views and extras
        // that initViews stores in fields.
        initViews();
        setupContent();
        final View rootView = findViewById(android.R.id.content); // Get the root view
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        // Registered on the content root, so the listener is called on every global layout pass of
        // the whole screen.
        viewTreeObserver.addOnGlobalLayoutListener(new AdLayoutListener(this, rootView, 2));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // With the static ads cleared, a later screen cannot render an ad object already shown
        // here. It then takes the adFallbackType path unless new ads are stored.
        if (PhoneStateReceiver.nativeAd!=null){
            PhoneStateReceiver.nativeAd = null;
        }
        if (PhoneStateReceiver.nativeAdMaxAd!=null){
            PhoneStateReceiver.nativeAdMaxAd = null;
        }

        // Resetting isMaxAdLoaded stops the next screen from reusing maxAdView in the
        // adFallbackType 2 branch.
        PhoneStateReceiver.isMaxAdLoaded = false;

        if (activeInstance == this) {
            activeInstance = null;
        }


    }


    @Override
    public final void onResume() {
        super.onResume();
        // This also runs right after onCreate while the first page is showing, so both methods run
        // twice on first display. Each run sets a new adapter and replaces the mediator and
        // page callback.
        ViewPager2 viewPager = this.viewPager;
        // Refresh the caller details while the first page is shown
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            initViews();
            setupContent();
        }
    }


    /**
     * Builds a Google AdLoader for the after-call unit with a native-ad listener and an ad
     * listener, both given heightDp. The load is asynchronous, and nothing is added to the screen
     * in this method.
     */
    public final void loadGoogleAd() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        float heightDp = heightPixels / density;

        // The unit id is read from the aftercall_native string resource on first use and cached in
        // the static AdUnitIds field.
        if (AdUnitIds.afterCallNative == null) {
            AdUnitIds.afterCallNative = getString(R.string.aftercall_native);
        }

        String adId = AdUnitIds.afterCallNative;

        // checkNotNull returns its argument, so context is this activity.
        Context context = Preconditions.checkNotNull(this, "context cannot be null");
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, adId);

        CallerInfoNativeAdListener nativeAdListener = new CallerInfoNativeAdListener(this, heightDp, 1);
        loaderBuilder.forNativeAd(nativeAdListener);

        NativeAdLoadListener adListener = new NativeAdLoadListener(this, heightDp);
        loaderBuilder.withAdListener(adListener);

        AdLoader adLoader = loaderBuilder.build();

        // loadAd returns at once; the listeners receive the loaded ad or the failure later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Factory function to generate and configure the MaxNativeAdView
    public final MaxNativeAdView createMaxAdView(float v, boolean isLayoutFull) {

        // Rounds the ratio to three decimals by scaling by 1000. For example, 0.52333 becomes
        // 523.33, rounds to 523 and gives 0.523. Values beyond the int range are clamped, and a
        // NaN is caught and becomes 0.
        double scaledRatio = v * 1000.0;
        double roundedRatio;

        try {
            if (Double.isNaN(scaledRatio)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }

            int roundedValue = scaledRatio > Integer.MAX_VALUE ? Integer.MAX_VALUE
                    : scaledRatio < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(scaledRatio);
            roundedRatio = roundedValue / 1000.0;
        } catch (Exception e) {
            e.printStackTrace();
            roundedRatio = 0.0;
        }

        int layoutId;
        // Since ratios are rounded to thousandths, they fall into these bands: 1.201 to 1.4 picks
        // the 1.3 template, 0.7 to 1.2 the 1 template, and 0.001 to 0.699 the 0.5 template. Zero,
        // negatives and anything above 1.4, including the 1.9 default, pick the 1.91 layout.
        if (1.201 <= roundedRatio && roundedRatio <= 1.4) {
            layoutId = R.layout.applovin_native_manual_template_1_3;
        } else if (0.7 <= roundedRatio && roundedRatio <= 1.2) {
            layoutId = R.layout.applovin_native_manual_template_1;
        } else if (0.001 <= roundedRatio && roundedRatio <= 0.699) {
            layoutId = R.layout.applovin_native_manual_template_0_5;
        } else {
            layoutId = R.layout.applovin_native_manual_ad_view_1_91;
        }

        // The flag overrides the ratio choice entirely, though the rounded ratio is still written
        // to the media container below.
        if (isLayoutFull) {
            layoutId = R.layout.ad_unified_exit_applovin;
        }


        // Every candidate layout must contain these ids. The binder maps the title, body,
        // advertiser, icon, media and call-to-action assets onto them when the ad is rendered.
        MaxNativeAdViewBinder binder = (new MaxNativeAdViewBinder.Builder(layoutId)).setOptionsContentViewGroupId(R.id.ad_options_view).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_textView).setIconImageViewId(R.id.native_icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setCallToActionButtonId(R.id.cta_button).build();

        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, this);

        View nativeAdContainer = nativeAdView.findViewById(R.id.media_view_container);

        // The cast needs media_view_container to be a LinearLayout in each layout, or a
        // ClassCastException is thrown. Its params type depends on the parent it sits in.
        ViewGroup.LayoutParams params = ((LinearLayout) nativeAdContainer).getLayoutParams();

        // Check if the parent layout is a ConstraintLayout
        if (params instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) params;
            // The rounded value is stored as text, so 0.523 becomes the string 0.523.
            constraintParams.dimensionRatio = String.valueOf(roundedRatio); // Set the aspect ratio
            nativeAdContainer.setLayoutParams(constraintParams);
        } else if (params instanceof RelativeLayout.LayoutParams) {
            // For RelativeLayout, we set the layout parameters differently
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
            // No ratio is applied in this case; the same params are set back.
            nativeAdContainer.setLayoutParams(relativeParams);
        }

        return nativeAdView;

    }


    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    // Initialize views and read the call details from the intent
    public final void initViews() {
        TextView contactNameText = findViewById(R.id.mTvContactName);
        callButton = findViewById(R.id.mImgCall);
        timeText = findViewById(R.id.mTvTime);
        callStatusText = findViewById(R.id.mTvCallStatus);
        whatsappButton = findViewById(R.id.mImgWhatsapp);
        callStatusIcon = findViewById(R.id.mImgCallStatus);
        callerAvatar = findViewById(R.id.mImgCallerAvatar);
        userImage = findViewById(R.id.mImgUser);
        firstLetterText = findViewById(R.id.mTvContactFirstLetter);
        userNameText = findViewById(R.id.mTvUserProName);
        appIconView = findViewById(R.id.mImgAppIcon);
        profileLayout = findViewById(R.id.mRlProfileLayout);
        LinearLayout detailsLayout = findViewById(R.id.mLlDetailsLayout);
        viewPager = findViewById(R.id.mViewPager);
        tabLayout = findViewById(R.id.mTabLayout);
        // With a null intent no extras are read, so mobileNumber, duration and callType keep their
        // previous values.
        if (getIntent() != null) {
            Intent intent = getIntent();
            intent.getLongExtra("StartTime", 0L);
            // String.valueOf turns a missing extra into the text null, which is why later checks
            // compare against null as a string.
            mobileNumber = String.valueOf(intent.getStringExtra("mobile_number"));
            duration = String.valueOf(intent.getStringExtra("duration"));

            if (mobileNumber.equals("null") || mobileNumber.isEmpty()) {
                // A missing or empty number schedules DelayedCallerInfoTask mode 0 one second
                // later on this thread's looper. The rest of the setup still runs now with the
                // empty number.
                new Handler().postDelayed(new DelayedCallerInfoTask(this, 0), 1000L);
            }

            callType = String.valueOf(getIntent().getStringExtra("CallType"));

            if (!isInitialized) {
                try {
                    isInitialized = true;

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        PackageManager pm = getPackageManager();
        boolean isWhatsAppInstalled = false;

        // getPackageInfo throws NameNotFoundException when the named package is not installed, so
        // the button is shown only when the lookup succeeds.
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isWhatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsAppInstalled = false;
        } catch (RuntimeException e) {
            e.printStackTrace();
            isWhatsAppInstalled = false;
        }

        if (isWhatsAppInstalled) {
            whatsappButton.setVisibility(View.VISIBLE);
        } else {
            whatsappButton.setVisibility(View.GONE);
        }
    }

    // Setup the user interface and interaction logic
    public final void setupContent() {
        // Listeners are reassigned on each call, replacing any set by an earlier run.
        this.callButton.setOnClickListener(new CallerInfoClickListener(this, 0));

        this.whatsappButton.setOnClickListener(new SettingsClickListener(this, 2));

        // Skip the contact lookup for an empty or null mobile number
        boolean isValidNumber = this.mobileNumber != null && !this.mobileNumber.trim().equals("null") && this.mobileNumber.trim().length() > 0;
        if (isValidNumber) {
            // Check if mobile number exists in our list and update UI accordingly
            if (ClickTracker.getContact(this, this.mobileNumber) == null) {
                userImage.setVisibility(View.VISIBLE);
                userNameText.setVisibility(View.GONE);
                callerAvatar.setVisibility(View.GONE);
                firstLetterText.setVisibility(View.GONE);
            } else {
                ContactDetails caller = ClickTracker.getContact(this, this.mobileNumber);

                this.contactName = caller.name;
                this.callCount = String.valueOf(caller.getCallCount());

                userImage.setVisibility(View.GONE);
                firstLetterText.setVisibility(View.GONE);
                callerAvatar.setVisibility(View.GONE);

                // A non-empty photoUri is loaded asynchronously into callerAvatar by Glide, tied
                // to this activity's lifecycle. Otherwise initials are shown instead.
                if (!(caller.photoUri == null || caller.photoUri.length() == 0)) {
                    callerAvatar.setVisibility(View.VISIBLE);
                    userNameText.setVisibility(View.GONE);

                    // Load image using Glide
                    RequestManager glide = Glide.with(this);
                    String photoUri = caller.photoUri;
                    glide.load(photoUri).into(callerAvatar);
                } else {
                    userNameText.setVisibility(View.VISIBLE);
                    callerAvatar.setVisibility(View.GONE);

                    TextView userNameTextView = this.userNameText;
                    String name = caller.name;

                    String firstLetter = "";
                    // For initials, a single-word name gives its first character unchanged, so
                    // anna gives a, and it must not be empty since charAt(0) is read. A name with
                    // spaces gives the uppercased first letters of its first two parts, so anna
                    // maria lopez gives AM.
                    if (!name.contains(" ")) {
                        firstLetter = String.valueOf(name.charAt(0));
                    } else {
                        String[] parts = name.split(" ");
                        int maxParts = (parts.length > 0 && parts.length > 2) ? 2 : parts.length;
                        if (parts.length > 0) {
                            for (int i = 0; i < maxParts; i++) {
                                // Empty parts from repeated spaces are skipped but still count
                                // toward the two. For example, a name with two spaces between a
                                // and b splits into a, empty and b, and gives only A.
                                if (parts[i].length() > 0) {
                                    firstLetter += parts[i].charAt(0);
                                }
                            }
                            firstLetter = firstLetter.toUpperCase();
                        }
                    }
                    userNameTextView.setText(firstLetter);
                }
            }
        }


        // Initialize the ViewPager and TabLayout
        CallerInfoPagerAdapter pagerAdapter = new CallerInfoPagerAdapter(this, mobileNumber, this);
        // The adapter receives the contact name and call count after it is built; callCount goes
        // into its contactId field.
        pagerAdapter.contactName = this.contactName;
        pagerAdapter.contactId = this.callCount;

        // The adapter must be set before the mediator is attached, because
        // TabLayoutMediator.attach throws IllegalStateException when the pager has no adapter.
        this.viewPager.setAdapter(pagerAdapter);

        // The earlier callback and mediator are removed first, so repeated calls from onResume
        // leave exactly one of each attached.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        pageChangeCallback = new androidx.viewpager2.adapter.ScreenPageChangeCallback(this, 4);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new RecordingItemListener(this));
        tabLayoutMediator.attach();

        // Posting runs DelayedCallerInfoTask mode 1 on the main thread after the pager's pending
        // work.
        this.viewPager.post(new DelayedCallerInfoTask(this, 1));

        this.appIconView.setOnClickListener(new CallerInfoClickListener(this, 1));

        this.profileLayout.setOnClickListener(new CallerInfoClickListener(this, 2));

        // callType holds the text null when the extra was missing. That value, and any other
        // unmatched one, leaves the status text and icon as they were.
        if (this.callType.equals("Incoming")) {
            String incomingText = getString(com.prisazo.aftercall.R.string.incoming_1);
            this.callStatusText.setText(incomingText);
            this.callStatusIcon.setImageResource(com.prisazo.aftercall.R.drawable.ic_call_received_black_24dp);
        } else if (this.callType.equals("Outgoing")) {
            String outgoingText = getString(com.prisazo.aftercall.R.string.outgoing_1);
            this.callStatusText.setText(outgoingText);
            this.callStatusIcon.setImageResource(com.prisazo.aftercall.R.drawable.ic_call_made_black_24dp);
        } else if (this.callType.equals("Missed Call")) {
            String missedCallText = getString(com.prisazo.aftercall.R.string.missed_call);
            this.callStatusText.setText(missedCallText);
            this.callStatusIcon.setImageResource(com.prisazo.aftercall.R.drawable.ic_call_missed_outgoing_black_8dp);
        }

        // Set the duration text
        if (this.duration != null && !this.duration.equals("null")) {
            this.timeText.setText(this.duration);
        } else {
            this.timeText.setText("00:00");
        }
    }


    /**
     * Picks a template from the media content's aspect ratio using the same bands as
     * createMaxAdView, binds the assets and links the ad to the view. The first inflate is the
     * default if later steps throw, so an exception such as missing media content falls back to
     * the 1.91 template. A NaN ratio stays 0 and also gets 1.91, while a ratio of 1.3333 rounds to
     * 1.333 and picks the 1.3 template.
     */
    public final NativeAdView createNativeAdView(NativeAd nativeAd) {

        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_cdo_apl_template_1_91, null);
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            float aspectRatio = nativeAd.getMediaContent().getAspectRatio();

            double scaledRatio = aspectRatio * 1000.0;
            double roundedRatio = 0.0;

            try {
                if (Double.isNaN(scaledRatio)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }

                roundedRatio = Math.round(scaledRatio) / 1000.0;
            } catch (Exception e) {
                // Keep a ratio of zero when it cannot be rounded
            }

            int layoutId;
            if (1.201 <= roundedRatio && roundedRatio <= 1.4) {
                layoutId = R.layout.applovin_native_manual_template_1_3;
            } else if (0.7 <= roundedRatio && roundedRatio <= 1.2) {
                layoutId = R.layout.applovin_native_manual_template_1;
            } else if (0.001 <= roundedRatio && roundedRatio <= 0.699) {
                layoutId = R.layout.applovin_native_manual_template_0_5;
            } else {
                layoutId = R.layout.applovin_native_manual_ad_view_1_91;
            }

            nativeAdView = (NativeAdView) layoutInflater.inflate(layoutId, null);
        } catch (Exception e) {
            e.printStackTrace();
            nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_cdo_apl_template_1_91, null);
        }

        // Each template must have these ids, with media_view_container as a MediaView here. A
        // missing headline, body, call-to-action or icon view would throw when it is cast or its
        // visibility is set.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.media_view_container));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.title_text_view));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.body_text_view));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta_button));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon_image_view));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body or call-to-action is made INVISIBLE and keeps its space, while a missing
        // icon is set to GONE and collapses.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd is called only after every asset view is registered and filled, and it links
        // the ad to them.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;
    }

    /**
     * Binds a Google native ad into an inflated exit layout through its ad_ ids, using only its
     * arguments. The view must already contain every one of those ids.
     */
    public static void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Find the MediaView and set it in the NativeAdView
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set the Headline view
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        // Set the Body view
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        // Set the Call to Action Button
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Set the Icon view
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // Populate the Headline view
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Populate the MediaView and handle MediaContent
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Handle the Body view
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Handle the Call to Action view
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Handle the Icon view
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Link the NativeAd object to the NativeAdView
        adView.setNativeAd(nativeAd);
    }

    /**
     * Chooses how to leave from a stored flag and the recording state. With the isRecording1 flag
     * true it only finishes. With the flag false and RecordingState.isRecording true it saves the
     * recording and stays open. Otherwise it saves the note, opens SplashScreenActivity and
     * finishes.
     */
    public final void exitAfterCall() {
        boolean isRecordingActive = com.bumptech.glide.c_2.getBoolean(this, "isRecording1", false);
        if (!isRecordingActive) {
            if (RecordingState.isRecording) {
                AfterCallFragment.saveRecording1();
            } else {
                AfterCallFragment.saveNote1();
                // If starting the splash screen throws, the exception is only logged and finish is
                // skipped, so this screen stays open.
                try {
                    startActivity(new Intent(this, SplashScreenActivity.class));
                    finish(); // Close the activity after starting the new one
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            finish(); // Close the activity if recording is active
        }
    }



}
