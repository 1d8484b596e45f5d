// Stands in for the Play services safe-parcel writer (common.internal.safeparcel): headers with patched sizes, typed writes; nulls are skipped.
package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(id | 0xFFFF0000);
            out.writeInt(size);
        } else {
            out.writeInt(id | size << 16);
        }
    }

    public static int beginObjectHeader(Parcel out, int id) {
        out.writeInt(id | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeString(Parcel out, int id, String value) {
        // A null value is always skipped, while the Play services writers take a writeNull flag
        // that writes an empty field instead.
        if (value == null) return;
        int start = beginObjectHeader(out, id);
        out.writeString(value);
        finishObjectHeader(out, start);
    }

    public static void writeIBinder(Parcel out, int id, IBinder value) {
        if (value == null) return;
        int start = beginObjectHeader(out, id);
        out.writeStrongBinder(value);
        finishObjectHeader(out, start);
    }

    public static void writeBundle(Parcel out, int id, Bundle value) {
        if (value == null) return;
        int start = beginObjectHeader(out, id);
        out.writeBundle(value);
        finishObjectHeader(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(out, id);
        value.writeToParcel(out, flags);
        finishObjectHeader(out, start);
    }

    public static void writeTypedArray(Parcel out, int id, Parcelable[] value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(out, id);
        out.writeTypedArray(value, flags);
        finishObjectHeader(out, start);
    }

    public static void writeList(Parcel out, int id, List value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(out, id);
        // The first element picks string or typed list writing, while the library has separate
        // writeStringList and writeTypedList; an empty list takes the typed path.
        if (!value.isEmpty() && value.get(0) instanceof String) {
            out.writeStringList(value);
        } else {
            out.writeTypedList(value, flags);
        }
        finishObjectHeader(out, start);
    }

    public static void writeIntArray(Parcel out, int id, int[] value) {
        if (value == null) return;
        int start = beginObjectHeader(out, id);
        out.writeIntArray(value);
        finishObjectHeader(out, start);
    }
}
