// Stands in for Firebase components' Component: holds the factory that builds the instance.
package components;

public class ComponentSpec {
    public final ComponentFactory factory;

    public ComponentSpec(ComponentFactory factory) {
        this.factory = factory;
    }
}
