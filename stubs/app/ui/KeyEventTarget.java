// Stands in for AppCompat's AppCompatDialog, which hands key events to the dialog's own dispatch.
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

public class KeyEventTarget extends Dialog {
    public final KeyEventForwarder keyDispatcher = new KeyEventForwarder(this);

    public KeyEventTarget(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return keyDispatcher.superDispatchKeyEvent(event);
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
