/*
 * Mirrors a lifecycle into the host's started flag: ON_START sets it true and ON_STOP sets it
 * false.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HostStateObserver implements LifecycleEventObserver {
    public final Host host;

    public HostStateObserver(Host host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean active;
        if (event == Lifecycle.Event.ON_START) {
            active = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            active = false;
        } else {
            // Every other event returns early, so the flag keeps its last value.
            return;
        }
        this.host.started = active;
    }
}
