package com.google.android.gms.internal.ads;

/**
 * The owner handed to an edge treatment's base class; ArcEdgeTreatment passes none.
 */
public final class w71 {
}
