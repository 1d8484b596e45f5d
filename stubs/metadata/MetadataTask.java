// Stands in for Crashlytics' write-rollout-state task: kind 0 persists the rollout list into the user state.
package metadata;

import java.util.List;

import state.UserState;

public class MetadataTask implements Runnable {
    private final UserState state;
    private final int kind;
    private final List rollouts;

    public MetadataTask(UserState state, int kind, List rollouts) {
        this.state = state;
        this.kind = kind;
        this.rollouts = rollouts;
    }

    @Override
    public void run() {
        if (kind == 0) state.persisted = rollouts;
    }
}
