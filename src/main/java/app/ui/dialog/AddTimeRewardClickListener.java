/*
 * Click handler that creates a loading dialog, builds an AdPlacementLoader whose listener gets
 * that same loading dialog, closes the host's add-time dialog, and then shows the spinning loading
 * dialog. rewardType picks the placement and listener, and the ADD_TIME_OK event is logged on
 * every click.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import actions.ActionCallback;
import addtime.AddTimeHost;
import app.ads.AdPlacementLoader;
import config.AppConfig;
import listener.AdShowListener;
import loading.LoadingDialogAction;
import reward.RewardAdListener;
import ui.AddTimeDialog;

import org.json.JSONException;

public final class AddTimeRewardClickListener implements View.OnClickListener {

    public final AddTimeHost host;
    public final Activity activity;
    public final int rewardType;
    public final AdShowListener callback;


    /**
     * The int becomes rewardType; the ActionCallback is stored as the AdShowListener passed on to
     * the reward listener.
     */
    public AddTimeRewardClickListener(AddTimeHost host, FragmentActivity activity, int i, ActionCallback callback) {
        this.host = host;
        this.activity = activity;
        this.rewardType = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {

        Activity context = activity;

        AddTimeHost dialogManager = host;

        LoadingDialogAction loadView;
        try {
            // Lets the JSONException handler below compile.
            if (false) {
                throw (JSONException) null;
            }
            loadView = new LoadingDialogAction(context, 13);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Type 0 uses the boost_speed_ads placement with a RewardAdListener that carries the
        // callback; any other value uses full_add_time_reward, and the callback goes unused.
        if (rewardType == 0) {
            new AdPlacementLoader(context, context, "boost_speed_ads", false, new RewardAdListener(dialogManager, loadView, context, callback));
        } else {
            new AdPlacementLoader(context, context, "full_add_time_reward", false, new LoadingDialogAction(dialogManager, loadView, context, 14));
        }

        // The host dialog is closed only if it exists and is still showing, so a second click does
        // not dismiss twice.
        Dialog dialog = dialogManager.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialogManager.dialog.dismiss();
        }

        // Relies on loadView having an ImageView icon and an AddTimeDialog dialog; the rotation is
        // attached before the dialog is shown.
        ImageView imageView = (ImageView) loadView.icon;

        imageView.setAnimation((RotateAnimation) loadView.rotation);
        ((AddTimeDialog) loadView.dialog).show();

        AppConfig.logEvent("ADD_TIME_OK");
    }
}
