// Stands in for androidx.savedstate SavedStateRegistryController: holds the registry.
package androidx.savedstate;

public final class SavedStateRegistryController {
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
}
