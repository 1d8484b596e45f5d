// Stands in for androidx.core's ViewCompat offset and insets dispatch.
package viewsupport;

import android.view.View;

public class ViewUtil {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static InsetsWrapper dispatchApplyWindowInsets(View view, InsetsWrapper insets) {
        return new InsetsWrapper(view.dispatchApplyWindowInsets(insets.insets));
    }
}
