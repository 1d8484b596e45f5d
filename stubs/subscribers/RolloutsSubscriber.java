// Stands in for Crashlytics' remote-config listener: forwards rollout updates into the user state.
package subscribers;

import state.UserState;

public class RolloutsSubscriber {
    public final UserState userState;

    public RolloutsSubscriber(UserState userState) {
        this.userState = userState;
    }
}
