// Stands in for the step of CoroutineContext.plus that adds one element, replacing any element under its key.
package contexts;

import context.ContextElement;

import kotlin.jvm.functions.Function2;

public final class ContextCombiner implements Function2 {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    /**
     * Unlike CoroutineContext.plus, this stub does not move the continuation interceptor to the
     * end.
     */
    @Override
    public Object invoke(Object accumulated, Object next) {
        ContextElement element = (ContextElement) next;
        TaskContext removed = ((TaskContext) accumulated).minusKey(element.key);
        return removed == EmptyTaskContext.INSTANCE ? element : new CombinedTaskContext(removed, element);
    }
}
