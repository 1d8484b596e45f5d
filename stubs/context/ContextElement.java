// Stands in for kotlin.coroutines.AbstractCoroutineContextElement: a context of one element, stored under its key.
package context;

import contexts.EmptyTaskContext;
import contexts.TaskContext;

import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements TaskContext {
    public final Object key;

    public ContextElement(Object key) {
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public TaskContext minusKey(Object key) {
        return this.key == key ? EmptyTaskContext.INSTANCE : this;
    }
}
