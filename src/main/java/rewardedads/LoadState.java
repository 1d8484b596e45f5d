package rewardedads;

import android.os.Handler;

/**
 * Holds a handler, a callback and shared flags for a single load.
 */
public final class LoadState {
    public final k7.a_2 callback;
    public final Handler handler;
    public final boolean[] flags;

    public LoadState(boolean[] flags, Handler handler, k7.a_2 callback) {
        this.flags = flags;
        this.handler = handler;
        this.callback = callback;
    }
}
