package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Loads the key/value configuration that a content provider serves at c; k is the projection.
 */
public final class w4_2 {
    public static final String[] k = {"key", "value"};
    public final ContentResolver b;
    public final Uri c;

    public w4_2(ContentResolver resolver, Uri uri) {
        this.b = resolver;
        this.c = uri;
    }
}
