// Stands in for androidx Fragment's registry provider of registerForActivityResult: the host activity's registry.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;

public final class ActivityResultRegistryProvider {
    public final Fragment fragment;

    public ActivityResultRegistryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public final ActivityResultRegistry apply() {
        return fragment.requireActivity().activityResultRegistry;
    }
}
