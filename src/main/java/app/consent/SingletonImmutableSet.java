/*
 * An immutable set of exactly one non-null element. Its size is always 1, membership is an equals
 * check on the stored element, its hash is the element's own hash, and iteration yields the
 * element once. toString wraps the element's text in brackets, so an element printing as x gives
 * [x].
 */
package app.consent;

import com.google.android.gms.internal.measurement.StringConcatHelpers;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        this.element = element;
    }

    @Override
    public final int copyInto(Object[] target) {
        target[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return StringConcatHelpers.surround("[", this.element.toString(), "]");
    }
}
