/*
 * Shared failure listener that only writes the error's message to the Android error log; it
 * doesn't rethrow or notify anyone else.
 */
package app.consent;

import android.util.Log;

import listeners.FormError;
import listeners.FormFailedListener;

public final class LoadErrorLogger implements FormFailedListener {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    @Override
    public final void onFormFailed(FormError error) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + error.message);
    }
}
