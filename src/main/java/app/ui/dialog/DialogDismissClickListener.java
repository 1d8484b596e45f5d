/*
 * Closes the host's dialog if it is showing and logs which control did it: action 0 logs
 * ADD_TIME_CANCEL_BTN, and any other value logs ADD_TIME_CLOSE_IMG.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import addtime.AddTimeHost;
import config.AppConfig;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final AddTimeHost host;

    public DialogDismissClickListener(AddTimeHost host, int i) {
        this.action = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        AddTimeHost host_ = host;

        switch (action) {
            case 0:
                // The event is logged even when the dialog is already gone, so only the dismiss is
                // skipped.
                Dialog dialog = host_.dialog;
                if (dialog != null && dialog.isShowing()) {
                    host_.dialog.dismiss();
                }
                AppConfig.logEvent("ADD_TIME_CANCEL_BTN");
                return;
            default:
                Dialog dialog2 = host_.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    host_.dialog.dismiss();
                }
                AppConfig.logEvent("ADD_TIME_CLOSE_IMG");
        }
    }
}
