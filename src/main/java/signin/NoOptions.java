/*
 * Options object with no settings, offered as one shared INSTANCE.
 */
package signin;

import api.ClientOptions;

import java.util.Arrays;

import lang.Equality;

public final class NoOptions implements ClientOptions {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NoOptions)) return false;
        // Every compared pair is null, so any two NoOptions instances are equal.
        return Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of false and null values, so every instance gets the same hash,
        // which matches equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
