// Stands in for androidx FragmentManager: runs transactions on the host's views, keeps the back stack and pops it.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Add ops attach the fragment, run its pre-attach listeners, put its view into the container with
 * its id and resume it if the host is resumed, skipping onStart; hide ops set the view GONE.
 * Popping runs at once, unlike the library, which queues pops, and undoes the newest record's ops
 * last to first.
 */
public class FragmentManager {
    public ArrayList backStack;
    public final FragmentHostCallback host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    public boolean resumed;

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    public final void execute(BackStackRecord transaction) {
        for (FragmentTransactionOp op : transaction.ops) {
            Fragment fragment = op.fragment;
            if (op.command == 1) {
                fragment.fragmentManager = this;
                fragment.hostCallback = host;
                fragment.state = 0;
                for (Object listener : fragment.onPreAttachedListeners) {
                    ((FragmentOnPreAttachedListener) listener).onPreAttached();
                }
                fragment.onPreAttachedListeners.clear();
                fragment.state = 1;
                ViewGroup container = host.hostActivity.findViewById(fragment.containerId);
                fragment.fragmentView = fragment.onCreateView(LayoutInflater.from(host.hostActivity), container);
                if (fragment.fragmentView != null) {
                    container.addView(fragment.fragmentView);
                }
                fragment.state = 2;
                added.add(fragment);
                if (resumed) {
                    resume(fragment);
                }
            } else if (op.command == 4 && fragment.fragmentView != null) {
                fragment.fragmentView.setVisibility(View.GONE);
            }
        }
    }

    public final void popBackStack() {
        if (backStack == null || backStack.isEmpty()) {
            return;
        }
        BackStackRecord transaction = (BackStackRecord) backStack.remove(backStack.size() - 1);
        for (int i = transaction.ops.size() - 1; i >= 0; i--) {
            FragmentTransactionOp op = transaction.ops.get(i);
            if (op.command == 1) {
                destroyView(op.fragment);
                added.remove(op.fragment);
                op.fragment.fragmentManager = null;
                op.fragment.hostCallback = null;
                op.fragment.state = -1;
            } else if (op.command == 4 && op.fragment.fragmentView != null) {
                op.fragment.fragmentView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.state >= 2 && fragment.state < 7) {
                resume(fragment);
            }
        }
    }

    public final void dispatchPause() {
        resumed = false;
        for (Fragment fragment : added) {
            if (fragment.state == 7) {
                // Only the state drops to 5; onPause is never called, unlike the library.
                fragment.state = 5;
            }
        }
    }

    /**
     * Only views are torn down here; the library also destroys and detaches each fragment.
     */
    public final void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(added)) {
            destroyView(fragment);
        }
    }

    private void resume(Fragment fragment) {
        fragment.called = false;
        fragment.onResume();
        if (!fragment.called) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super.onResume()");
        }
        fragment.state = 7;
    }

    private void destroyView(Fragment fragment) {
        View view = fragment.fragmentView;
        if (view == null) {
            return;
        }
        fragment.called = false;
        fragment.onDestroyView();
        if (!fragment.called) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super.onDestroyView()");
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.fragmentView = null;
        fragment.state = 1;
    }
}
