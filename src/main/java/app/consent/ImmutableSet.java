/*
 * Base for immutable hash sets. construct removes duplicates from an array by placing the elements
 * in an open-addressed table sized by tableSizeFor, and moves the unique elements to the front of
 * the input array. It then returns an empty, single-element or table-backed set. Equality compares
 * size and membership against any Set.
 */
package app.consent;

import com.google.android.gms.internal.measurement.StringConcatHelpers;

import java.util.Arrays;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    /**
     * A cached list view, built lazily by subclasses and left out of serialization.
     */
    public transient ImmutableList asList;

    /**
     * Returns the smallest power of two above the highest bit of max-1 whose 70% mark reaches max.
     * For i=5: 4 doubles to 8, and 5.6 >= 5 gives 8. For i=6, 5.6 < 6, so the result is 16.
     */
    public static int tableSizeFor(int i) {
        int max = Math.max(i, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            do {
                highestOneBit += highestOneBit;
            } while (highestOneBit * 0.7d < max);
            return highestOneBit;
        } else if (max < 1073741824) {
            return 1073741824;
        } else {
            throw new IllegalArgumentException("collection too large");
        }
    }

    public static ImmutableSet construct(int i, Object... elements) {
        if (i == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (i == 1) {
            Object first = elements[0];
            // getClass() throws NullPointerException for a null element.
            first.getClass();
            return new SingletonImmutableSet(first);
        }
        int tableSize = tableSizeFor(i);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int uniqueCount = 0;
        // hashSum adds the raw hash codes of the unique elements, which matches the Set hash rule.
        int hashSum = 0;
        for (int index = 0; index < i; index++) {
            Object element = elements[index];
            if (element != null) {
                int hashCode = element.hashCode();
                // Murmur3-style smearing of the hash code before probing.
                int hash = (int) (((long) Integer.rotateLeft((int) (((long) hashCode) * -862048943), 15)) * 461845907L);
                while (true) {
                    // Linear probing: a slot holding a different element sends the search to the
                    // next slot, and the mask wraps it around the table end.
                    int slot = hash & mask;
                    Object existing = table[slot];
                    if (existing == null) {
                        // Unique elements are moved to the front of the array in first-seen order
                        // and duplicates are dropped; [a,b,a] leaves a at 0 and b at 1.
                        elements[uniqueCount] = element;
                        table[slot] = element;
                        hashSum += hashCode;
                        uniqueCount++;
                        break;
                    } else if (existing.equals(element)) {
                        break;
                    } else {
                        hash++;
                    }
                }
            } else {
                throw new NullPointerException(StringConcatHelpers.concatNumber("at index ", index));
            }
        }
        // Clears the tail that duplicates left behind, so the array holds only the unique
        // elements.
        Arrays.fill(elements, uniqueCount, i, null);
        if (uniqueCount == 1) {
            Object only = elements[0];
            only.getClass();
            return new SingletonImmutableSet(only);
        } else if (tableSizeFor(uniqueCount) < tableSize / 2) {
            return construct(uniqueCount, elements);
        } else {
            // Sets of 1 or 2 get a trimmed copy; for 3 or more the input array is kept as is,
            // nulled tail included.
            return new RegularImmutableSet(hashSum, mask, uniqueCount, uniqueCount < 3 ? Arrays.copyOf(elements, uniqueCount) : elements, table);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two table-backed sets with different stored hashes can't be equal, so the membership
        // scan is skipped.
        if ((obj instanceof ImmutableSet) && (this instanceof RegularImmutableSet) && (obj instanceof RegularImmutableSet) && hashCode() != obj.hashCode()) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (size() == set.size() && containsAll(set)) {
                    return true;
                }
                return false;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public abstract int hashCode();
}
