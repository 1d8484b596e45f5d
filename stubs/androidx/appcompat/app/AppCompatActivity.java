// Stands in for androidx AppCompatActivity: a fragment activity with its compat delegate.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

import app.ui.CompatDelegate;
import app.ui.DelegateProvider;

public class AppCompatActivity extends FragmentActivity implements DelegateProvider {
    public CompatDelegate delegate;

    public CompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate(this);
        }
        return delegate;
    }
}
