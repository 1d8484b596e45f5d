// Stands in for the User Messaging Platform's double-checked caching provider.
package app.consent;

/**
 * The supplier runs once under a lock; a null result is not kept, so the next get calls it again.
 */
public final class Providers {
    public static ValueProvider cached(ValueSupplier supplier) {
        return new ValueProvider() {
            private volatile Object value;

            @Override
            public Object get() {
                Object result = value;
                if (result == null) {
                    synchronized (this) {
                        result = value;
                        if (result == null) {
                            result = supplier.get();
                            value = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
