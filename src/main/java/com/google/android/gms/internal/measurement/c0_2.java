package com.google.android.gms.internal.measurement;

import app.audio.EntityDao;

/**
 * Puts a value into a scope and hands back the scope that holds it.
 */
public interface c0_2 {
    EntityDao d(n_2 value);
}
