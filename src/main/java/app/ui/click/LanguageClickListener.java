/*
 * Click handler on the language screen. Kind 0 only closes the screen. Any other kind applies the
 * row stored in LanguageListAdapter's static selectedPosition: it sets the app language, passes
 * the language code, a first-time flag and the index to c_2 under fixed keys, and then restarts
 * RecordingActivity as the only screen left.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import app.model.LanguageItem;
import app.ui.adapters.LanguageListAdapter;
import constants.Permissions;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

public final class LanguageClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value applies the selected language
    public final int kind;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                String indexKey = "selected_language_index";
                String firstTimeKey = "language_selected_first_time";
                String languageKey = "selected_language";
                // selectedPosition -1 means no row is selected; the click is then ignored and the
                // screen stays open, as it does with an empty list.
                if (this.activity.languages.size() <= 0 || LanguageListAdapter.selectedPosition == -1) {
                    return;
                }
                LanguageActivity languageActivity = this.activity;
                Permissions.setLanguage(languageActivity.context, ((LanguageItem) languageActivity.languages.get(LanguageListAdapter.selectedPosition)).code);
                com.bumptech.glide.c_2.putString(languageActivity, languageKey, ((LanguageItem) languageActivity.languages.get(LanguageListAdapter.selectedPosition)).code);
                com.bumptech.glide.c_2.putBoolean(languageActivity, firstTimeKey, true);
                // The position is passed before the key here, unlike the putString and putBoolean
                // calls. For example, with row 2 selected, 2 goes in under
                // selected_language_index.
                com.bumptech.glide.c_2.putInt(languageActivity, LanguageListAdapter.selectedPosition, indexKey);
                // Close the running recording screen so it restarts with the new language
                if (RecordingActivity.instance != null) {
                    RecordingActivity.instance.finish();
                }
                languageActivity.startActivity(new Intent(languageActivity.context, RecordingActivity.class));
                languageActivity.finish();
                // finishAffinity also finishes the activities below this one in the task, so the
                // RecordingActivity just started ends up as the only screen shown.
                languageActivity.finishAffinity();
                return;
        }
    }
}
