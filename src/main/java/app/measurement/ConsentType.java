package app.measurement;

/**
 * The kinds of storage a user can consent to, in the order their codes are written.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
