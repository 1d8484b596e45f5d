// Stands in for androidx.core's ViewCompat.postInvalidateOnAnimation.
package viewsupport;

import android.view.View;

public class ViewApi16 {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
