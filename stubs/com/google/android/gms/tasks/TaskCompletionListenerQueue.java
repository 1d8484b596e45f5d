// Stands in for Play services Tasks' listener queue.
package com.google.android.gms.tasks;

import app.ads.AdPlacementLoader;

import java.util.ArrayList;


public class TaskCompletionListenerQueue {
    private final ArrayList<OnSuccessCompletionListener> listeners = new ArrayList<>();

    public synchronized void add(OnSuccessCompletionListener listener) {
        listeners.add(listener);
    }

    public void flush(AdPlacementLoader task) {
        ArrayList<OnSuccessCompletionListener> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnSuccessCompletionListener listener : pending) {
            listener.onComplete(task);
        }
    }
}
