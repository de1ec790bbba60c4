package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The app's preference helper: every setting lives in the one "VoiceRecorder" preferences file,
 * under the keys its callers give. Also holds a few small shared checks.
 */
public final class c_2 {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("VoiceRecorder", Context.MODE_PRIVATE);
    }

    public static boolean r(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void J(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int v(Context context, int defaultValue, String key) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void K(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String B(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void L(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Null-safe equality. */
    public static boolean o(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Completes the task with the bundle when the status succeeded, else fails it. */
    public static void a(Status status, Bundle bundle, TaskCompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(bundle);
        } else {
            source.setException(new com.google.android.gms.common.api.ApiException(status));
        }
    }
}
