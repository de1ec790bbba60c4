package workstate;

/**
 * The state a future's callback reports into.
 */
public final class StateHolder {
}
