/*
 * A view of a range of another immutable list: index i maps to delegate index i + offset, and the
 * size comes from length, so no elements are copied. With offset 2 and length 3, get(0) reads the
 * delegate's element 2.
 */
package app.consent;

import app.main.PanelLoader;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList delegate;
    public final transient int offset;

    public ImmutableSubList(ImmutableList delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getBackingSize() {
        // End position in the shared backing array: the delegate's own offset plus this view's
        // offset and length.
        return this.delegate.getOffset() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        PanelLoader.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final int getOffset() {
        return this.delegate.getOffset() + this.offset;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.delegate.getBackingArray();
    }

    @Override
    public final ImmutableList subList(int from, int to) {
        PanelLoader.checkPositionIndexes(from, to, this.length);
        int start = this.offset;
        return this.delegate.subList(from + start, to + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
