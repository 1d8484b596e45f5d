// Stands in for Crashlytics' RolloutAssignment.
package metadata;

public record RolloutEntry(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
}
