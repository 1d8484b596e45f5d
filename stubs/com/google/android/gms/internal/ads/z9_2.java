// Stands in for an ads SDK view whose refresh MultiEventReceiver kind 5 triggers; it counts refreshes.
package com.google.android.gms.internal.ads;

public class z9_2 {
    public int refreshes;

    public void c() {
        refreshes++;
    }
}
