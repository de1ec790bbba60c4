/*
 * An immutable protocol version whose name is always HTTP. Equality, hashing and printing all come
 * from the name, major and minor.
 */
package app.net.http;

import java.io.Serializable;

import app.kotlinx.Intrinsics;

public abstract class ProtocolVersion implements Serializable, Cloneable {
    public final int major;
    public final int minor;
    public final String protocolName;

    public ProtocolVersion(int major, int minor) {
        this.protocolName = "HTTP";
        // Each part goes through Intrinsics.requireNonNegative before it is stored.
        Intrinsics.requireNonNegative(major, "Protocol major version");
        this.major = major;
        Intrinsics.requireNonNegative(minor, "Protocol minor version");
        this.minor = minor;
    }

    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass instance with the same three fields counts as equal, so an HttpVersion 1.1
        // equals any other ProtocolVersion 1.1.
        if (!(obj instanceof ProtocolVersion)) {
            return false;
        }
        ProtocolVersion protocolVersion = (ProtocolVersion) obj;
        return this.protocolName.equals(protocolVersion.protocolName) && this.major == protocolVersion.major && this.minor == protocolVersion.minor;
    }

    public final int hashCode() {
        // The major is scaled before the XOR. For 1.1 this gives 100000 ^ 1 = 100001, which is
        // then XORed with the hash of "HTTP".
        return this.protocolName.hashCode() ^ (((this.major * 100000) ^ this.minor));
    }

    public final String toString() {
        // For major 1 and minor 1 this yields "HTTP/1.1".
        return this.protocolName + "/" + Integer.toString(this.major) + "." + Integer.toString(this.minor);
    }
}
