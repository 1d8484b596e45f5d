/*
 * Base for read-only, random-access lists. Subclasses supply size and get, and search, equality,
 * hashing, iteration and sub-lists are all built on those two here. Each mutating method throws
 * UnsupportedOperationException. Empty lists share one iterator, and sub-lists are views that
 * index into this list.
 */
package app.consent;

import app.main.PanelLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * A single shared iterator, returned for any empty list so no new iterator is built.
     */
    public static final ImmutableListIterator EMPTY_LIST_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] target) {
        // Fills target from index 0 using get and returns the count, so target must have at least
        // size() slots.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any List with the same elements in the same order, whatever its class.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            // Random-access lists are compared by index; other lists are walked with two
            // iterators.
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    Object mine = get(i);
                    Object theirs = list.get(i);
                    // The same reference or an equals match counts; a null on this side matches
                    // only null.
                    if (mine != theirs && (mine == null || !mine.equals(theirs))) {
                        return false;
                    }
                }
                return true;
            }
            UnmodifiableIterator it = listIterator(0);
            Iterator otherIt = list.iterator();
            while (it.hasNext()) {
                if (!otherIt.hasNext()) {
                    return false;
                }
                Object next = it.next();
                Object otherNext = otherIt.next();
                if (next != otherNext && (next == null || !next.equals(otherNext))) {
                    return false;
                }
            }
            // Equal only if the other iterator is also used up, so a longer list compares unequal.
            return true ^ otherIt.hasNext();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int index = 0; index < size; index++) {
            // Follows the List hash rule: start at 1, multiply by 31 and add each element's hash.
            // For one element with hash 5 the result is 31+5=36. Elements are assumed non-null
            // here.
            i = (i * 31) + get(index).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null always gives -1 without scanning; lastIndexOf does the same.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int from, int to) {
        PanelLoader.checkPositionIndexes(from, to, size());
        int length = to - from;
        // The full range returns this list itself and an empty range returns the shared empty
        // list. Only a partial range builds a view; for example, subList(1,3) of 5 elements gives
        // offset 1 and length 2.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, from, length);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // i may equal size, which puts the cursor at the end.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(PanelLoader.badPositionIndex(i, size, "index"));
        } else if (isEmpty()) {
            return EMPTY_LIST_ITERATOR;
        } else {
            return new ImmutableListIterator(this, i);
        }
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
