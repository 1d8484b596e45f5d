/*
 * An immutable list backed by an array. It uses only the first length slots of elements and always
 * starts at offset 0. The array is held as passed in, not copied, so callers must not change it
 * afterwards.
 */
package app.consent;

import app.main.PanelLoader;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient int length;
    public final transient Object[] elements;

    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] target) {
        int i = this.length;
        // Copies the whole used prefix in one call instead of calling get for each element.
        System.arraycopy(this.elements, 0, target, 0, i);
        return i;
    }

    @Override
    public final int getBackingSize() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        PanelLoader.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // getClass() makes a null slot throw NullPointerException instead of being returned.
        obj.getClass();
        return obj;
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
        return this.length;
    }
}
