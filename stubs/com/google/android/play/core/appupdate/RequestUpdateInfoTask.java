// Stands in for Play Core's requestUpdateInfo task: the stand-in store offers no update, so the info allows no update type.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RequestUpdateInfoTask implements Runnable {
    private final TaskCompletionSource source;

    public RequestUpdateInfoTask(AppUpdateService service, TaskCompletionSource source, String packageName, TaskCompletionSource sameSource) {
        this.source = source;
    }

    @Override
    public void run() {
        source.task.setResult(new AppUpdateInfo(null, null));
    }
}
