// Stands in for the User Messaging Platform's instance provider: hands back the instance it was given.
package app.consent;

public final class InstanceProvider implements ValueProvider {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
