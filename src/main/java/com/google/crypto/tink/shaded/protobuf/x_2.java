package com.google.crypto.tink.shaded.protobuf;

/**
 * Builds one message: b is the default instance of the message type (null for a builder made
 * around a message), c the message being built. d() is called before each change of c, a() hands
 * c out as built.
 */
public class x_2 {
    public final a0_2 b;
    public Object c;
    public boolean built;

    public x_2(a0_2 defaultInstance) {
        this.b = defaultInstance;
    }

    public x_2(Object message) {
        this.b = null;
        this.c = message;
    }

    public final void d() {
        built = false;
    }

    public final Object a() {
        built = true;
        return c;
    }

    /**
     * A builder of the same type holding the same message.
     */
    public final Object c_5() {
        x_2 copy = b != null ? new x_2(b) : new x_2(c);
        copy.c = c;
        copy.built = built;
        return copy;
    }
}
