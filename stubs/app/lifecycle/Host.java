// Stands in for androidx.savedstate's SavedStateRegistry: state may be saved only while its owner is started.
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

public class Host {
    public boolean started;

    public void attach(Lifecycle lifecycle) {
        lifecycle.addObserver(new HostStateObserver(this));
    }
}
