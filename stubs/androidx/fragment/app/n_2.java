// Stands in for androidx Fragment's registry provider of registerForActivityResult: the host activity's registry.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;

public final class n_2 {
    public final r_2 fragment;

    public n_2(r_2 fragment) {
        this.fragment = fragment;
    }

    public final ActivityResultRegistry a() {
        return fragment.G().F;
    }
}
