// Stands in for AppCompatActivity's "androidx:appcompat" SavedStateProvider.
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class AppCompatSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public AppCompatSavedStateProvider(AppCompatActivity activity) {
    }

    @Override
    public final Bundle saveState() {
        // Empty here; AppCompat saves its delegate's state into it.
        return new Bundle();
    }
}
