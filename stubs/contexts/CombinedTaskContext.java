// Stands in for kotlin.coroutines.CombinedContext: a context of more than one element.
package contexts;

import context.ContextElement;

import kotlin.jvm.functions.Function2;

public final class CombinedTaskContext implements TaskContext {
    public final TaskContext left;
    public final ContextElement element;

    public CombinedTaskContext(TaskContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public TaskContext minusKey(Object key) {
        // Matches keys by reference only, whereas Kotlin asks the element's get, which also
        // accepts polymorphic keys.
        if (element.key == key) {
            return left;
        }
        TaskContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyTaskContext.INSTANCE ? element : new CombinedTaskContext(newLeft, element);
    }
}
