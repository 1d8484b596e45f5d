// Stands in for Play services Tasks' listener queue.
package s5;

import androidx.emoji2.text.r_2;

import java.util.ArrayList;

import y6.e_2;

public class q_2 {
    private final ArrayList<e_2> listeners = new ArrayList<>();

    public synchronized void b(e_2 listener) {
        listeners.add(listener);
    }

    public void flush(r_2 task) {
        ArrayList<e_2> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (e_2 listener : pending) {
            listener.onComplete(task);
        }
    }
}
