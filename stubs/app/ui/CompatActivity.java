// Stands in for androidx AppCompatActivity: a fragment activity with its compat delegate.
package app.ui;

import androidx.fragment.app.v_2;

public class CompatActivity extends v_2 implements DelegateProvider {
    public CompatDelegate delegate;

    public CompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate(this);
        }
        return delegate;
    }
}
