package com.google.android.gms.internal.measurement;

/**
 * The base of measurement messages: a(schema) is the size the message takes when the schema
 * writes it.
 */
public abstract class k5_2 implements w6_2 {
    public abstract int a(f7_2 schema);
}
