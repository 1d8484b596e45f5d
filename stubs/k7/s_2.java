// Stands in for Firebase's Qualified: a type with its qualifier annotation.
package k7;

import java.util.Objects;

public final class s_2 {
    public final Class qualifier;
    public final Class type;

    public s_2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof s_2 && Objects.equals(qualifier, ((s_2) o).qualifier) && type.equals(((s_2) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
