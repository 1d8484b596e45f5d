package com.google.android.gms.internal.ads;

import androidx.fragment.app.FragmentActivity;

import app.home.HomeResultCallback;
import app.tasks.BackgroundTask;

/** The server test: measures the config's outbound delay on its own thread; x cancels the result. */
public final class b2_2 {
    public volatile boolean x;
    public final Object y;

    public b2_2(FragmentActivity activity, HomeResultCallback callback, String config) {
        Thread thread = new Thread(new BackgroundTask(this, config, activity, callback, 2));
        y = thread;
        thread.start();
    }
}
