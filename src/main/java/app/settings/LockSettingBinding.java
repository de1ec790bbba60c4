package app.settings;

import app.installation.PersistedInstallation;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

/**
 * Builds a stored-installation entry (kind 13): set the fields, then build() makes the
 * PersistedInstallation; the ids, tokens and error that are not set stay null.
 */
public final class LockSettingBinding {
    public final int kind;
    public RegistrationStatus registrationStatus;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;

    public LockSettingBinding(int kind) {
        this.kind = kind;
    }

    public final void setRegistrationStatus(RegistrationStatus registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public final PersistedInstallation build() {
        return new PersistedInstallation(null, registrationStatus, null, null, expiresInSecs, tokenCreationEpochInSecs, null);
    }
}
