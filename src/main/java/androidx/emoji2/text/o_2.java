package androidx.emoji2.text;

import com.google.android.gms.internal.auth.w0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.audio.DataHolder;
import app.background.AppRepository;
import app.background.DispatchTask;
import callbacks.NotesCallback;
import model.MusicItem;
import model.NoteBundle;

/**
 * A search run on a repository's executor: kind 6 finds the recordings whose name holds the
 * text, kind 7 the notes whose title or content holds it (case ignored); the callback gets the
 * matches. Kind 10 ends the notes screen's scan of the voice-note folder: the callback gets the
 * paths found, on the scan repository's executor.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object repository;
    public final String text;
    public final NotesCallback callback;
    public final Set paths;

    public o_2(int kind, Object repository, String text, NotesCallback callback) {
        this.kind = kind;
        this.repository = repository;
        this.text = text;
        this.callback = callback;
        this.paths = null;
    }

    public o_2(int kind, Object repository, Set paths, NotesCallback callback) {
        this.kind = kind;
        this.repository = repository;
        this.text = null;
        this.callback = callback;
        this.paths = paths;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            callback.onResult(paths);
            return;
        }
        String query = text.toLowerCase(Locale.getDefault());
        if (kind == 6) {
            List matches = new ArrayList();
            for (Object item : ((DataHolder) ((w0_2) repository).c).getAll()) {
                String name = ((MusicItem) item).name;
                if (name != null && name.toLowerCase(Locale.getDefault()).contains(query)) {
                    matches.add(item);
                }
            }
            callback.onResult(matches);
            return;
        }
        new DispatchTask(0, (AppRepository) repository, (NotesCallback) notes -> {
            List matches = new ArrayList();
            for (Object item : (List) notes) {
                NoteBundle bundle = (NoteBundle) item;
                if (contains(bundle.note.title, query) || contains(bundle.note.content, query)) {
                    matches.add(bundle);
                }
            }
            callback.onResult(matches);
        }).run();
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }
}
