// Stands in for Firebase Messaging: schedules its sync task after a delay.
package com.google.firebase.messaging;


import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static void enqueueTaskWithDelaySeconds(SyncTask task, long delaySeconds) {
        executor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
