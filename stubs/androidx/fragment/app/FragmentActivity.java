// Stands in for androidx FragmentActivity / ComponentActivity: saved-state registry, result registry, fragment host.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultRegistry;
import androidx.savedstate.SavedStateRegistryController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Resume and pause reach the host's one FragmentManager after the platform call, destroy before
 * it, and a result reaches the result registry before the platform.
 */
public class FragmentActivity extends Activity {
    public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));
    public final ArrayList<OnContextAvailableListener> contextListeners = new ArrayList<>();
    public boolean contextAvailable;

    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        if (contextAvailable) {
            listener.onContextAvailable(this);
        }
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is never restored here, unlike the library, whose onCreate restores the
        // registry before telling the listeners.
        contextAvailable = true;
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateRegistryController.savedStateRegistry.save(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.hostCallback.fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.hostCallback.fragmentManager.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        fragments.hostCallback.fragmentManager.dispatchDestroy();
        super.onDestroy();
    }
}
