// Stands in for Play Core's service connection: the stand-in store has no update, so the remote task answers at once.
package com.google.android.play.core.appupdate.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceConnectionManager {
    public void runRemoteTask(Runnable remoteTask, TaskCompletionSource source) {
        remoteTask.run();
    }
}
