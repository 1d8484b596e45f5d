package executor;

import ga.q0_2;

import j.y3_2;

import j7.b_2;
import j7.c_2;
import j7.d_2;

import java.util.concurrent.Executor;

import k7.e_2;
import k7.s_2;

/**
 * Each shared instance fixes a variant; variants 0 to 2 pick one qualifier, and any other value
 * falls through to the qualifier used by schedulerExecutor.
 */
public final class ExecutorFactory implements e_2 {
    public static final ExecutorFactory backgroundExecutor = new ExecutorFactory(0);
    public static final ExecutorFactory blockingExecutor = new ExecutorFactory(1);
    public static final ExecutorFactory lightweightExecutor = new ExecutorFactory(2);
    public static final ExecutorFactory schedulerExecutor = new ExecutorFactory(3);
    // selects which qualified executor gets wrapped
    public final int variant;

    public ExecutorFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object a(y3_2 container) {
        // Every branch returns the same call, so the switch has no effect; the choice of qualifier
        // happens in provideDispatcher.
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
     * in a q0_2. The result is checked before the cast, so a missing binding fails here and not
     * later.
     */
    public final q0_2 provideDispatcher(y3_2 container) {
        switch (this.variant) {
            case 0: {
                Object executor = container.d(new s_2(j7.a_2.class, Executor.class));
                v5.a_2.j(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new q0_2((Executor)executor);
            }
            case 1: {
                Object executor = container.d(new s_2(c_2.class, Executor.class));
                v5.a_2.j(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new q0_2((Executor)executor);
            }
            case 2: {
                Object executor = container.d(new s_2(b_2.class, Executor.class));
                v5.a_2.j(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new q0_2((Executor)executor);
            }
        }
        // Default path for variant 3 and any unknown variant.
        Object executor = container.d(new s_2(d_2.class, Executor.class));
        v5.a_2.j(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
        return new q0_2((Executor)executor);
    }
}
