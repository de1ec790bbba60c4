/*
 * Runs one of two deferred jobs on CallerInfoActivity, picked by mode. Mode 0 reloads the stored
 * "number" value into mobileNumber. Any other mode moves the view pager to the page given by the
 * launching intent's "pos" extra.
 */
package com.garmelio.audiomemosnotes.callerInfo;

public final class DelayedCallerInfoTask implements Runnable {
    public final int mode;
    public final CallerInfoActivity activity;

    public DelayedCallerInfoTask(CallerInfoActivity callerInfoActivity, int i) {
        this.mode = i;
        this.activity = callerInfoActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        CallerInfoActivity callerInfoActivity = this.activity;
        switch (i) {
            case 0:
                callerInfoActivity.mobileNumber = com.bumptech.glide.c_2.getString(callerInfoActivity, "number", "");
                return;
            default:
                // "pos" defaults to page 0 when the extra is absent, and the move is animated.
                callerInfoActivity.viewPager.setCurrentItem(callerInfoActivity.getIntent().getIntExtra("pos", 0), true);
                return;
        }
    }
}
