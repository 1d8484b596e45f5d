/*
 * Immutable pair of a library name and its version. Both values are required when it is built, and
 * equality and hashing use both.
 */
package libversion;

import util.StringUtil;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Both fields are checked for null up front, so equals and hashCode can dereference them
        // without further checks.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes: the name's hash is XORed with 1000003, the result is
        // multiplied by 1000003, and then it is XORed with the version's hash. Objects that are
        // equal therefore hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        // The version and the closing brace go to StringUtil.finish, which completes the text.
        return StringUtil.finish(sb, this.version, "}");
    }
}
