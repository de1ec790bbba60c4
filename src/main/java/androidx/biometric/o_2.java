package androidx.biometric;

/** A biometric prompt host holding its state b. */
public final class o_2 {
    public final z_2 b = new z_2();
}
