// Stands in for kotlin.coroutines.EmptyCoroutineContext.
package contexts;

import functionarity.TwoArgFunction;

public final class EmptyTaskContext implements TaskContext {
    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

    @Override
    public Object fold(Object initial, TwoArgFunction operation) {
        return initial;
    }

    @Override
    public TaskContext minusKey(Object key) {
        return this;
    }
}
