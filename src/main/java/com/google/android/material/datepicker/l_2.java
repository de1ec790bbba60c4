package com.google.android.material.datepicker;

/** A calendar's selector: g is 1 for days and 2 for years; the header click toggles it. */
public final class l_2 {
    public int g = 1;

    public final void g(int selector) {
        this.g = selector;
    }
}
