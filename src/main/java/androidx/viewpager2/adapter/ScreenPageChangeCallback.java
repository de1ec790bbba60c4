package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

/**
 * Page changes of the pager of the screen held in screen. Kind 3: turning the main screen's page
 * (recorder or recordings) leaves the recordings search.
 */
public final class ScreenPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object screen;
    public final int kind;

    public ScreenPageChangeCallback(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 3) {
            RecordingActivity.resetSearch();
        }
    }
}
