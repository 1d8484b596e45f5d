// Stands in for the User Messaging Platform's thread utilities.
package app.consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A shared main-thread handler, a single worker thread and a check that throws off the main
 * thread.
 */
public final class Flow {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Executor worker = Executors.newSingleThreadExecutor();

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
