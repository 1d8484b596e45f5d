// Stands in for a library's deferred loader run by DispatchRunnable's fallback kind.
package components;

public interface LazyLoader {
    void load();
}
