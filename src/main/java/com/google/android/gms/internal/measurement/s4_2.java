package com.google.android.gms.internal.measurement;

import java.util.Map;

import app.audio.EntityDao;

/**
 * Steps of the rule interpreter.
 */
public final class s4_2 {
    /**
     * The value a statement stands for.
     */
    public static n_2 k(m4_2 statement) {
        return statement.value;
    }

    /**
     * Counts one more statement in the scope's "runtime.counter"; a program may run at most a
     * million.
     */
    public static void t(EntityDao scope) {
        Object counter = ((Map) scope.deleter).get("runtime.counter");
        double count = (counter instanceof g_2 ? ((g_2) counter).a : 0.0) + 1.0;
        if (count > 1000000.0) {
            throw new IllegalStateException("Instructions allowed exceeded");
        }
        scope.assign("runtime.counter", new g_2(count));
    }
}
