// Stands in for androidx.savedstate SavedStateRegistryController: holds the registry (b).
package androidx.savedstate;

public final class SavedStateRegistryController {
    public final SavedStateRegistry b = new SavedStateRegistry();
}
