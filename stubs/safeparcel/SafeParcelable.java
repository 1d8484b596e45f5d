// Stands in for Play services' AbstractSafeParcelable: a value holder that writes its fields, by field id, in the safe-parcel layout.
package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class SafeParcelable implements Parcelable {
    private final int[] ids;
    public final Object[] values;

    protected SafeParcelable(int[] ids, Object... values) {
        this.ids = ids;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field's writer is chosen from the value's runtime type, while Play services classes
     * write theirs through generated per-class code.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out, 20293);
        for (int n = 0; n < ids.length; n++) {
            int id = ids[n];
            Object v = values[n];
            if (v instanceof Integer || v instanceof Boolean || v instanceof Float) {
                SafeParcelWriter.writeHeader(out, id, 4);
                if (v instanceof Float) out.writeFloat((Float) v);
                else out.writeInt(v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (Integer) v);
            } else if (v instanceof Long || v instanceof Double) {
                SafeParcelWriter.writeHeader(out, id, 8);
                if (v instanceof Long) out.writeLong((Long) v);
                else out.writeDouble((Double) v);
            } else if (v instanceof String) {
                SafeParcelWriter.writeString(out, id, (String) v);
            } else if (v instanceof Bundle) {
                SafeParcelWriter.writeBundle(out, id, (Bundle) v);
            } else if (v instanceof IBinder) {
                SafeParcelWriter.writeIBinder(out, id, (IBinder) v);
            } else if (v instanceof Parcelable) {
                SafeParcelWriter.writeParcelable(out, id, (Parcelable) v, flags);
            } else if (v instanceof Parcelable[]) {
                SafeParcelWriter.writeTypedArray(out, id, (Parcelable[]) v, flags);
            } else if (v instanceof int[]) {
                SafeParcelWriter.writeIntArray(out, id, (int[]) v);
            } else if (v instanceof List) {
                SafeParcelWriter.writeList(out, id, (List) v, flags);
            }
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
