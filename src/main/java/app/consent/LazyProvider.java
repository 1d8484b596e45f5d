/*
 * A forwarding supplier whose target is set after construction; get throws IllegalStateException
 * until provider is assigned.
 */
package app.consent;

public final class LazyProvider implements ValueSupplier {
    public ValueProvider provider;

    @Override
    public final Object get() {
        ValueProvider valueProvider = this.provider;
        if (valueProvider != null) {
            return valueProvider.get();
        }
        throw new IllegalStateException();
    }
}
