// Stands in for AppCompatActivity's "androidx:appcompat" SavedStateProvider.
package app.ui;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class p_2 implements SavedStateRegistry.SavedStateProvider {
    public p_2(CompatActivity activity) {
    }

    @Override
    public final Bundle saveState() {
        return new Bundle();
    }
}
