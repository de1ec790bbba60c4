package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTag;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.lf0;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's preference helper: every setting lives in the one "VoiceRecorder" preferences file,
 * under the keys its callers give. Also holds a few small shared checks.
 */
public final class c_2 {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("VoiceRecorder", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, int defaultValue, String key) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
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

    /**
     * An ad event for the reporter, with its parameters. The ad service is not rebuilt (see
     * README, stand-ins): the event is only logged.
     */
    public static void Y(lf0 reporter, String event, Pair... params) {
        Map<Object, Object> values = new LinkedHashMap<>();
        for (Pair param : params) {
            values.put(param.first, param.second);
        }
        Log.d("Ads", "Not reporting " + event + " " + values);
    }

    /**
     * Puts workSpec in place of the stored work with its id, with the given tags, and has the
     * schedulers pick the work up again.
     */
    public static void M(Processor processor, WorkDatabase workDatabase, Configuration configuration, List schedulers,
            WorkSpec workSpec, Set<String> tags) {
        workDatabase.runInTransaction(() -> {
            workDatabase.workSpecDao().delete(workSpec.id);
            workDatabase.workSpecDao().insertWorkSpec(workSpec);
            for (String tag : tags) {
                workDatabase.workTagDao().insert(new WorkTag(tag, workSpec.id));
            }
        });
        Schedulers.schedule(configuration, workDatabase, schedulers);
    }
}
