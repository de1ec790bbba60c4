package app.measurement;

import app.logging.LogTag;

import utils.ViewUtils;

/** One value of an object's description (see LogTag); the ViewUtils argument carries nothing. */
public final class ValueHolder extends LogTag.Node {
    public ValueHolder(ViewUtils unused) {
    }
}
