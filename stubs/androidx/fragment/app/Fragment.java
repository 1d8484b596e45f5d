// Stands in for androidx Fragment: lifecycle state, host, view and result-launcher hooks.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lifecycle state is a plain int that the stub's FragmentManager sets; onResume and onDestroyView
 * only set called, which the manager checks after each call to enforce the super call.
 */
public class Fragment {
    // -1 initializing, 0 attached, 1 created, 2 view created, 7 resumed.
    public int state = -1;
    public ArrayList onPreAttachedListeners = new ArrayList();
    public boolean called;
    public FragmentManager fragmentManager;
    public FragmentHostCallback hostCallback;
    public View fragmentView;
    public int containerId;

    public Fragment() {
    }

    public final FragmentActivity requireActivity() {
        if (hostCallback == null || hostCallback.hostActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) hostCallback.hostActivity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final void startActivity(Intent intent) {
        if (hostCallback == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        hostCallback.hostActivity.startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onResume() {
        called = true;
    }
}
