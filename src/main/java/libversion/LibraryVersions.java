/*
 * Builds a space-separated list of name/version tokens. A fixed part is joined once when the
 * object is built, and format adds tokens from the provider's set each time it is called.
 */
package libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
    public final String libraries;
    public final TypedHolder provider;

    public LibraryVersions(Set<LibraryVersion> set, TypedHolder typedHolder) {
        this.provider = typedHolder;
        this.libraries = joinVersions(set);
    }

    /**
     * Joins in the set's iteration order with no trailing space. For example, {a/1, b/2} gives
     * "a/1 b/2", and an empty set gives an empty result.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String format() {
        TypedHolder typedHolder = this.provider;
        Set<LibraryVersion> unmodifiableSet;
        synchronized (typedHolder.value) {
            unmodifiableSet = Collections.unmodifiableSet((Set) typedHolder.value);
        }
        // When the provider set is empty, only the fixed part is returned, so no trailing space is
        // added.
        if (unmodifiableSet.isEmpty()) {
            return this.libraries;
        }
        return this.libraries + " " + joinVersions(typedHolder.snapshot());
    }
}
