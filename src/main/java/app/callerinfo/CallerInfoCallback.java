package app.callerinfo;

/**
 * The after-call screen as its pages see it; OptionClickListener opens caller settings from it.
 */
public interface CallerInfoCallback {
}
