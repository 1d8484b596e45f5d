/*
 * Single-method callback that receives each DialogEvent passed to onEvent.
 */
package listeners;

import dialogs.DialogEvent;

public interface Listener {

    void onEvent(DialogEvent event);
}
