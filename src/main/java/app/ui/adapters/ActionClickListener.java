/*
 * Routes a click on a voice row to one of the owning VoiceAdapter's listener callbacks, chosen by
 * the type code fixed at construction: 0 opens the more menu anchored to the clicked view, 1
 * translates, and any other value counts as a plain row click.
 */
package app.ui.adapters;

import android.view.View;

import model.AudioFileBackup;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final VoiceAdapter adapter;
    public final AudioFileBackup item;

    public ActionClickListener(VoiceAdapter adapter,
                               AudioFileBackup item,
                               int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                adapter.listener.onMoreClick(item, view);
                break;
            case 1:
                adapter.listener.onTranslateClick(item);
                break;
            default:
                adapter.listener.onItemClick(item);
                break;
        }

    }
}
