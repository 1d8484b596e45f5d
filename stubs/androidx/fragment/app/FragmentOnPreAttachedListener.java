// Stands in for androidx Fragment's OnPreAttachedListener of registerForActivityResult: registers the contract and keeps the launcher.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

/**
 * On attach, registers the contract and keeps the launcher in the shared reference, under a key
 * built from the identity hash and an activity-wide counter, not the library's saved fragment id.
 */
public final class FragmentOnPreAttachedListener {
    public final Fragment fragment;
    public final ActivityResultRegistryProvider registryProvider;
    public final AtomicReference reference;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public FragmentOnPreAttachedListener(Fragment fragment, ActivityResultRegistryProvider registryProvider, AtomicReference reference, ActivityResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public final void onPreAttached() {
        String key = "fragment_" + System.identityHashCode(fragment) + "_rq#" + fragment.requireActivity().nextLocalRequestCode.getAndIncrement();
        reference.set(registryProvider.apply().register(key, fragment, contract, callback));
    }
}
