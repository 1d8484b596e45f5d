package androidx.activity;

/**
 * Runnables the obfuscator merged into one class; kind selects the task and target is what it
 * acts on.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
