/*
 * Robolectric tests for ad placements read from AppConfig.settings: setUp installs three
 * placements (a filled unit, an empty unit and a zero timeout), and the shared listener records
 * "loaded", "failed" and "dismissed" in order. The single-placement tests check that a missing
 * placement, a no-fill and a timeout each report one failure. Other tests cover the add-time
 * reward and native ads. One end-to-end test serves config from a local panel server and walks the
 * home screen. There each ad appears as a dialog that closeLatestAd closes through its button
 * before the action behind it runs.
 */
package rewardedads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;

import com.evrovex.lucky.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import actions.ActionCallback;
import addtime.AddTimeHost;
import app.ads.AdPlacementLoader;
import app.ads.NativeAdLoader;
import app.data.AppData;
import app.home.HomeFragment;
import app.ui.dialog.AddTimeRewardClickListener;
import app.vpn.ConnectionState;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;
import config.AppConfig;
import fast.lucky.usa.freevpn.R;
import panel.PanelServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private final List<String> results = new ArrayList<>();
    /**
     * Results are kept as strings so a test can assert the exact sequence, which shows that a
     * failure is reported once.
     */
    private final AdResultListener listener = new AdResultListener() {
        @Override
        public void onDismissed() {
            results.add("dismissed");
        }

        @Override
        public void onResult(boolean success, RewardedAd ad) {
            results.add(success ? "loaded" : "failed");
        }
    };

    /**
     * The key ad_try_to_show is the retry budget; an empty ad_token_key is the case the ad stubs
     * answer with no fill.
     */
    private static JSONObject placement(int timeout, int tries, String unit) throws Exception {
        return new JSONObject().put("ad_timeout", timeout).put("ad_try_to_show", tries).put("ad_token_key", unit);
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Settings are static and replaced before each test, so every test starts from these three
        // placements; the add-time test adds a fourth.
        AppConfig.settings = new JSONObject()
                .put("filled", placement(10000, 2, "unit/filled"))
                .put("empty", placement(10000, 2, ""))
                .put("slow", placement(0, 2, "unit/slow"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the placeholder ad on top with its close button; returns the dialog under it. */
    private static Dialog closeLatestAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The close button is taken as the second child of the content view's first child; a
        // change to the placeholder ad layout breaks this lookup.
        ViewGroup layout = ad.findViewById(android.R.id.content);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertFalse(ad.isShowing());
        // After closing, the latest dialog is whatever lay under the ad, for example the
        // disconnect question.
        return ShadowDialog.getLatestDialog();
    }

    /** The panel's placements on the home screen: each shows its ad, then its action runs. */
    @Test
    public void homePlacementsShowTheirAdThenAct() throws Exception {
        // The panel is stopped in the finally block so its port is released even when an assertion
        // fails.
        PanelServer panel = PanelServer.start(Paths.get("stubs/panel"), 8771);
        try {
            // These static fields are reset because earlier tests or activities may have left them
            // set.
            VpnManager.connectionState = ConnectionState.V2RAY_DISCONNECTED;
            HomeFragment.connectionState = 100;
            AppData.beforeConnectAd = null;
            MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            // Polls for up to 20 seconds. idle() runs only main-looper work, and the sleep leaves
            // time for work done off the looper, such as the panel replies, before the next pass.
            long end = System.currentTimeMillis() + 20000;
            while ((AppData.beforeConnectAd == null || home.findViewById(R.id.fh_native_ads_holder) == null)
                    && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(20);
            }
            // One native ad view must be in the holder; the first closeLatestAd closes the ad
            // shown at start-up.
            assertEquals(1, ((ViewGroup) home.findViewById(R.id.fh_native_ads_holder)).getChildCount());
            closeLatestAd();

            // Connecting shows the before-connect ad; closing it is expected to use up
            // AppData.beforeConnectAd and move the state to 102.
            home.findViewById(R.id.connect_layout).performClick();
            idle();
            closeLatestAd();
            assertNull(AppData.beforeConnectAd);
            assertEquals(102, HomeFragment.connectionState);

            // A fake connected broadcast triggers another ad; the dialog left under it is
            // dismissed, and the state becomes 101.
            home.sendBroadcast(new Intent("VPN77_CONNECTION_INFO").putExtra("STATE", ConnectionState.V2RAY_CONNECTED)
                    .putExtra("UPLOAD_SPEED", "0").putExtra("DOWNLOAD_SPEED", "0"));
            idle();
            closeLatestAd().dismiss();
            assertEquals(101, HomeFragment.connectionState);

            home.findViewById(R.id.fh_ll_servers_list).performClick();
            idle();
            closeLatestAd();
            // The last back-stack record must be the servers screen; onBackPressed then returns to
            // home for the final step.
            assertEquals("ServersFragment", ((BackStackRecord) home.fragmentManager.backStack.get(home.fragmentManager.backStack.size() - 1)).name);
            home.onBackPressed();

            // While connected, the connect button shows an ad and then the disconnect question.
            home.findViewById(R.id.connect_layout).performClick();
            idle();
            assertEquals(activity.getString(R.string.disconnect_question),
                    ((TextView) closeLatestAd().findViewById(android.R.id.message)).getText().toString());
        } finally {
            panel.stop();
        }
    }

    @Test
    public void placementLeftOutFails() {
        new AdPlacementLoader(activity, activity, "absent", false, listener);
        idle();
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void noFillRetriesWhileTheBudgetLastsThenFailsOnce() throws Exception {
        // The empty unit gets no fill on each try, so the loader uses up its budget of 2 down to 0
        // and reports one failure.
        AdPlacementLoader loader = new AdPlacementLoader(activity, activity, "empty", false, listener);
        idle();
        assertEquals(List.of("failed"), results);
        assertEquals(0, ((JSONObject) loader.settings).getInt("ad_try_to_show"));
    }

    @Test
    public void timeoutFailsOnceAndTheLateAdIsIgnored() {
        // With a zero timeout the loader finishes with one failure, and the ad that arrives later
        // adds no "loaded".
        AdPlacementLoader loader = new AdPlacementLoader(activity, activity, "slow", false, listener);
        idle();
        assertTrue(loader.finished);
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void addTimeRewardExtendsTheSessionAfterTheAdOrWithoutOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With host kind 1 the session stays at 60 until the reward dialog is dismissed, then
        // becomes 7260; with kind 0 the loading dialog closes and the session is extended with no
        // ad dialog to dismiss.
        ServerSelector.superConnectionTimeSeconds = 7260;
        AppConfig.settings.put("full_add_time_reward", placement(10000, 2, "unit/time"));
        VpnManager.sessionSeconds = 60;
        new AddTimeRewardClickListener(new AddTimeHost(host, 1, null), host, 1, new ActionCallback(6)).onClick(null);
        idle();
        assertEquals(60, VpnManager.sessionSeconds);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(7260, VpnManager.sessionSeconds);

        VpnManager.sessionSeconds = 60;
        new AddTimeRewardClickListener(new AddTimeHost(host, 0, null), host, 0, new ActionCallback(5)).onClick(null);
        Dialog loading = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(loading.isShowing());
        assertEquals(7260, VpnManager.sessionSeconds);
    }

    @Test
    public void nativeAdIsKeptWhenFilledAndNotOnNoFill() throws Exception {
        NativeAdLoader nativeLoader = new NativeAdLoader();
        nativeLoader.context = activity;
        nativeLoader.handler = new Handler(Looper.getMainLooper());
        // An empty unit gets no fill and leaves homeNativeAd null; a real unit is kept together
        // with its unit name.
        nativeLoader.settings = placement(10000, 1, "");
        AppData.homeNativeAd = null;
        nativeLoader.load(new ActionCallback(4));
        idle();
        assertNull(AppData.homeNativeAd);

        nativeLoader.settings = placement(10000, 1, "unit/native");
        nativeLoader.load(new ActionCallback(4));
        idle();
        assertEquals("unit/native", AppData.homeNativeAd.unit);
    }
}
