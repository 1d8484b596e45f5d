/*
 * Supplies coroutine dispatchers to a Firebase component container, each wrapping an Executor that
 * the container holds under one of the concurrency qualifier annotations. The four shared
 * instances differ only in their variant number. create passes the container to provideDispatcher,
 * which maps that number to a qualifier: 0 Background, 1 Blocking, 2 Lightweight, and 3 or any
 * other value UiThread. Each call looks the executor up again and builds a new dispatcher around
 * it.
 */
package executor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class ExecutorFactory implements ComponentFactory {
    /**
     * These are shared instances, one per variant; schedulerExecutor's variant 3 has no case of
     * its own in provideDispatcher and so gets the UiThread executor.
     */
    public static final ExecutorFactory backgroundExecutor = new ExecutorFactory(0);
    public static final ExecutorFactory blockingExecutor = new ExecutorFactory(1);
    public static final ExecutorFactory lightweightExecutor = new ExecutorFactory(2);
    public static final ExecutorFactory schedulerExecutor = new ExecutorFactory(3);
    // selects which qualified executor gets wrapped
    public final int variant;

    /**
     * Any int is accepted, and every value other than 0, 1 and 2 resolves to the UiThread
     * executor.
     */
    public ExecutorFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Every branch returns the same call, so which executor is used depends only on the switch
        // inside provideDispatcher.
        switch (this.variant) {
            case 0: {
                return provideDispatcher(container);
            }
            case 1: {
                return provideDispatcher(container);
            }
            case 2: {
                return provideDispatcher(container);
            }
        }
        return provideDispatcher(container);
    }

    /**
     * Asks the container for the Executor qualified by the variant's annotation class and wraps it
     * in a dispatcher. The result is checked before the cast, so a missing binding fails here and not
     * later.
     */
    public final ExecutorCoroutineDispatcherImpl provideDispatcher(ComponentContainer container) {
        switch (this.variant) {
            case 0: {
                // For example, backgroundExecutor has variant 0, so the container is asked for the
                // Executor bound under Background.
                Object executor = container.getQualified(new Qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor)executor);
            }
            case 1: {
                Object executor = container.getQualified(new Qualified(Blocking.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor)executor);
            }
            case 2: {
                Object executor = container.getQualified(new Qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor)executor);
            }
        }
        // Reached for variant 3 and for any value outside 0 to 2.
        Object executor = container.getQualified(new Qualified(UiThread.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
        return new ExecutorCoroutineDispatcherImpl((Executor)executor);
    }
}
