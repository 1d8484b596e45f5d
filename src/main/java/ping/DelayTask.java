package ping;

import app.home.HomeResultCallback;

/** Result of the server test on the UI thread: a measured delay connects, -1 moves to another server. */
public final class DelayTask implements Runnable {
    public final HomeResultCallback callback;
    public final long delay;

    public DelayTask(HomeResultCallback callback, long delay) {
        this.callback = callback;
        this.delay = delay;
    }

    @Override
    public void run() {
        callback.switchServer(delay >= 0);
    }
}
