// Stands in for Firebase components' ComponentFactory.
package components;

import support.DependencyContainer;

public interface ComponentFactory {
    Object create(DependencyContainer container);
}
