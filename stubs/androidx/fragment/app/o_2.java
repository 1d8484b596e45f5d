// Stands in for androidx Fragment's OnPreAttachedListener of registerForActivityResult: registers the contract and keeps the launcher.
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;

public final class o_2 {
    public final r_2 fragment;
    public final n_2 registryProvider;
    public final AtomicReference reference;
    public final c.c_2 contract;
    public final androidx.activity.result.c_2 callback;

    public o_2(r_2 fragment, n_2 registryProvider, AtomicReference reference, c.c_2 contract, androidx.activity.result.c_2 callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public final void a() {
        String key = "fragment_" + System.identityHashCode(fragment) + "_rq#" + fragment.G().E.getAndIncrement();
        reference.set(registryProvider.a().c(key, fragment, contract, callback));
    }
}
