package com.garmelio.audiomemosnotes.callerInfo;

/**
 * Empty interface; it declares no methods.
 */
public interface CallerCallback {
}
