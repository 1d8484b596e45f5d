/*
 * Reads version_details from a JSON object, stores the update URL in a static field, and shows a
 * non-cancelable update dialog when shouldShowUpdate allows it. The dialog's buttons use
 * UpdateButtonClickListener, which reads details, dialog, activity and updateUrl from here.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import fast.lucky.usa.freevpn.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDialog {
    /**
     * Static, so each new UpdateDialog overwrites it, and every listener opens the URL of the
     * latest instance built.
     */
    public static String updateUrl;
    public JSONObject details;
    public AlertDialog dialog;
    public final Activity activity;

    public UpdateDialog(Activity activity, JSONObject json) {
        this.activity = activity;
        // Any exception here, such as a missing key, is swallowed; no dialog appears, and details
        // may already be set while updateUrl keeps its old value.
        try {
            JSONObject versionDetails = json.getJSONObject("version_details");
            this.details = versionDetails;
            updateUrl = versionDetails.getString("update_button_event_url");
            if (!shouldShowUpdate()) return;
            showDialog();
        } catch (Exception unused) {
        }
    }

    /* Builds and shows the non-cancelable update dialog from the version details. */
    public final void showDialog() throws JSONException {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_update, null);

        builder.setView(view);

        TextView dialogUpdateTitle = view.findViewById(R.id.du_update_title);
        TextView dialogUpdateDescription = view.findViewById(R.id.du_update_description);
        TextView dialogUpdateVersion = view.findViewById(R.id.du_update_version);
        TextView dialogUpdateSize = view.findViewById(R.id.du_update_size);

        JSONObject object = this.details;

        dialogUpdateTitle.setText(object.getString("update_title"));

        dialogUpdateDescription.setText(object.getString("update_details"));

        dialogUpdateVersion.setText("New version : " + object.getString("latest_version"));

        dialogUpdateSize.setText("Update Size : " + object.getString("update_size") + " MB");

        // The size text is filled in but then hidden, so it never shows.
        dialogUpdateSize.setVisibility(View.GONE);

        // Only the exact string true counts; it hides the later button, the only one wired to
        // dismiss, and setCancelable(false) also blocks cancelling.
        if (object.getString("force_update_enabled").equals("true")) {
            view.findViewById(R.id.du_update_later).setVisibility(View.GONE);
        }

        view.findViewById(R.id.du_update_later).setOnClickListener(new UpdateButtonClickListener(this, 0));
        view.findViewById(R.id.du_update_now).setOnClickListener(new UpdateButtonClickListener(this, 1));

        builder.setCancelable(false);

        this.dialog = builder.create();
        this.dialog.show();
    }

    /* Shows the update when the status is "enable", or on a random half of the calls when it is "random",
    and in both cases only if the latest version is above 6. */
    public final boolean shouldShowUpdate() {
        JSONObject object = this.details;
        try {
            if (object.getString("update_show_status").equals("enable")) {
                // A latest_version of 7 gives true and 6 gives false; a non-numeric value throws
                // NumberFormatException and ends in false.
                return Integer.valueOf(object.getString("latest_version")).intValue() > 6;
            }
            if (object.getString("update_show_status").equals("random")) {
                // nextInt(10) returns 0 to 9, five of them even, so the update shows on about half
                // the calls.
                return new Random().nextInt(10) % 2 == 0
                    && Integer.valueOf(object.getString("latest_version")).intValue() > 6;
            }
        } catch (Exception e) {
        }
        // Any other status, a missing key or a parse failure gives false.
        return false;
    }
}
