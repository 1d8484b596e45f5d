// Stands in for androidx.core's AccessibilityViewCommand (one argument).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
