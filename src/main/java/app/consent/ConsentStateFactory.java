package app.consent;

/**
 * Creates the state of a new consent session.
 */
public interface ConsentStateFactory {
    Object createSessionState();
}
