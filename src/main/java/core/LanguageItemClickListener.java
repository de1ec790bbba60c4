package core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.c_2;
import com.google.android.gms.tasks.OnFailureListener;

import app.model.LanguageItem;
import app.ui.adapters.LanguageSelectListener;

/**
 * One listener for several screens; kind tells which. 24: the splash screen's remote config fetch
 * failed (start-up goes on with the defaults). 25: a transcription language was picked on the
 * voice note settings screen; it is stored as the note editor's language.
 */
public final class LanguageItemClickListener implements LanguageSelectListener, OnFailureListener {
    public final Object owner;
    public final int kind;

    public LanguageItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onLanguageSelected(LanguageItem language) {
        c_2.L((Context) owner, "TransLanguage", language.code);
        c_2.L((Context) owner, "language_name", language.name);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.e("RemoteConfig", "fetch and activate failed: " + e.getMessage());
    }
}
