// Stands in for Guava's UnmodifiableIterator (the inherited remove() throws UnsupportedOperationException).
package app.consent;

import com.google.android.gms.internal.ads.u01;

public abstract class UnmodifiableIterator extends u01 {
    public UnmodifiableIterator() {
        super(0);
    }
}
