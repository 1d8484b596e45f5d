// Stands in for androidx FragmentManager: runs transactions on the host's views, keeps the back stack (d) and pops it (L).
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class j0_2 {
    public ArrayList d;
    public final u_2 host;
    public final ArrayList<r_2> added = new ArrayList<>();
    public boolean resumed;

    public j0_2(u_2 host) {
        this.host = host;
    }

    public final void execute(a_2 transaction) {
        for (q0_2 op : transaction.ops) {
            r_2 fragment = op.fragment;
            if (op.command == 1) {
                fragment.O = this;
                fragment.P = host;
                fragment.x = 0;
                for (Object listener : fragment.o0) {
                    ((o_2) listener).a();
                }
                fragment.o0.clear();
                fragment.x = 1;
                ViewGroup container = host.z.findViewById(fragment.containerId);
                fragment.fragmentView = fragment.u(LayoutInflater.from(host.z), container);
                if (fragment.fragmentView != null) {
                    container.addView(fragment.fragmentView);
                }
                fragment.x = 2;
                added.add(fragment);
                if (resumed) {
                    resume(fragment);
                }
            } else if (op.command == 4 && fragment.fragmentView != null) {
                fragment.fragmentView.setVisibility(View.GONE);
            }
        }
    }

    public final void L() {
        if (d == null || d.isEmpty()) {
            return;
        }
        a_2 transaction = (a_2) d.remove(d.size() - 1);
        for (int i = transaction.ops.size() - 1; i >= 0; i--) {
            q0_2 op = transaction.ops.get(i);
            if (op.command == 1) {
                destroyView(op.fragment);
                added.remove(op.fragment);
                op.fragment.O = null;
                op.fragment.P = null;
                op.fragment.x = -1;
            } else if (op.command == 4 && op.fragment.fragmentView != null) {
                op.fragment.fragmentView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void dispatchResume() {
        resumed = true;
        for (r_2 fragment : new ArrayList<>(added)) {
            if (fragment.x >= 2 && fragment.x < 7) {
                resume(fragment);
            }
        }
    }

    public final void dispatchPause() {
        resumed = false;
        for (r_2 fragment : added) {
            if (fragment.x == 7) {
                fragment.x = 5;
            }
        }
    }

    public final void dispatchDestroy() {
        for (r_2 fragment : new ArrayList<>(added)) {
            destroyView(fragment);
        }
    }

    private void resume(r_2 fragment) {
        fragment.Z = false;
        fragment.z();
        if (!fragment.Z) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super.onResume()");
        }
        fragment.x = 7;
    }

    private void destroyView(r_2 fragment) {
        View view = fragment.fragmentView;
        if (view == null) {
            return;
        }
        fragment.Z = false;
        fragment.v();
        if (!fragment.Z) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super.onDestroyView()");
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.fragmentView = null;
        fragment.x = 1;
    }
}
