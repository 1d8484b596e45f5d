// Stands in for the ad SDK's rewarded ad.
package com.google.android.gms.internal.ads;

public final class qk extends k4.a_2 {
    public h4.j0_2 c = callback -> content.x = callback.x;

    public qk(String unit) {
        super(unit);
    }
}
