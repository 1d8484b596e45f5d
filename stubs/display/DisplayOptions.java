// Stands in for the ads SDK's interstitial ad parameter parcel.
package display;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class DisplayOptions extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);

    public DisplayOptions(boolean a, boolean b, String c, boolean d, float e, int f, boolean g, boolean h, boolean i) {
        super(new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10}, a, b, c, d, e, f, g, h, i);
    }
}
