package addtime;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import actions.ActionCallback;
import app.ui.dialog.AddTimeRewardClickListener;
import app.ui.dialog.DialogCloseClickListener;
import app.ui.dialog.DialogDismissClickListener;
import app.vpn.ServerSelector;
import fast.lucky.usa.freevpn.R;
import ui.AddTimeDialog;

/**
 * The connection-time offer shown after connecting, with the panel's title and message: variant 0
 * offers the boost ad, 1 the add-time ad; "OK" keeps the normal session length.
 */
public final class AddTimeHost {
    public final AddTimeDialog dialog;

    public AddTimeHost(FragmentActivity activity, int variant, ActionCallback callback) {
        // Inflated with a null parent because the dialog provides the window.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_add_time, null);
        ((TextView) view.findViewById(R.id.dat_title)).setText(ServerSelector.connectionTimeTitle);
        ((TextView) view.findViewById(R.id.dat_message)).setText(ServerSelector.connectionTimeMessage);
        dialog = new AddTimeDialog(activity, view);
        // Only the add-time button gets the variant and callback; the other buttons just close the
        // dialog, with different codes.
        view.findViewById(R.id.dat_add_time).setOnClickListener(new AddTimeRewardClickListener(this, activity, variant, callback));
        view.findViewById(R.id.dat_cancel).setOnClickListener(new DialogDismissClickListener(this, 0));
        view.findViewById(R.id.dat_close).setOnClickListener(new DialogDismissClickListener(this, 1));
        // OK passes an empty action, so closing keeps the normal session length.
        view.findViewById(R.id.dat_ok).setOnClickListener(new DialogCloseClickListener(this, 0, (Runnable) () -> { }));
        // Shown from the constructor, so building an AddTimeHost is enough to display the offer.
        dialog.show();
    }
}
