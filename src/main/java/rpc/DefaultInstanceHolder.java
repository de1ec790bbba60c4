/*
 * One shared ApiTracer instance that overrides none of the interface's methods.
 */
package rpc;

import com.google.api.gax.tracing.ApiTracer;

public final class DefaultInstanceHolder implements ApiTracer {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
