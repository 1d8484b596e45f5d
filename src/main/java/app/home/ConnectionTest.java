package app.home;

import androidx.fragment.app.FragmentActivity;

import app.home.HomeResultCallback;
import app.tasks.BackgroundTask;

/** The server test: measures the config's outbound delay on its own thread; cancelled drops the result. */
public final class ConnectionTest {
    /**
     * volatile, so a cancel set on another thread is seen by the test thread before it posts.
     */
    public volatile boolean cancelled;
    public final Object testThread;

    public ConnectionTest(FragmentActivity activity, HomeResultCallback callback, String config) {
        // The thread starts in the constructor, so the test runs as soon as the object exists.
        Thread thread = new Thread(new BackgroundTask(this, config, activity, callback, 2));
        testThread = thread;
        thread.start();
    }
}
