// Stands in for the ads SDK's shaded Guava UnmodifiableIterator base.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public abstract class ShadedUnmodifiableIterator implements Iterator {
    public ShadedUnmodifiableIterator(int kind) {
    }
}
