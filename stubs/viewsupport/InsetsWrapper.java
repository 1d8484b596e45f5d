// Stands in for androidx.core's WindowInsetsCompat: the system-window insets of a WindowInsets.
package viewsupport;

import android.view.WindowInsets;

public class InsetsWrapper {
    public final WindowInsets insets;
    public final InsetsImpl impl;

    public InsetsWrapper(WindowInsets insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
