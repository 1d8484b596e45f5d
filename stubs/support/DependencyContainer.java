// Stands in for Firebase components' ComponentContainer.
package support;

public interface DependencyContainer {
    Object get(Class type);
}
