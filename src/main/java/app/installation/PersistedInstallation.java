/*
 * Holds one immutable snapshot of an installation record: an ID, a registration status, two
 * tokens, a lifetime and a creation time in seconds, and an error string. equals and hashCode give
 * the class value semantics. Both compare or mix all seven fields in the same order, so two
 * entries with equal fields behave as the same map key. A static initializer runs once when the
 * class loads. It sets up a LockSettingBinding with zero creation time, zero lifetime and the
 * ATTEMPT_MIGRATION status, then calls build.
 */
package app.installation;

import app.settings.LockSettingBinding;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

public final class PersistedInstallation {
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;

    public final String fisError;
    public static final int NOT_SET = 0;

    static {
        // Builds a default entry; the result is discarded.
        LockSettingBinding binding = new LockSettingBinding(13);
        binding.tokenCreationEpochInSecs = 0L;
        binding.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        binding.expiresInSecs = 0L;
        binding.build();
    }

    /**
     * Stores the arguments as given, with no checks. Any String field may be null: equals treats
     * two nulls as equal, and hashCode hashes null as 0. registrationStatus is dereferenced in
     * both methods, so a null one is accepted here but makes them throw NullPointerException
     * later.
     */
    public PersistedInstallation(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }


    @Override
    public final boolean equals(Object o) {
        // Fields are checked in declaration order, and the first mismatch returns false. Strings
        // use a null-safe comparison and the two longs use ==.
        if (o == this) {
            return true;
        } else if (o instanceof PersistedInstallation) {
            PersistedInstallation that = (PersistedInstallation)o;
            String mine = this.firebaseInstallationId;
            String theirs = that.firebaseInstallationId;
            if (!(mine == null ? theirs == null : mine.equals(theirs))) {
                return false;
            } else {
                if (!this.registrationStatus.equals(that.registrationStatus)) {
                    return false;
                } else {
                    mine = this.authToken;
                    theirs = that.authToken;
                    if (!(mine == null ? theirs == null : mine.equals(theirs))) {
                        return false;
                    } else {
                        mine = this.refreshToken;
                        theirs = that.refreshToken;
                        if (mine == null ? theirs == null : mine.equals(theirs)) {
                            // The labeled block has two exits. break matched leaves the block and
                            // reaches return true. Falling out of the if chain, because a long or
                            // fisError differs, reaches return false.
                            matched: {
                                if (this.expiresInSecs == that.expiresInSecs && this.tokenCreationEpochInSecs == that.tokenCreationEpochInSecs) {
                                    mine = this.fisError;
                                    theirs = that.fisError;
                                    if (mine == null) {
                                        if (theirs == null) {
                                            break matched;
                                        }
                                    } else if (mine.equals(theirs)) {
                                        break matched;
                                    }
                                }

                                return false;
                            }

                            return true;
                        }

                        return false;
                    }
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String value = this.firebaseInstallationId;
        int h = 0;
        // Each step XORs in one field's hash and multiplies by 1000003. The first XOR with 1000003
        // seeds the sum, so a null ID still gives a nonzero start.
        h = (value == null ? 0 : value.hashCode()) ^ 1000003;
        int h2 = (h * 1000003 ^ this.registrationStatus.hashCode()) * 1000003;
        value = this.authToken;
        h = value == null ? 0 : value.hashCode();
        int h3 = (h2 ^ h) * 1000003;
        value = this.refreshToken;
        h = (value == null ? 0 : value.hashCode()) ^ h3;
        h3 = h * 1000003;
        long val;
        val = this.expiresInSecs;
        // A long is folded to an int by XORing its high and low 32 bits. 3600 has no high bits and
        // folds to 3600. 4294967301 (2^32 + 5) folds to 5 ^ 1 = 4.
        h2 = h3 ^ (int) (val ^ val >>> 32);
        h = h2 * 1000003;
        val = this.tokenCreationEpochInSecs;
        h2 = (int) (val ^ val >>> 32);
        h3 = h ^ h2;
        value = this.fisError;
        return (h3 * 1000003 ^ (value == null ? 0 : value.hashCode()));
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // The builder, the fisError value and the closing brace go to one call, and its String
        // result is returned.
        return io.grpc.binarylog.v1.a_2.q(sb, this.fisError, "}");
    }
}
