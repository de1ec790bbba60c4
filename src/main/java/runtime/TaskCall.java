package runtime;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.internal.auth.r0_2;
import com.google.android.gms.internal.auth.w0_2;

/**
 * A call made for a w0_2 (kind 11: read the Google services setting arg through the loader's
 * context; null when it is not set or there is no such provider).
 */
public final class TaskCall {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public TaskCall(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    public final Object invoke() {
        Context context = (Context) ((w0_2) owner).c;
        try (Cursor cursor = context.getContentResolver().query(r0_2.a, null, null, new String[]{(String) arg}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(1) : null;
        }
    }
}
