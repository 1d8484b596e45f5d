// Stands in for kotlin.coroutines.EmptyCoroutineContext.
package contexts;

import kotlin.jvm.functions.Function2;

public final class EmptyTaskContext implements TaskContext {
    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public TaskContext minusKey(Object key) {
        return this;
    }
}
