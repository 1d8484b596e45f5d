// Stands in for androidx ActivityResultRegistry: registers contracts by key, starts them for a result and hands results to their callbacks.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public final class ActivityResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x10000;
    public final Activity activity;
    public final ArrayList<String> keys = new ArrayList<>();
    public final ArrayList<ActivityResultContract> contracts = new ArrayList<>();
    public final ArrayList<ActivityResultCallback> callbacks = new ArrayList<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /**
     * The owner is ignored here; androidx ties the callback to its lifecycle and throws when
     * registering after it has started.
     */
    public final ActivityResultLauncher register(String key, Object owner, ActivityResultContract contract, ActivityResultCallback callback) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            contracts.add(contract);
            callbacks.add(callback);
        } else {
            contracts.set(index, contract);
            callbacks.set(index, callback);
        }
        return new ActivityResultLauncher(this, key, contract);
    }

    public final void launch(String key, Object input) {
        int index = keys.indexOf(key);
        if (index < 0) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with key " + key);
        }
        // Request codes here are the base plus the key's index; androidx picks a random code per
        // key.
        activity.startActivityForResult(contracts.get(index).createIntent(activity, input), FIRST_REQUEST_CODE + index);
    }

    public final boolean dispatch(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= keys.size()) {
            return false;
        }
        callbacks.get(index).onActivityResult(contracts.get(index).parseResult(resultCode, data));
        return true;
    }
}
