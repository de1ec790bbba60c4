/*
 * Writes the category picked on the player into its current recording and saves it through the
 * music DAO.
 */
package com.applovin.impl;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import model.MusicItem;

/** Stores the category chosen on the player for its recording (run off the main thread). */
public final class SaveRecordingCategoryTask implements Runnable {
    public final PlayerActivity activity;
    public final long itemId;
    public final String category;

    public SaveRecordingCategoryTask(PlayerActivity activity, long itemId, String category) {
        this.activity = activity;
        this.itemId = itemId;
        this.category = category;
    }

    @Override
    public final void run() {
        MusicItem item = activity.musicItem;
        // If the player has moved to another recording before this runs, the ids differ and
        // nothing is written.
        if (item.id == itemId) {
            item.category = category;
            AppDatabase.getInstance(activity).musicDao().updateItem(item);
        }
    }
}
