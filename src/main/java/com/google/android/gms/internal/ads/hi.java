package com.google.android.gms.internal.ads;

/**
 * A flag of the ads client: its name and the value it has unless the settings override it.
 */
public final class hi {
    public final String name;
    public final Object defaultValue;

    public hi(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
