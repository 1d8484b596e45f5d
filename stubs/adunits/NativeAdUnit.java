// Stands in for the ad SDK's native ad: a placeholder with a headline.
package adunits;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public final class NativeAdUnit {
    public final String unit;
    public final String headline = "Ad";

    public NativeAdUnit(String unit) {
        this.unit = unit;
    }

    /** Requests a native ad for the unit; an empty unit answers no-fill. */
    public static void load(Context context, String unit, AdLoadCallback callback) {
        // Answers at once inside the call; the ad SDK answers later, after a network request.
        callback.answer(unit, new NativeAdUnit(unit));
    }
}
