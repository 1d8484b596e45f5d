// Stands in for kotlinx.coroutines' CoroutineExceptionHandler.
package exceptions;

import contexts.TaskContext;

public interface ExceptionHandler {
    void handleException(TaskContext context, Throwable exception) throws Exception;
}
