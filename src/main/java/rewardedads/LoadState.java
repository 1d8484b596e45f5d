/*
 * Holds a boolean array, a Handler and a LoadStateCallback as one value; the array reference is
 * stored, not copied.
 */
package rewardedads;

import android.os.Handler;

import com.google.android.gms.ads.LoadStateCallback;

public final class LoadState {
    public final LoadStateCallback callback;
    public final Handler handler;
    public final boolean[] flags;

    public LoadState(boolean[] flags, Handler handler, LoadStateCallback callback) {
        this.flags = flags;
        this.handler = handler;
        this.callback = callback;
    }
}
