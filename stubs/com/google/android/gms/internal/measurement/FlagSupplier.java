// Stands in for the measurement SDK's flag-supplier warm-up.
package com.google.android.gms.internal.measurement;

public final class FlagSupplier {
    public static void warmUp() {
    }
}
