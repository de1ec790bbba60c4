package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Hands out the flag class p8_2, whose flags are read after c.get(). */
public final class n8_2 {
    public static final Supplier c = Suppliers.ofInstance(new p8_2());
}
