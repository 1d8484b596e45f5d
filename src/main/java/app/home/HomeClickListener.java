/*
 * Click handler for the home screen and its drawer rows. HomeFragment.onCreateView builds each one
 * with a kind that picks the action: sharing, connecting or disconnecting, opening the server
 * list, or opening a store page or a URL from settings. The connect buttons branch on the static
 * HomeFragment.connectionState, so their action depends on the state last passed to
 * setConnectState. Intent launches are wrapped so that a failure, such as no app able to handle
 * the intent, shows ErrorNotifier instead of crashing.
 */
package app.home;

import android.content.Intent;
import android.view.Gravity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.AdPlacementLoader;
import app.ui.ActionCallback;
import dialogs.StopConnectingDialog;
import errors.ErrorNotifier;
import fast.lucky.usa.freevpn.R;

public final class HomeClickListener implements android.view.View.OnClickListener {

    /**
     * Every branch works on this fragment's views, state or VPN methods.
     */
    public final HomeFragment target;
    public final int kind;

    public HomeClickListener(HomeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View v) {
        HomeFragment homeFragment = target;
        switch (kind) {
            case 0:
                // The event is logged only after startActivity returns, so a failed launch is not
                // counted. With app_name X the text reads "Download Best Free VPN :  X : "
                // followed by ShareInfo.appLink.
                try {
                    android.content.Intent sendIntent = new android.content.Intent();
                    sendIntent.setAction(android.content.Intent.ACTION_SEND);
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "Download Best Free VPN :  " +
                                    homeFragment.getResources().getString(R.string.app_name) +
                                    " : " + share.ShareInfo.appLink);
                    sendIntent.setType("text/plain");
                    homeFragment.startActivity(sendIntent);
                    config.AppConfig.logEvent("SHARE_HOME");
                } catch (Exception e) {
                    ErrorNotifier.show(homeFragment.requireActivity());
                }
                break;
            // Kinds 1 and 2 belong to the two connect views. They run the same code except for the
            // DelayedAction kind given to the stop dialog, and those two kinds (3 and 0) behave
            // the same.
            case 1:
                // 101 is the state onCreateView sets when VpnManager reports V2RAY_CONNECTED. The
                // controller is triggered with 2, and the before-disconnect ad placement is loaded
                // with a holder for this fragment.
                if (homeFragment.connectionState == 101) {
                    homeFragment.connectionController.trigger(2);
                    new AdPlacementLoader(homeFragment.requireContext(), homeFragment.requireActivity(),
                            "main_before_disconnect", false,
                            new libversion.TypedHolder(17, homeFragment));
                } else if (homeFragment.connectionState == 102) {
                    // The stop action (kind 3) sets connectCancelled before stopping.
                    new StopConnectingDialog(homeFragment.requireActivity(),
                            new DelayedAction(homeFragment, 3));
                } else {
                    // When neither connected nor connecting, a cached before-connect ad is shown
                    // and startVpn is not called in this branch. With no ad, or if showing it
                    // throws, connectCancelled is cleared and the VPN is started directly.
                    try {
                        RewardedAd interstitial = app.data.AppData.beforeConnectAd;
                        if (interstitial != null) {
                            interstitial.show(homeFragment.requireActivity());
                        } else {
                            homeFragment.connectCancelled = false;
                            homeFragment.startVpn();
                        }
                    } catch (Exception e) {
                        homeFragment.connectCancelled = false;
                        homeFragment.startVpn();
                    }
                }
                break;
            case 2:
                if (homeFragment.connectionState == 101) {
                    homeFragment.connectionController.trigger(2);
                    new AdPlacementLoader(homeFragment.requireContext(), homeFragment.requireActivity(),
                            "main_before_disconnect", false,
                            new libversion.TypedHolder(17, homeFragment));
                } else if (homeFragment.connectionState == 102) {
                    // DelayedAction kind 0 behaves the same as the kind 3 that kind 1 uses.
                    new StopConnectingDialog(homeFragment.requireActivity(),
                            new DelayedAction(homeFragment, 0));
                } else {
                    try {
                        RewardedAd interstitial = app.data.AppData.beforeConnectAd;
                        if (interstitial != null) {
                            interstitial.show(homeFragment.requireActivity());
                        } else {
                            homeFragment.connectCancelled = false;
                            homeFragment.startVpn();
                        }
                    } catch (Exception e) {
                        homeFragment.connectCancelled = false;
                        homeFragment.startVpn();
                    }
                }
                break;
            // While connected, the list opens through AdPlacementLoader with ActionCallback; in any other state
            // it opens directly. The event is logged in both cases.
            case 3:
                if (homeFragment.connectionState == 101) {
                    // The controller is triggered with 1 here, not with the 2 used before a
                    // disconnect.
                    homeFragment.connectionController.trigger(1);
                    new AdPlacementLoader(homeFragment.requireContext(), homeFragment.requireActivity(),
                            "main_open_servers_list", false,
                            new ActionCallback(15, homeFragment));
                } else {
                    ((com.evrovex.lucky.MainActivity) homeFragment.hostActivity).showFragment(
                            homeFragment, new ServersFragment(),
                            "ServersFragment", false);
                }
                config.AppConfig.logEvent("SERVER_LIST");
                break;
            case 4:
                // The left drawer is closed before the share sheet opens.
                homeFragment.drawerLayout.closeDrawer(Gravity.LEFT);
                // drawerLayout is static, so this closes the drawer of the home view created last.
                try {
                    android.content.Intent sendIntent = new android.content.Intent();
                    sendIntent.setAction(android.content.Intent.ACTION_SEND);
                    // The text is shorter than in kind 0 ("Download X : " plus the link), and the
                    // event is logged as SHARE_SIDE_BAR.
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "Download " + homeFragment.getResources().getString(R.string.app_name) +
                                    " : " + share.ShareInfo.appLink);
                    sendIntent.setType("text/plain");
                    homeFragment.startActivity(sendIntent);
                    config.AppConfig.logEvent("SHARE_SIDE_BAR");
                } catch (Exception e) {
                    ErrorNotifier.show(homeFragment.requireActivity());
                }
                break;
            case 5:
                try {
                    // Opens the store details page through a market URI. If no app handles it,
                    // startActivity throws and ErrorNotifier is shown.
                    homeFragment.startActivity(new android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse("market://details?id=fast.lucky.usa.freevpn")));
                    config.AppConfig.logEvent("RATE_US_SIDE_BAR");
                } catch (Exception e) {
                    ErrorNotifier.show(homeFragment.requireActivity());
                }
                break;
            case 6:
                try {
                    // The URL comes from AppConfig.settings under privacy_policies_url. A missing
                    // key throws JSONException, which is caught like a failed launch. No event is
                    // logged for this row.
                    Intent privacyPoliciesIntent = new android.content.Intent(
                            android.content.Intent.ACTION_VIEW);
                    privacyPoliciesIntent.setData(android.net.Uri.parse(
                            config.AppConfig.settings.getString("privacy_policies_url")));
                    homeFragment.startActivity(privacyPoliciesIntent);
                } catch (Exception e) {
                    ErrorNotifier.show(homeFragment.requireActivity());
                }
                break;
            default:
                // Every other kind lands here, including 7 from the about-us row in onCreateView.
                // It opens the URL stored under telegram_channel in AppConfig.settings.
                try {
                    Intent telegramIntent = new android.content.Intent(
                            android.content.Intent.ACTION_VIEW);
                    telegramIntent.setData(android.net.Uri.parse(
                            config.AppConfig.settings.getString("telegram_channel")));
                    homeFragment.startActivity(telegramIntent);
                } catch (Exception e) {
                    ErrorNotifier.show(homeFragment.requireActivity());
                }
                break;
        }
    }
}
