// Stands in for Play services TaskExecutors.
package com.google.android.gms.tasks;


public class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
