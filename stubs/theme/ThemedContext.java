// Stands in for AppCompat's ContextThemeWrapper: a context that carries its own theme.
package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * This extends the framework class, while AppCompat's is its own ContextWrapper.
 */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
