package tmp;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import safeparcel.SafeParcelWriter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class H10DebugTest {
    @Test
    public void t() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        System.out.println("start " + start);
        SafeParcelWriter.writeString(parcel, 1, "name");
        System.out.println("after1 " + parcel.dataPosition());
        SafeParcelWriter.writeString(parcel, 9, "unknown");
        System.out.println("after9 " + parcel.dataPosition());
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        System.out.println("end " + parcel.dataPosition() + " size " + parcel.dataSize());
        parcel.setDataPosition(0);
        for (int i = 0; i < 6; i++) System.out.println(parcel.dataPosition() + ": " + parcel.readInt());
    }
}
