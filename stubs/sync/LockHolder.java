// Stands in for an SDK's lock object.
package sync;

public final class LockHolder {
}
