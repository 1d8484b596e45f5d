// Stands in for androidx ActivityResultLauncher: kind 2 forwards to the fragment's registered launcher, kind 0 launches through the registry.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncher {
    public final Object target;
    public final AtomicReference reference;
    public final int kind;
    public String key;

    /**
     * The contract is dropped, so this stub has no getContract, unlike androidx, whose launcher
     * returns its contract.
     */
    public ActivityResultLauncher(Object target, AtomicReference reference, ActivityResultContract contract, int kind) {
        this.target = target;
        this.reference = reference;
        this.kind = kind;
    }

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this(registry, null, contract, 0);
        this.key = key;
    }

    public final void launch(Object input) {
        if (kind == 2) {
            ActivityResultLauncher launcher = (ActivityResultLauncher) reference.get();
            if (launcher == null) {
                throw new IllegalStateException("Operation cannot be started before fragment is in created state");
            }
            launcher.launch(input);
        } else {
            ((ActivityResultRegistry) target).launch(key, input);
        }
    }
}
