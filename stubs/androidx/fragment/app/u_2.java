// Stands in for androidx FragmentHostCallback: the host activity (z) and its FragmentManager (C).
package androidx.fragment.app;

import android.app.Activity;

public class u_2 {
    public final Activity z;
    public final j0_2 C;

    public u_2(Activity activity) {
        z = activity;
        C = new j0_2(this);
    }
}
