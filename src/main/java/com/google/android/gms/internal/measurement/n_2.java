package com.google.android.gms.internal.measurement;

/**
 * A value of the rule language; Y7 is "undefined", what an empty program gives.
 */
public interface n_2 {
    n_2 Y7 = new n_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
