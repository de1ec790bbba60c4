/*
 * Scrolls LanguageActivity's list to the row held in LanguageListAdapter.selectedPosition, and
 * both kinds do the same. The static position is read when the runnable runs, not when it is
 * created, so the scroll goes to the selection current at that moment.
 */
package app.ui.click;

import app.ui.adapters.LanguageListAdapter;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;

public final class LanguageIndexRunnable implements Runnable {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageIndexRunnable(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                this.activity.recyclerView.scrollToPosition(LanguageListAdapter.selectedPosition);
                return;
            default:
                this.activity.recyclerView.scrollToPosition(LanguageListAdapter.selectedPosition);
                return;
        }
    }
}
