// Stands in for Guava's ImmutableCollection; AbstractCollection's mutators fail through the unmodifiable iterators.
package app.consent;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * copyInto fills from index 0, with no offset argument, unlike Guava's.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    @Override
    public abstract Iterator iterator();

    public int copyInto(Object[] dst) {
        int index = 0;
        for (Object element : this) {
            dst[index++] = element;
        }
        return index;
    }

    public Object[] getBackingArray() {
        return null;
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getBackingSize() {
        throw new UnsupportedOperationException();
    }
}
