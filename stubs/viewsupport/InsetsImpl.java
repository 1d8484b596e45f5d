// Stands in for androidx.core's WindowInsetsCompat.Impl: reads and consumes the system-window insets.
package viewsupport;

import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsImpl {
    private final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getSystemInsets() {
        return new InsetValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public InsetsWrapper consumeSystemInsets() {
        return new InsetsWrapper(insets.consumeSystemWindowInsets());
    }
}
