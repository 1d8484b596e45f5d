// Stands in for AppCompatActivity's OnContextAvailableListener: installs the compat delegate.
package androidx.appcompat.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AppCompatContextAvailableListener implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public AppCompatContextAvailableListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Only creates the delegate; AppCompat also runs its onCreate.
        activity.getDelegate();
    }
}
