/*
 * Immutable pair of a library name and its version string, with value equality, matching hashing
 * and a readable text form.
 */
package app.library;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Both arguments are required. A null one throws NullPointerException naming that field before
     * any later field is assigned.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003. The name's hash is XORed with that constant and multiplied by
        // it, then the version's hash is XORed in, so objects that are equal also hash equally.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return io.grpc.binarylog.v1.a_2.q(new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
                .append(", version="), version, "}");
    }
}
