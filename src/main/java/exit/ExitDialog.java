/*
 * Inflates the exit layout into a dialog, wires its two buttons and shows it straight from the
 * constructor.
 */
package exit;

import android.app.Activity;
import android.view.View;

import app.ui.dialog.DialogCloseClickListener;

import fast.lucky.usa.freevpn.R;

import ui.AddTimeDialog;

/** Asks before leaving the app: "yes" finishes the activity, "no" closes the dialog. */
public final class ExitDialog {
    /**
     * This field is assigned before the click handlers are attached, and the cancel lambda reads
     * it when tapped.
     */
    public final AddTimeDialog dialog;

    public ExitDialog(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_exit, null);
        dialog = new AddTimeDialog(activity, view);
        // The exit listener receives this instance and the activity.
        view.findViewById(R.id.de_exit).setOnClickListener(new DialogCloseClickListener(this, 1, activity));
        view.findViewById(R.id.de_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
