package com.google.android.gms.internal.measurement;

/**
 * A call that a statement produced and that the scope's evaluator still has to run.
 */
public final class q implements n_2 {
}
