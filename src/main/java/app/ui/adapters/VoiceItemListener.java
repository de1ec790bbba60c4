/*
 * Callbacks a VoiceAdapter row sends for its more, translate and row clicks.
 */
package app.ui.adapters;

import android.view.View;

import model.AudioFileBackup;

public interface VoiceItemListener {
    void onMoreClick(AudioFileBackup item, View anchor);

    void onTranslateClick(AudioFileBackup item);

    void onItemClick(AudioFileBackup item);
}
