package com.airbnb.lottie;

import android.content.Context;
import android.widget.EditText;

import app.recording.RecordingsFragment;
import app.ui.adapters.AudioAdapter;

import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import java.util.ArrayList;
import java.util.List;

import model.MusicItem;

/**
 * Reloads the recordings list (kind 4) from the database through RecordingsFragment.worker and
 * shows it. While searching, only the recordings whose name holds the search bar's text (in any
 * case) are kept, and the empty state tells "no matching" from "no recordings".
 */
public final class f_2 implements Runnable {
    public final boolean isSearching;
    public final Context context;

    public f_2(boolean isSearching, Context context, int kind) {
        this.isSearching = isSearching;
        this.context = context;
    }

    @Override
    public void run() {
        if (RecordingsFragment.binding == null) {
            return;
        }
        List items = RecordingsFragment.worker.getRecordings();
        String searchText = "";
        if (isSearching && RecordingActivity.binding != null) {
            searchText = ((EditText) RecordingActivity.binding.titleLabel).getText().toString();
            String query = searchText.toLowerCase();
            ArrayList matching = new ArrayList();
            for (Object item : items) {
                if (((MusicItem) item).name.toLowerCase().contains(query)) {
                    matching.add(item);
                }
            }
            items = matching;
        }
        RecordingsFragment.updateEmptyState(items, searchText, isSearching, context);
        AudioAdapter adapter = RecordingsFragment.audioAdapter;
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
