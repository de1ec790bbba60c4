package com.google.android.gms.internal.measurement;

/**
 * A control value (such as a return) that a statement produced and that the scope's evaluator
 * still has to resolve.
 */
public final class o_2 implements n_2 {
}
