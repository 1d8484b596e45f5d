// Stands in for remote-config-interop's RolloutAssignment.
package rollouts;

public interface Assignment {
}
