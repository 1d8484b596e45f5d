// Stands in for Guava's MemoizingSupplier: a serializable supplier that asks its delegate once and keeps the value.
package suppliers;

import java.io.Serializable;

public class SerializableCachingSource implements ValueSource, Serializable {
    public final ValueSource delegate;
    private transient volatile boolean initialized;
    private Object value;

    public SerializableCachingSource(ValueSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
