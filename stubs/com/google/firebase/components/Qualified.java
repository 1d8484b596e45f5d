// Stands in for Firebase's Qualified: a type with its qualifier annotation.
package com.google.firebase.components;

import java.util.Objects;

public final class Qualified {
    /**
     * Null here for unqualified types; Firebase uses its Unqualified annotation instead.
     */
    public final Class qualifier;
    public final Class type;

    public Qualified(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && Objects.equals(qualifier, ((Qualified) o).qualifier) && type.equals(((Qualified) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
