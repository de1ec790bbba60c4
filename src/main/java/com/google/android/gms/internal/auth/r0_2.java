package com.google.android.gms.internal.auth;

import android.net.Uri;

/** The Google services settings provider: a is its content URI. */
public final class r0_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
}
