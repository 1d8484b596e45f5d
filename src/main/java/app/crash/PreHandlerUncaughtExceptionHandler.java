/*
 * A context element keyed by ExceptionHandlerKey.INSTANCE that passes a throwable given to
 * handleException, together with the current thread, to the handler returned by Thread's
 * reflective pre-handler getter. The getter lookup result is kept in _preHandler, so every later
 * call reuses it, even when the lookup found nothing.
 */
package app.crash;

import android.os.Build;

import context.ContextElement;
import contexts.TaskContext;

import exceptions.ExceptionHandler;
import exceptions.ExceptionHandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerUncaughtExceptionHandler extends ContextElement implements ExceptionHandler {
    /**
     * Holding this means the getter has not been looked up yet; after the first lookup it holds
     * the Method or null, and neither equals this.
     */
    private volatile Object _preHandler = this;

    public PreHandlerUncaughtExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    /* On API 26-27, forwards the exception to the platform's uncaught exception pre-handler,
    whose getter is looked up once by reflection and cached. */
    @Override
    public void handleException(TaskContext context, Throwable th) throws IllegalAccessException, InvocationTargetException {
        int i = Build.VERSION.SDK_INT;
        // Covers API 26 and 27 only, since P is excluded; on any other level the throwable is
        // ignored.
        if (Build.VERSION_CODES.O <= i && i < Build.VERSION_CODES.P) {

            Object preHandler = this._preHandler;

            Method preHandlerGetter = null;

            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            if (preHandler == this) {
                try {
                    Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    int modifiers = m.getModifiers();
                    if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) {
                        preHandlerGetter = m;
                    }
                } catch (Throwable unused) {
                }
                // A failed lookup stores null, so later calls take the else branch, cast null to a
                // null Method, and end with no handler rather than retrying reflection.
                this._preHandler = preHandlerGetter;
            } else {
                preHandlerGetter = (Method) preHandler;
            }

            Object handler;
            if (preHandlerGetter != null) {
                // The getter is static, so the receiver is null; exceptions thrown by invoke
                // propagate to the caller as declared.
                handler = preHandlerGetter.invoke(null);
            } else {
                handler = null;
            }

            if (handler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) handler;
            }

            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
