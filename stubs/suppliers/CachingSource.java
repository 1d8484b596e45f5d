// Stands in for Guava's NonSerializableMemoizingSupplier: asks its delegate once and keeps the value.
package suppliers;

public class CachingSource implements ValueSource {
    public volatile ValueSource delegate;
    private Object value;

    @Override
    public Object get() {
        ValueSource source = delegate;
        if (source != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
