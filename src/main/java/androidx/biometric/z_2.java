package androidx.biometric;

/** A biometric prompt's state: its failure listener (made on first use) and failed attempts. */
public final class z_2 {
    public w_2 e;
    public int failedAttempts;
}
