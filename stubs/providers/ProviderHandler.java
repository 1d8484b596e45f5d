// Stands in for Firebase components' Deferred.DeferredHandler.
package providers;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
