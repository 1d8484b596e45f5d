// Stands in for androidx AppCompatDelegateImpl.ActionBarDrawableToggleImpl: the drawer toggle's access to the activity's action bar.
package delegate;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.ui.ActionBarDrawerDelegate;
import app.ui.CompatDelegate;

/**
 * Uses the activity's framework action bar and Android's homeAsUpIndicator, whereas AppCompat's
 * toggle uses the support action bar and AppCompat's attribute.
 */
public class DelegateAdapter implements ActionBarDrawerDelegate {
    public final CompatDelegate delegate;

    public DelegateAdapter(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setActionBarDescription(int resId) {
        ActionBar actionBar = delegate.activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(resId);
        }
    }

    @Override
    public Drawable getIndicatorDrawable() {
        TypedArray values = getActivityContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable indicator = values.getDrawable(0);
        values.recycle();
        return indicator;
    }

    @Override
    public Context getActivityContext() {
        ActionBar actionBar = delegate.activity.getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : delegate.activity;
    }
}
