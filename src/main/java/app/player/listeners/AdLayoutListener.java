/*
 * Loads an adaptive banner ad or hides an ad area when the layout of an activity's view changes,
 * depending on mode. Modes 0 and 1 load a banner only once, using a flag on the host activity.
 * This is needed because global layout callbacks arrive on every layout pass. Any other mode runs
 * on each pass and shows or hides the caller screen's ad layout depending on how much of the view
 * is covered.
 */
package app.player.listeners;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.click.BaseActivity;
import app.listeners.AdEventCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * Picks the host type and the reaction: 0 expects PlayerActivity, 1 expects TrimAudioActivity,
     * and any other value expects CallerInfoActivity. A host of another type makes the cast throw
     * ClassCastException.
     */
    public final int mode;
    public final BaseActivity host;
    public final View view;

    public AdLayoutListener(BaseActivity baseActivity, View view, int i) {
        this.mode = i;
        this.host = baseActivity;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.host;
                View view = this.view;
                // Once isPrepared is set, every later layout pass returns here, so the banner is
                // sized and requested a single time.
                if (playerActivity.isPrepared) {
                    return;
                }
                playerActivity.isPrepared = true;
                BaseAdView adView = (BaseAdView) view;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = requestBuilder.build();
                Display defaultDisplay = playerActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // The screen width is converted to density-independent pixels, e.g. 1080 px at
                // density 2.625 gives 411 dp. The size is set before loadAd so the request is made
                // with it.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(playerActivity, (int) (displayMetrics.widthPixels / displayMetrics.density)));
                adView.loadAd(adRequest);
                adView.setAdListener(new AdEventCallback(playerActivity, 1));
                return;
            case 1:
                TrimAudioActivity trimAudioActivity = (TrimAudioActivity) this.host;
                View view2 = this.view;
                // This is the same once-only guard, using the isReady flag of the trim screen.
                if (!trimAudioActivity.isReady) {
                    trimAudioActivity.isReady = true;
                    BaseAdView adView2 = (BaseAdView) view2;
                    AdRequest.Builder requestBuilder2 = new AdRequest.Builder();
                    AdRequest adRequest2 = requestBuilder2.build();
                    Display defaultDisplay2 = trimAudioActivity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    defaultDisplay2.getMetrics(displayMetrics2);
                    adView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(trimAudioActivity, (int) (displayMetrics2.widthPixels / displayMetrics2.density)));
                    adView2.loadAd(adRequest2);
                    adView2.setAdListener(new AdEventCallback(trimAudioActivity, 3));
                    return;
                }
                return;
            default:
                CallerInfoActivity callerInfoActivity = (CallerInfoActivity) this.host;
                View view3 = this.view;
                Rect rect = new Rect();
                view3.getWindowVisibleDisplayFrame(rect);
                // The part of the view below the visible frame's bottom counts as covered.
                int height = view3.getHeight();
                // Hide the ads while the keyboard covers a large part of the screen
                if (height - rect.bottom > height * 0.15d) {
                    // For example, a height of 2000 and rect.bottom of 1400 leave 600 px covered,
                    // which is more than 300 (15%), so the ads hide. At 200 px covered they show
                    // again.
                    callerInfoActivity.adsLayout.setVisibility(View.GONE);
                    return;
                } else {
                    callerInfoActivity.adsLayout.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
