// Stands in for kotlin.coroutines.CoroutineContext: a set of elements, each stored under its key.
package contexts;

import kotlin.jvm.functions.Function2;

public interface TaskContext {
    Object fold(Object initial, Function2 operation);

    TaskContext minusKey(Object key);
}
