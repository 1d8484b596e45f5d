// Stands in for Crashlytics' UserMetadata: the rollout list, its background worker and the last persisted rollouts.
package state;

import java.util.List;

import metadata.RolloutEntryList;
import workers.BackgroundWorker;

public class UserState {
    public final RolloutEntryList rollouts = new RolloutEntryList();
    public final BackgroundWorker worker = new BackgroundWorker();
    public volatile List persisted;
}
