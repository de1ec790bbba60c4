/*
 * Caps the height of the after-call audio list at four rows once it holds more than four items,
 * reading AfterCallFragment's static binding and adapter.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ListHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    // Limits the audio list to the height of four rows when it holds more items
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (AfterCallFragment.binding.rvAudioList.getChildCount() > 0 && AfterCallFragment.audioFileAdapter.getItemCount() > 4) {
            View childAt = AfterCallFragment.binding.rvAudioList.getChildAt(0);
            if (childAt != null) {
                int height = childAt.getHeight();
                ViewGroup.LayoutParams layoutParams = AfterCallFragment.binding.rvAudioList.getLayoutParams();
                // Row height comes from the first child only, so 60 px rows give 240 px.
                layoutParams.height = height * 4;
                AfterCallFragment.binding.rvAudioList.setLayoutParams(layoutParams);
            }
            // Removed only once the list has children and over four items; until then it runs on
            // every layout pass.
            AfterCallFragment.binding.rvAudioList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
