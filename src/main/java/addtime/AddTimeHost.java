package addtime;

import android.app.Activity;
import android.view.View;

import fast.lucky.usa.freevpn.R;

import ui.AddTimeDialog;

/**
 * The connection-time offer shown after connecting: its title and message come from the panel;
 * variant 0 offers the boost ad, 1 the add-time ad.
 */
public final class AddTimeHost {
    public final AddTimeDialog dialog;
    public final int variant;

    public AddTimeHost(Activity activity, int variant, Object callback) {
        this.variant = variant;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_add_time, null);
        dialog = new AddTimeDialog(activity, view);
        dialog.show();
    }
}
