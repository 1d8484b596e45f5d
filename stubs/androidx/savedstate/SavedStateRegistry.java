// Stands in for androidx.savedstate SavedStateRegistry: providers registered by key write their state on save.
package androidx.savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each provider's bundle goes straight into outState under its key, unlike the library, which
 * nests them in one bundle.
 */
public final class SavedStateRegistry {
    public interface SavedStateProvider {
        Bundle saveState();
    }

    public final LinkedHashMap<String, SavedStateProvider> providers = new LinkedHashMap<>();

    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public final void save(Bundle outState) {
        for (Map.Entry<String, SavedStateProvider> entry : providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}
