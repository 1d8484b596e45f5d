// Stands in for the ads SDK's shaded Guava UnmodifiableIterator base; kind only tags the merged subclass.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public abstract class u01 implements Iterator {
    public final int kind;

    public u01(int kind) {
        this.kind = kind;
    }
}
