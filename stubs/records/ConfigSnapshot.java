// Stands in for the measurement SDK's app metadata parcel.
package records;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ConfigSnapshot extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);

    public ConfigSnapshot(String p0, String p1, String p2, String p3, long p4, long p5, String p6, boolean p7, boolean p8, long p9, String p10, long p11, long p12, int p13, boolean p14, boolean p15, String p16, Boolean p17, long p18, java.util.List p19, String p20, String p21, String p22, String p23, boolean p24, long p25, int p26, String p27, int p28, long p29) {
        super(new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 34}, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29);
    }
}
