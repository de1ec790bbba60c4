package com.google.android.gms.internal.auth;

import java.util.Arrays;

/**
 * The unknown fields of a message: count tags with their values. e is the shared empty, immutable
 * set; a() makes a new mutable one; d tells whether a set may still change.
 */
public final class f3_2 {
    public static final f3_2 e = new f3_2(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean d;

    public f3_2(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.d = mutable;
    }

    public static f3_2 a() {
        return new f3_2(0, new int[8], new Object[8], true);
    }

    /** A new mutable set with the fields of first, then those of second. */
    public static f3_2 b(f3_2 first, f3_2 second) {
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] objects = Arrays.copyOf(first.objects, count);
        System.arraycopy(second.objects, 0, objects, first.count, second.count);
        return new f3_2(count, tags, objects, true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof f3_2)) {
            return false;
        }
        f3_2 other = (f3_2) o;
        return count == other.count
                && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(other.tags, count))
                && Arrays.deepEquals(Arrays.copyOf(objects, count), Arrays.copyOf(other.objects, count));
    }

    @Override
    public final int hashCode() {
        int hash = 527 + count;
        int tagsHash = 17;
        int objectsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = tagsHash * 31 + tags[i];
            objectsHash = objectsHash * 31 + (objects[i] == null ? 0 : objects[i].hashCode());
        }
        return (hash * 31 + tagsHash) * 31 + objectsHash;
    }
}
