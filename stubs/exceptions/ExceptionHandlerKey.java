// Stands in for kotlinx.coroutines' CoroutineExceptionHandler.Key.
package exceptions;

public final class ExceptionHandlerKey {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();
}
