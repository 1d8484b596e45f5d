// Stands in for androidx BackStackRecord: a transaction of add/hide ops, committed to its manager (q) on the main thread.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class a_2 {
    public final j0_2 q;
    public final ArrayList<q0_2> ops = new ArrayList<>();
    public String i;
    public boolean g;
    public boolean h = true;
    public boolean committed;

    public a_2(j0_2 manager) {
        q = manager;
    }

    public final void e(int containerId, r_2 fragment, String tag, int command) {
        fragment.containerId = containerId;
        b(new q0_2(command, fragment));
    }

    public final void b(q0_2 op) {
        ops.add(op);
    }

    public final void d(boolean allowStateLoss) {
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
        if (g) {
            if (q.d == null) {
                q.d = new ArrayList();
            }
            q.d.add(this);
        }
        q.execute(this);
    }
}
