// Stands in for kotlinx.coroutines' Flow: a source that hands each of its values to a collector.
package core;

public interface Flow<T> {
    void collect(ServerCollector collector);
}
