package com.applovin.impl.mediation.ads;

/** The hash step of a generated message for a number-valued field. */
public final class e_2 {
    private e_2() {
    }

    /** Adds value to hash, then mixes in the next field number: ((hash + value) * multiplier + fieldNumber) * fieldMultiplier. */
    public static int j(int hash, int value, int multiplier, int fieldNumber, int fieldMultiplier) {
        return ((hash + value) * multiplier + fieldNumber) * fieldMultiplier;
    }
}
