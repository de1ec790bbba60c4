package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the flag class s9_2, whose flags are read after c.get(). */
public final class q9_2 {
    public static final Supplier c = Suppliers.ofInstance(new s9_2());
}
