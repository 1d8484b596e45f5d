/*
 * Adapts a KeyEventTarget to KeyEventComponent: superDispatchKeyEvent returns the target's
 * handleKeyEvent result for the same event.
 */
package app.ui;

import android.view.KeyEvent;

import keyevents.KeyEventComponent;

public final class KeyEventForwarder implements KeyEventComponent {
    public final KeyEventTarget target;

    public KeyEventForwarder(KeyEventTarget target) {
        this.target = target;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.target.handleKeyEvent(keyEvent);
    }
}
