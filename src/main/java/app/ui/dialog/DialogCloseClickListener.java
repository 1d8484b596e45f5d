package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import addtime.AddTimeHost;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;
import exit.ExitDialog;

/**
 * The kind decides how owner and extra are cast, so they must match it. Kind 0 needs a
 * AddTimeHost and a Runnable; any other kind needs an ExitDialog and an Activity.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DialogCloseClickListener(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AddTimeHost self = (AddTimeHost) owner;
                Runnable action = (Runnable) extra;

                self.getClass();
                // The time is reset before the action runs, so the action already sees the normal
                // value.
                VpnManager.sessionSeconds = ServerSelector.normalConnectionTimeSeconds;

                action.run();

                Dialog dialog = self.dialog;
                if (dialog == null || !dialog.isShowing()) return;
                self.dialog.dismiss();
                return;
            }
            default: {
                ExitDialog self = (ExitDialog) owner;
                Activity activity = (Activity) extra;

                Dialog dialog = self.dialog;
                if (dialog != null && dialog.isShowing()) {
                    self.dialog.dismiss();
                }

                // The activity finishes even when the dialog was already gone.
                activity.finish();
            }
        }
    }
}
