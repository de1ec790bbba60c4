/*
 * Key pairing a client name with a method name. Both names are required to be non-null. equals and
 * hashCode use both fields, and fullName and toString join them with a dot, so MethodKey("Store",
 * "get") prints as "Store.get".
 */
package rpc;

public final class MethodKey {
    public final String clientName;
    public final String methodName;

    public MethodKey(String clientName, String methodName) {
        // A null for either name fails at construction with a message naming that field, so later
        // methods can dereference both without checks.
        if (clientName == null) {
            throw new NullPointerException("Null clientName");
        }
        this.clientName = clientName;
        if (methodName == null) {
            throw new NullPointerException("Null methodName");
        }
        this.methodName = methodName;
    }

    public final String fullName() {
        return this.clientName + "." + this.methodName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MethodKey) {
            MethodKey other = (MethodKey) obj;
            return this.clientName.equals(other.clientName) && this.methodName.equals(other.methodName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is folded in with 1000003, so swapping clientName and methodName generally
        // gives a different hash.
        return (this.clientName.hashCode() ^ 1000003) * 1000003 ^ this.methodName.hashCode();
    }

    @Override
    public final String toString() {
        return fullName();
    }
}
