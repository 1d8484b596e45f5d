/*
 * An iterator that returns its single value once. The first next hands the value out and sets
 * consumed; after that hasNext is false and next throws NoSuchElementException.
 */
package app.consent;

import com.google.android.gms.internal.ads.ShadedUnmodifiableIterator;

import java.util.NoSuchElementException;

public final class SingletonIterator extends ShadedUnmodifiableIterator {
    public final Object singleValue;
    public boolean consumed;

    public SingletonIterator(Object obj) {
        super(2);
        this.singleValue = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.singleValue;
    }
}
