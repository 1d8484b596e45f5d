// Stands in for Guava's UnmodifiableIterator (the inherited remove() throws UnsupportedOperationException).
package app.consent;

import com.google.android.gms.internal.ads.ShadedUnmodifiableIterator;

public abstract class UnmodifiableIterator extends ShadedUnmodifiableIterator {
    public UnmodifiableIterator() {
        super(0);
    }
}
