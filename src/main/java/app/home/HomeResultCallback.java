/*
 * Callback bound to a HomeFragment and used in three places. The fragment's constructor registers
 * it as the VPN permission result handler, DelayedAction gives it to ConnectionTest, and it is
 * stored as ServersFragment.serverCallback. onActivityResult restarts the connection once
 * permission is granted. switchServer either connects to the current server or picks a random one
 * and schedules a restart.
 */
package app.home;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.consent.ConsentUtils;
import app.vpn.ServerSelector;
import config.AppConfig;

import org.json.JSONObject;

public final class HomeResultCallback implements ActivityResultCallback {

    public final HomeFragment target;

    public HomeResultCallback(HomeFragment target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // On approval the state goes to 100, then startVpn moves it to 102 and repeats the
        // permission check, which now passes. On refusal the state falls back to 100.
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            target.setConnectState(100);
            target.connectCancelled = false;
            target.startVpn();
        } else {
            android.widget.Toast.makeText(target.requireContext(),
                    "Permission not granted.", android.widget.Toast.LENGTH_LONG).show();
            target.setConnectState(100);
        }
    }

    /**
     * With true, connects to the current server through connectWithConfig. With false, picks a
     * random server from server_setting_details and v2rayServers and saves it as selected_server.
     * After 100 ms it refreshes the labels (DelayedAction 5), and after 200 ms it calls startVpn
     * (DelayedAction 6). Any failure returns the state to 100, stops the VPN and shows a toast.
     */
    public final void switchServer(boolean connecting2) {
        if (connecting2) {
            target.connectWithConfig();
        } else {
            try {
                android.widget.Toast.makeText(target.requireContext(),
                        "Changing server...", android.widget.Toast.LENGTH_LONG).show();
                target.setConnectState(102);
                JSONObject selectedDetails = ServerSelector.pickRandomServer(
                        AppConfig.settings.getJSONObject("server_setting_details"), AppConfig.v2rayServers);
                ServerSelector.selectedServer = selectedDetails;
                ConsentUtils.savePreference("selected_server", selectedDetails.toString());
                target.updateServerInfo();
                new Handler().postDelayed(new DelayedAction(target, 5), 100L);
                new Handler().postDelayed(new DelayedAction(target, 6), 200L);
            } catch (Exception e) {
                target.setConnectState(100);
                target.stopVpn();
                android.widget.Toast.makeText(target.requireContext(),
                        "Internet or server error.", android.widget.Toast.LENGTH_LONG).show();
            }
        }
    }
}
