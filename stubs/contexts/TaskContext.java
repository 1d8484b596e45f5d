// Stands in for kotlin.coroutines.CoroutineContext: a set of elements, each stored under its key.
package contexts;

import functionarity.TwoArgFunction;

public interface TaskContext {
    Object fold(Object initial, TwoArgFunction operation);

    TaskContext minusKey(Object key);
}
