// Stands in for the ad SDK's interstitial ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class yq extends k4.a_2 {
    public final h4.s_2 c = content;

    public yq(String unit) {
        super(unit);
    }

    /** Requests an interstitial for the unit; an empty unit answers no-fill. */
    public static void load(Context context, String unit, k4.b_2 callback) {
        callback.answer(unit, new yq(unit));
    }
}
