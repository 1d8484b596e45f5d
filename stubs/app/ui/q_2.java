// Stands in for AppCompatActivity's OnContextAvailableListener: installs the compat delegate.
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class q_2 implements OnContextAvailableListener {
    public final CompatActivity activity;

    public q_2(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.getDelegate();
    }
}
