// Stands in for Crashlytics' RolloutAssignment companion.
package metadata;

import common.LimitsHolder;

public final class RolloutLimits {
    public static final LimitsHolder INSTANCE = new LimitsHolder();
}
