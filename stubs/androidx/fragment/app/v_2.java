// Stands in for androidx FragmentActivity / ComponentActivity: saved-state registry (B), result registry (F), fragment host (L).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultRegistry;
import androidx.savedstate.SavedStateRegistryController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class v_2 extends Activity {
    public final SavedStateRegistryController B = new SavedStateRegistryController();
    public final ActivityResultRegistry F = new ActivityResultRegistry(this);
    public final AtomicInteger E = new AtomicInteger();
    public final FragmentController L = new FragmentController(new u_2(this));
    public final ArrayList<OnContextAvailableListener> contextListeners = new ArrayList<>();
    public boolean contextAvailable;

    public final void j(OnContextAvailableListener listener) {
        if (contextAvailable) {
            listener.onContextAvailable(this);
        }
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextAvailable = true;
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        B.b.save(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!F.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.x.C.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.x.C.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        L.x.C.dispatchDestroy();
        super.onDestroy();
    }
}
