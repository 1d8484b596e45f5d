// Stands in for Material SwipeDismissBehavior.OnDismissListener.
package swipe;

import android.view.View;

public interface DismissCallback {
    void onDismiss(View view);
}
