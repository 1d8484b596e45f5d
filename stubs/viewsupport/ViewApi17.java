// Stands in for androidx.core's ViewCompat.getLayoutDirection.
package viewsupport;

import android.view.View;

public class ViewApi17 {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
