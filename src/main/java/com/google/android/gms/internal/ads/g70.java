package com.google.android.gms.internal.ads;

import app.adload.LoadResult;

/**
 * A load event carrying its result (kind 6: the load succeeded).
 */
public final class g70 {
    public final LoadResult result;
    public final int kind;

    public g70(LoadResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }
}
