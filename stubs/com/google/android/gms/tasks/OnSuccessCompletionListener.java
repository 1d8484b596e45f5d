// Stands in for Play services Tasks' on-success completion listener.
package com.google.android.gms.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import app.ads.AdPlacementLoader;

import java.util.concurrent.Executor;

public class OnSuccessCompletionListener {
    private final Executor executor;
    private final OnSuccessListener listener;

    public OnSuccessCompletionListener(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(AdPlacementLoader task) {
        // Checks for no exception only; Tasks also requires completion and no cancellation.
        if (task.taskException == null) {
            Object result = task.taskResult;
            executor.execute(() -> listener.onSuccess(result));
        }
    }
}
