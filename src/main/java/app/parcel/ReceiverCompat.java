package app.parcel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverCompat {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; the flags overload
        // needs API 26 or higher.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
