package dialogs;

import android.app.Activity;

import fast.lucky.usa.freevpn.R;

/** Asks to stop connecting; "yes" runs the action. */
public final class StopConnectingDialog extends ActionDialog {
    public StopConnectingDialog(Activity activity, Runnable action) {
        super(activity, action, R.string.stop_connecting);
    }
}
