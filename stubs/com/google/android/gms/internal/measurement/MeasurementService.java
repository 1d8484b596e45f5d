// Stands in for the Firebase measurement client (play-services-measurement): runs its tasks and keeps the logged events.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeasurementService {
    public final String logTag = "FA";
    public final ArrayList eventListeners = new ArrayList();
    public final ArrayList<Pair<String, Bundle>> events = new ArrayList<>();

    public final ArrayList<Bundle> conditionalProperties = new ArrayList<>();
    public final Map<String, Bundle> userProperties = new HashMap<>();
    public final Map<String, Long> exposures = new HashMap<>();
    public final Map<Integer, String> info = new HashMap<>(Map.of(0, UUID.randomUUID().toString()));
    public final ArrayList<EventListenerProxy> listeners = new ArrayList<>();
    public Remote remoteService;

    public interface Remote {
        void registerOnMeasurementEventListener(EventListenerProxy listener) throws RemoteException;
    }

    /**
     * Runs each task at once on the caller's thread; the real measurement client queues tasks on
     * its own executor.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public long currentTimestamp() {
        return System.currentTimeMillis();
    }

    public List fetchConditionalUserProperties(String origin, String name) {
        ArrayList<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (name == null || name.equals(property.getString("name"))) found.add(property);
        }
        return found;
    }

    public Map fetchUserProperties(String origin, String key, boolean global) {
        HashMap<String, Bundle> found = new HashMap<>(userProperties);
        if (key != null) found.keySet().retainAll(List.of(key));
        return found;
    }

    public int fetchMaxUserProperties(String origin) {
        return 25;
    }
}
