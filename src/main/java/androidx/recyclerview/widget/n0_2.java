package androidx.recyclerview.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.SplashScreenActivity;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0: the splash screen's remote config fetch finished; whether the caller screen is on is
 * taken from it. Kind 2: the note editor's native ad arrived; it is kept for later screens and
 * shown in place of the shimmer.
 */
public final class n0_2 implements OnCompleteListener, NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final int kind;

    public n0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        SplashScreenActivity activity = (SplashScreenActivity) owner;
        if (task.isSuccessful()) {
            com.bumptech.glide.c_2.putBoolean(activity, "isCallerFeatureEnable", activity.remoteConfig.getBoolean("isCallerFeatureEnable"));
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AddEditNoteActivity activity = (AddEditNoteActivity) owner;
        AddEditNoteActivity.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small_native, null);
        activity.populateNativeAd(nativeAd, adView);
        activity.binding.adView.removeAllViews();
        activity.binding.adView.addView(adView);
        activity.binding.layoutShimmerView.shimmerView.setVisibility(View.GONE);
        activity.binding.adView.setVisibility(View.VISIBLE);
    }
}
