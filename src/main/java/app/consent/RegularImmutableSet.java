/*
 * The table-backed immutable set built by construct. elements holds the unique values in insertion
 * order, and hashTable holds the same values at their probed slots, with hashMask one less than
 * the table size. Membership probes the table, iteration walks a list view over elements, and the
 * hash code is the precomputed sum.
 */
package app.consent;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = null;
    public static final RegularImmutableSet EMPTY;
    public final transient Object[] elements;
    public final transient int hashMask;
    public final transient Object[] hashTable;
    public final transient int setHash;
    public final transient int count;

    static {
        // The shared empty set uses empty arrays, so contains returns false before any probe.
        Object[] empty = new Object[0];
        EMPTY = new RegularImmutableSet(0, 0, 0, empty, empty);
    }

    public RegularImmutableSet(int setHash, int hashMask, int count, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.setHash = setHash;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.count = count;
    }

    @Override
    public final int copyInto(Object[] target) {
        int i = this.count;
        System.arraycopy(this.elements, 0, target, 0, i);
        return i;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        Object[] table = this.hashTable;
        if (table.length == 0) {
            return false;
        }
        // Same hash smearing as used when the table was built.
        int hash = (int) (((long) Integer.rotateLeft((int) (((long) obj.hashCode()) * -862048943), 15)) * 461845907L);
        while (true) {
            // Probing stops at the first empty slot, so the table must always keep one free; the
            // 70% load bound in tableSizeFor ensures that.
            int slot = this.hashMask & hash;
            Object candidate = table[slot];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            // Continue from the next slot; the mask wraps it to 0 at the table end.
            hash = slot + 1;
        }
    }

    @Override
    public final int getBackingSize() {
        return this.count;
    }

    @Override
    public final int hashCode() {
        return this.setHash;
    }

    @Override
    public final Iterator iterator() {
        // The list view is built on the first iteration and cached in asList; it shares the
        // elements array instead of copying it.
        ImmutableList immutableList = this.asList;
        if (immutableList == null) {
            immutableList = createAsList();
            this.asList = immutableList;
        }
        return immutableList.listIterator(0);
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.count;
    }

    public final RegularImmutableList createAsList() {
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_LIST_ITERATOR;
        int i = this.count;
        // An empty set maps to the shared empty list.
        return i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(i, this.elements);
    }
}
