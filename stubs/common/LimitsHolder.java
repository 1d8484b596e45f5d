// Stands in for the type of Crashlytics' RolloutAssignment companion.
package common;

public final class LimitsHolder {
}
