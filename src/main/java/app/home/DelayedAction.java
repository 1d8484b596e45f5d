/*
 * Runnable that performs one step of the HomeFragment connection flow. HomeFragment and
 * HomeResultCallback post it with a delay through Handler.postDelayed, and HomeClickListener hands
 * it to StopConnectingDialog. The kind given at construction picks the step that run performs.
 */
package app.home;

import android.util.Base64;

import app.vpn.ServerSelector;

import org.json.JSONException;

public final class DelayedAction implements Runnable {

    public final HomeFragment target;
    public final int kind;

    public DelayedAction(HomeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 0 and 3 do the same thing: they mark the attempt cancelled, then stop the VPN.
        // Kind 7 and any unlisted kind only stop it.
        HomeFragment homeFragment = target;
        switch (kind) {
            case 0:
                homeFragment.connectCancelled = true;
                homeFragment.stopVpn();
                break;
            case 1:
                homeFragment.setConnectState(102);
                break;
            case 2:
                //Load Config File From Here
                String vpnServerConfig;
                try {
                    // A missing vpn_server_config key throws JSONException, which falls back to
                    // connectWithConfig instead of building a test.
                    vpnServerConfig = ServerSelector.selectedServer.getString("vpn_server_config");
                    try {
                        // If the value is not valid Base64 the decode throws, and the raw string
                        // is kept as the config.
                        vpnServerConfig = new String(Base64.decode(vpnServerConfig, Base64.DEFAULT));
                    } catch (Exception ignored) {}
                    // The test is stored on the fragment so startVpn and stopVpn can later cancel
                    // it through cancelled and testThread.
                    homeFragment.connectionTest = new ConnectionTest(
                            homeFragment.requireActivity(), new HomeResultCallback(homeFragment), vpnServerConfig);
                } catch (JSONException e) {
                    homeFragment.connectWithConfig();
                }
                break;
            case 3:
                homeFragment.connectCancelled = true;
                homeFragment.stopVpn();
                break;
            case 4:
                homeFragment.setConnectState(100);
                break;
            case 5:
                homeFragment.updateServerInfo();
                break;
            case 6:
                homeFragment.startVpn();
                break;
            case 7:
                homeFragment.stopVpn();
                break;
            default:
                homeFragment.stopVpn();
                break;
        }
    }
}
