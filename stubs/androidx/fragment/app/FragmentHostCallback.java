// Stands in for androidx FragmentHostCallback: the host activity and its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity hostActivity;
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(Activity activity) {
        hostActivity = activity;
        fragmentManager = new FragmentManager(this);
    }
}
