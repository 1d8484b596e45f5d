// Stands in for androidx.core's KeyEventDispatcher.Component.
package keyevents;

import android.view.KeyEvent;

public interface KeyEventComponent {
    boolean superDispatchKeyEvent(KeyEvent event);
}
