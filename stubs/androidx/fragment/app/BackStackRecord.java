// Stands in for androidx BackStackRecord: a transaction of add/hide ops, committed to its manager on the main thread.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A commit on the main thread runs its ops at once, unlike the library, which queues them for a
 * later pass; other threads post the run to the main looper.
 */
public final class BackStackRecord {
    public final FragmentManager fragmentManager;
    public final ArrayList<FragmentTransactionOp> ops = new ArrayList<>();
    public String name;
    public boolean addToBackStack;
    public boolean allowAddToBackStack = true;
    public boolean committed;

    public BackStackRecord(FragmentManager manager) {
        fragmentManager = manager;
    }

    public final void doAddOp(int containerId, Fragment fragment, String tag, int command) {
        fragment.containerId = containerId;
        addOp(new FragmentTransactionOp(command, fragment));
    }

    public final void addOp(FragmentTransactionOp op) {
        ops.add(op);
    }

    public final void commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run();
        } else {
            new Handler(Looper.getMainLooper()).post(this::run);
        }
    }

    private void run() {
        if (addToBackStack) {
            if (fragmentManager.backStack == null) {
                fragmentManager.backStack = new ArrayList();
            }
            fragmentManager.backStack.add(this);
        }
        fragmentManager.execute(this);
    }
}
