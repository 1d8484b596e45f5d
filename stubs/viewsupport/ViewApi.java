// Stands in for androidx.core's ViewCompat.getElevation.
package viewsupport;

import android.view.View;

public class ViewApi {
    public static float getElevation(View view) {
        return view.getElevation();
    }
}
