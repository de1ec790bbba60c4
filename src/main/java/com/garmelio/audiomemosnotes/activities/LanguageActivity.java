package com.garmelio.audiomemosnotes.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import ads.AdUnitIds;
import app.databinding.ShimmerAdBinding;
import app.model.LanguageItem;
import app.model.LanguageListItem;
import app.ui.adapters.LanguageListAdapter;
import app.ui.click.BaseActivity;
import app.ui.click.ConsentAndAdCallback;
import app.ui.click.LanguageAdListener;
import app.ui.click.LanguageClickListener;
import app.ui.click.LanguageIndexRunnable;
import consent.ConsentManager;

/**
 * The app's language screen: one row per entry of R.array.array_app_languages, with its flag and
 * its name in its own script. Done saves and applies the marked language (LanguageClickListener);
 * back and the back arrow close the screen. Opened with the extra "ads" (from the splash screen),
 * it gathers ad consent and shows a native ad under the list.
 */
public class LanguageActivity extends BaseActivity {
    /** Flags in the order of R.array.array_app_languages. */
    public static final int[] FLAGS = {R.drawable.ic_flag_uk, R.drawable.ic_flag_india, R.drawable.ic_flag_spanish,
            R.drawable.ic_flag_france, R.drawable.ic_flag_german, R.drawable.ic_flag_arabic,
            R.drawable.ic_flag_indonesian, R.drawable.ic_flag_portugues, R.drawable.ic_flag_russian};

    public Context context;
    /** The languages with their codes, index for index with the adapter's rows. */
    public ArrayList languages = new ArrayList<>();
    public RecyclerView recyclerView;
    public LanguageListAdapter adapter;
    public Views binding;
    public ConsentManager consentManager;

    /** The ad views of activity_language that the ad callbacks reach. */
    public static final class Views {
        public final Object nativeAdFrame;
        public final Object nativeAdShimmer;
        /** No exit ad is loaded on this screen, so there is no placeholder for one. */
        public final Object exitAdShimmer = null;

        public Views(FrameLayout nativeAdFrame, ShimmerAdBinding nativeAdShimmer) {
            this.nativeAdFrame = nativeAdFrame;
            this.nativeAdShimmer = nativeAdShimmer;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        context = this;

        Resources res = getResources();
        String[] names = res.getStringArray(R.array.array_app_languages);
        String[] codes = res.getStringArray(R.array.array_app_languages_codes);
        String[] namesInText = res.getStringArray(R.array.array_app_languages_in_text);
        ArrayList rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            languages.add(new LanguageItem(names[i], codes[i]));
            rows.add(new LanguageListItem(FLAGS[i], names[i], namesInText[i]));
        }

        // The last saved choice is marked again; before the first choice no row is marked.
        LanguageListAdapter.selectedPosition = com.bumptech.glide.c_2.getInt(this, -1, "selected_language_index");
        adapter = new LanguageListAdapter(this, rows, null, R.layout.item_language_screen);
        recyclerView = findViewById(R.id.mRvLanguages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.post(new LanguageIndexRunnable(this, 0));

        findViewById(R.id.mImgBack).setOnClickListener(new LanguageClickListener(this, 0));
        findViewById(R.id.mImgDone).setOnClickListener(new LanguageClickListener(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 1));

        binding = new Views(findViewById(R.id.fl_adplaceholder), ShimmerAdBinding.bind(findViewById(R.id.shimmerNative)));
        if (getIntent().getBooleanExtra("ads", false)) {
            ConsentAndAdCallback adCallback = new ConsentAndAdCallback(this);
            consentManager = new ConsentManager(this);
            consentManager.gatherConsent(adCallback);
            if (AdUnitIds.langNative == null) {
                AdUnitIds.langNative = getString(R.string.lang_native);
            }
            new AdLoader.Builder(this, AdUnitIds.langNative).forNativeAd(adCallback)
                    .withAdListener(new LanguageAdListener(this, 0)).build().loadAd(new AdRequest.Builder().build());
        } else {
            ((ShimmerAdBinding) binding.nativeAdShimmer).shimmerLayout.setVisibility(View.GONE);
        }
    }

    /** Fills the ad's views from its assets; an asset the ad lacks leaves its view hidden. */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
