// Stands in for androidx ActivityResultLauncher: kind 2 forwards to the fragment's registered launcher, kind 0 launches through the registry.
package androidx.activity.result;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 {
    public final Object target;
    public final AtomicReference reference;
    public final int kind;
    public String key;

    public e_2(Object target, AtomicReference reference, c.c_2 contract, int kind) {
        this.target = target;
        this.reference = reference;
        this.kind = kind;
    }

    public e_2(ActivityResultRegistry registry, String key, c.c_2 contract) {
        this(registry, null, contract, 0);
        this.key = key;
    }

    public final void a(Object input) {
        if (kind == 2) {
            e_2 launcher = (e_2) reference.get();
            if (launcher == null) {
                throw new IllegalStateException("Operation cannot be started before fragment is in created state");
            }
            launcher.a(input);
        } else {
            ((ActivityResultRegistry) target).launch(key, input);
        }
    }
}
