/*
 * Handles the two buttons UpdateDialog wires up: kind 0, set on the later button, closes the
 * dialog if it is showing, and any other kind, set on the update-now button, opens the shared
 * update URL in a viewing activity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class UpdateButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateDialog updateDialog;

    public UpdateButtonClickListener(UpdateDialog updateDialog, int kind) {
        this.kind = kind;
        this.updateDialog = updateDialog;
    }

    @Override
    public final void onClick(View view) {

        UpdateDialog updateDialog = this.updateDialog;

        switch (kind) {
            case 0:
                Dialog dialog = updateDialog.dialog;
                if (dialog == null) return;
                if (!dialog.isShowing()) return;
                updateDialog.dialog.dismiss();
                return;
            default:
                Activity activity = updateDialog.activity;
                try {
                    // The value is unused, but a missing latest_version throws JSONException, so
                    // the URL is not opened and the toast is shown; a failing startActivity lands
                    // in the same catch.
                    updateDialog.details.getString("latest_version");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(UpdateDialog.updateUrl));
                    activity.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(activity, "Can`t Load!", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
