package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One name for roles merged in the decompiled code, told apart by how it is made:
 * - a5_2(activity): the permission helper of a screen; c is the activity, d the permissions to
 *   ask for, hasPermissions(permissions) checks them and requestPermissions() asks for d with
 *   request code 200;
 * - a5_2(4): a pool of values grouped by key; k puts, d(key) takes one back, m takes one from the
 *   group used longest ago;
 * - a5_2(8): a builder of per-priority settings; d is its map, c its clock;
 * - any a5_2 as the listener an analytics origin registers.
 */
public final class a5_2 {
    public static final int PERMISSION_REQUEST_CODE = 200;

    public final int kind;
    public Object c;
    public Object d;

    public a5_2(Activity activity) {
        this.kind = 0;
        this.c = activity;
    }

    public a5_2(int kind) {
        this.kind = kind;
        // Groups keep the order of use, the one used longest ago first.
        this.d = kind == 4 ? new LinkedHashMap<Object, ArrayList>() : new HashMap<>();
    }

    /** True when every permission is granted to the activity. */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission((Activity) this.c, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the user for the permissions in d; the answer comes to the activity's onRequestPermissionsResult. */
    public void requestPermissions() {
        List<String> permissions = (List<String>) this.d;
        ActivityCompat.requestPermissions((Activity) this.c, permissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    /** Adds value to key's group; a new group counts as the one used longest ago. */
    public void k(Object key, Object value) {
        Map<Object, ArrayList> groups = (Map<Object, ArrayList>) this.d;
        ArrayList group = groups.get(key);
        if (group == null) {
            LinkedHashMap<Object, ArrayList> reordered = new LinkedHashMap<>();
            reordered.put(key, group = new ArrayList());
            reordered.putAll(groups);
            groups.clear();
            groups.putAll(reordered);
        }
        group.add(value);
    }

    /** Takes the last value of key's group, or null; the group becomes the one used last. */
    public Object d(Object key) {
        Map<Object, ArrayList> groups = (Map<Object, ArrayList>) this.d;
        ArrayList group = groups.remove(key);
        if (group == null) {
            group = new ArrayList();
        }
        groups.put(key, group);
        return group.isEmpty() ? null : group.remove(group.size() - 1);
    }

    /** Takes a value from the group used longest ago that has one, dropping empty groups on the way; null when none has. */
    public Object m() {
        Map<Object, ArrayList> groups = (Map<Object, ArrayList>) this.d;
        for (Object key : new ArrayList<>(groups.keySet())) {
            ArrayList group = groups.get(key);
            if (!group.isEmpty()) {
                return group.remove(group.size() - 1);
            }
            groups.remove(key);
        }
        return null;
    }

    @Override
    public String toString() {
        if (this.kind != 4) {
            return super.toString();
        }
        StringBuilder text = new StringBuilder("GroupedLinkedMap( ");
        boolean any = false;
        for (Map.Entry<Object, ArrayList> entry : ((Map<Object, ArrayList>) this.d).entrySet()) {
            any = true;
            text.append('{').append(entry.getKey()).append(':').append(entry.getValue().size()).append("}, ");
        }
        if (any) {
            text.delete(text.length() - 2, text.length());
        }
        return text.append(" )").toString();
    }
}
