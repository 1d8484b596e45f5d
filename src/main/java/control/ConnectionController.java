package control;

import android.app.Activity;

import loading.LoadingDialogAction;

import ui.AddTimeDialog;

/** The loading dialog that covers the home screen while a placement's ad loads. */
public final class ConnectionController {
    public final LoadingDialogAction loading;

    public ConnectionController(Activity activity, int kind) {
        this.loading = new LoadingDialogAction(activity, 13);
    }

    /** Shows the loading dialog before the ad for the given action (1 server list, 2 disconnect). */
    public void trigger(int action) {
        ((android.widget.ImageView) loading.icon).startAnimation((android.view.animation.Animation) loading.rotation);
        ((AddTimeDialog) loading.dialog).show();
    }

    public void setMode(int action) {
        trigger(action);
    }

    public void hide() {
        ((android.widget.ImageView) loading.icon).clearAnimation();
        ((AddTimeDialog) loading.dialog).dismiss();
    }
}
