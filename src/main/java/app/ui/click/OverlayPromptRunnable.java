/*
 * Delayed task for OverlayPermissionActivity. Kind 0 drives an auto-advancing carousel: each run
 * moves the view pager one page forward with a smooth scroll, wraps to page 0 after the last page,
 * and reposts itself on the activity's handler every 4 seconds until it is removed from that
 * handler. Any other kind starts PopUpActivity once.
 */
package app.ui.click;

import android.content.Intent;

import com.garmelio.audiomemosnotes.activities.OverlayPermissionActivity;
import com.garmelio.audiomemosnotes.activities.PopUpActivity;

public final class OverlayPromptRunnable implements Runnable {
    // 0 advances the page carousel, any other value shows the pop-up screen
    public final int kind;
    public final OverlayPermissionActivity activity;

    public OverlayPromptRunnable(OverlayPermissionActivity overlayPermissionActivity, int i) {
        this.kind = i;
        this.activity = overlayPermissionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        OverlayPermissionActivity overlayPermissionActivity = this.activity;
        switch (kind) {
            case 0: {
                int itemCount = overlayPermissionActivity.viewPager.getAdapter().getItemCount();
                int page = overlayPermissionActivity.currentPage;
                // Wrap around to the first page after the last one
                if (page == itemCount - 1) {
                    overlayPermissionActivity.currentPage = 0;
                } else {
                    overlayPermissionActivity.currentPage = page + 1;
                }
                overlayPermissionActivity.viewPager.setCurrentItem(overlayPermissionActivity.currentPage, true);
                overlayPermissionActivity.handler.postDelayed(this, 4000L);
                return;
            }
            default: {
                Intent intent = new Intent(overlayPermissionActivity.getApplicationContext(), PopUpActivity.class);
                // With SINGLE_TOP, a PopUpActivity already on top receives onNewIntent instead of
                // a second instance being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                overlayPermissionActivity.startActivity(intent);
                return;
            }
        }
    }
}
