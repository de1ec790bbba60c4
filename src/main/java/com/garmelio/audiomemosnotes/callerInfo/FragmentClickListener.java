/*
 * Routes a click to one of AfterCallFragment's static handlers, passing the fragment and the
 * clicked view. Actions 0 to 5 map to back, record, save, discard, record pause and play/pause;
 * any other value, negative ones included, runs onAddTaskClick.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
     public final AfterCallFragment fragment;
    public final int action;

    public FragmentClickListener(AfterCallFragment afterCallFragment, int i) {
        this.action=i;
        this.fragment = afterCallFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // One class serves every button, so the action given at construction must match the button
        // it is set on; a wrong number runs another handler without error.
        switch (this.action) {
            case 0:
                AfterCallFragment.onBackClick(this.fragment, view);
                break;
            case 1:
                AfterCallFragment.onRecordClick(this.fragment, view);
                break;
            case 2:
                AfterCallFragment.onSaveClick(this.fragment, view);
                break;
            case 3:
                AfterCallFragment.onDiscardClick(this.fragment, view);
                break;
            case 4:
                AfterCallFragment.onRecordPauseClick(this.fragment, view);
                break;
            case 5:
                    AfterCallFragment.onPlayPauseClick(this.fragment, view);
                break;
            default:
                AfterCallFragment.onAddTaskClick(this.fragment, view);
                break;
        }
    }
}
