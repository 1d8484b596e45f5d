/*
 * Builds and shows a yes/no alert as soon as it is constructed. The public constructor asks the
 * disconnect question, and subclasses such as StopConnectingDialog pass their own message
 * resource.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import fast.lucky.usa.freevpn.R;

/** Asks to disconnect; "yes" runs the action. */
public class ActionDialog {
    public ActionDialog(Activity activity, Runnable action) {
        this(activity, action, R.string.disconnect_question);
    }

    /**
     * The "no" button has a null listener, so a tap only closes the alert.
     */
    protected ActionDialog(Activity activity, Runnable action, int message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.action_yes, (d, which) -> action.run())
                .setNegativeButton(R.string.action_no, null)
                .show();
    }
}
