// Stands in for the Play services safe-parcel reader (common.internal.safeparcel): object and field headers, typed reads.
package safeparcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Malformed input throws BadParcelableException here, while the Play services reader throws its
 * own SafeParcelReader.ParseException.
 */
public final class SafeParcelReader {
    public static int readSize(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        int size = readSize(in, header);
        int start = in.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static void enforceSize(Parcel in, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static void validateSize(Parcel in, int header, int expected) {
        enforceSize(in, readSize(in, header), expected);
    }

    public static int readInt(Parcel in, int header) {
        validateSize(in, header, 4);
        return in.readInt();
    }

    public static boolean readBoolean(Parcel in, int header) {
        return readInt(in, header) != 0;
    }

    public static long readLong(Parcel in, int header) {
        validateSize(in, header, 8);
        return in.readLong();
    }

    private static int start(Parcel in, int header) {
        int size = readSize(in, header);
        return size == 0 ? -1 : in.dataPosition() + size;
    }

    public static String createString(Parcel in, int header) {
        int end = start(in, header);
        if (end < 0) return null;
        String value = in.readString();
        in.setDataPosition(end);
        return value;
    }

    public static IBinder readIBinder(Parcel in, int header) {
        int end = start(in, header);
        if (end < 0) return null;
        IBinder value = in.readStrongBinder();
        in.setDataPosition(end);
        return value;
    }

    public static Parcelable createParcelable(Parcel in, int header, Parcelable.Creator creator) {
        int end = start(in, header);
        if (end < 0) return null;
        Parcelable value = (Parcelable) creator.createFromParcel(in);
        in.setDataPosition(end);
        return value;
    }

    public static Bundle createBundle(Parcel in, int header) {
        int end = start(in, header);
        if (end < 0) return null;
        Bundle value = in.readBundle();
        in.setDataPosition(end);
        return value;
    }

    public static Object[] createTypedArray(Parcel in, int header, Parcelable.Creator creator) {
        int end = start(in, header);
        if (end < 0) return null;
        Object[] value = in.createTypedArray(creator);
        in.setDataPosition(end);
        return value;
    }

    public static ArrayList createStringList(Parcel in, int header) {
        int end = start(in, header);
        if (end < 0) return null;
        ArrayList value = in.createStringArrayList();
        in.setDataPosition(end);
        return value;
    }
}
