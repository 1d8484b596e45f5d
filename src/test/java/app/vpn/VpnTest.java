/*
 * End-to-end Robolectric tests that drive MainActivity, the home fragment and the VPN service
 * against a local panel server. @Before resets the static connection fields of VpnManager and the
 * shadow builder, starts the panel, launches the activity and waits until ServersFragment
 * publishes its callback. That callback's target is the home fragment under test. Robolectric only
 * records started-service intents, so runCommands replays them into a ServiceController. The other
 * helpers advance the main looper's clock and close dialogs to step through each flow.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import app.home.HomeFragment;
import app.home.ServersFragment;

import com.evrovex.lib.v2ray.services.V2rayVPNService;
import com.evrovex.lucky.MainActivity;
import com.evrovex.lucky.MainApplication;

import config.AppConfig;

import fast.lucky.usa.freevpn.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import panel.PanelServer;
import v2ray.V2rayCommand;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class VpnTest {
    private PanelServer panel;
    private MainActivity activity;
    private HomeFragment home;
    private ServiceController<V2rayVPNService> service;

    @Before
    public void start() throws Exception {
        // These statics outlive each test, so every test starts from the disconnected state and
        // the normal session length.
        VpnManager.connectionState = ConnectionState.V2RAY_DISCONNECTED;
        VpnManager.sessionSeconds = ServerSelector.normalConnectionTimeSeconds;
        VpnManager.activeConfig = null;
        ShadowVpnService.setPrepareResult(null);
        service = null;
        ShadowVpnBuilder.disallowed.clear();
        // Serves the panel stub on port 8771 for the app's requests; @After stops it.
        panel = PanelServer.start(Paths.get("stubs/panel"), 8771);
        // Clearing the callback makes the wait below see the one set by this launch.
        ServersFragment.serverCallback = null;
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> ServersFragment.serverCallback != null);
        home = ServersFragment.serverCallback.target;
    }

    @After
    public void stop() {
        panel.stop();
    }

    /**
     * Polls up to 400 times, idling the main looper and sleeping 25 ms each time, about ten
     * seconds in all. This gives background work time to finish. The last assert fails the test if
     * the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Advances the main looper's clock by the given time, running every task that falls due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Hands the commands the app sent to the service, as Android would. */
    private List<V2rayCommand> runCommands() {
        List<V2rayCommand> commands = new ArrayList<>();
        Intent command;
        // Consumes each pending start request, oldest first.
        while ((command = shadowOf(MainApplication.instance).getNextStartedService()) != null) {
            // A service that stopped itself is destroyed, so the next command builds a new one.
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            if (service == null) service = Robolectric.buildService(V2rayVPNService.class, command).create();
            service.withIntent(command).startCommand(0, 1);
            commands.add((V2rayCommand) command.getSerializableExtra("COMMAND"));
            // Runs the work that startCommand posted before the next intent is read.
            idle(0);
        }
        return commands;
    }

    private void closeLatestDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Callers pass 0 where a plain dialog is expected; a plain dialog is dismissed, not
        // clicked.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(button).performClick();
        else dialog.dismiss();
        idle(0);
    }

    private int remaining() {
        String[] parts = text(R.id.tv_connect_time).split(" : ");
        // Parses "HH : MM : SS" into seconds, so "00 : 01 : 05" gives 65.
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    private String text(int id) {
        return ((TextView) home.rootView.findViewById(id)).getText().toString();
    }

    @Test
    public void connectAfterPermissionThenDisconnect() throws Exception {
        // With a consent intent from prepare, the app must ask the user before connecting.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.CONSENT"));
        home.rootView.findViewById(R.id.connect_layout).performClick();
        idle(0);
        closeLatestDialog(0);
        Intent consent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.CONSENT", consent.getAction());
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        // Two stop commands come before any start.
        assertEquals(List.of(V2rayCommand.STOP_SERVICE, V2rayCommand.STOP_SERVICE), runCommands());
        // The start comes only after the delay, so the clock is advanced 5 s before waiting for
        // it.
        idle(5000);
        waitFor(() -> !shadowOf(MainApplication.instance).getAllStartedServices().isEmpty());
        assertEquals(List.of(V2rayCommand.START_SERVICE), runCommands());
        JSONObject outbound = new JSONObject(VpnManager.activeConfig).getJSONArray("outbounds").getJSONObject(0);
        assertEquals("vmess", outbound.getString("protocol"));
        // Only the app's own package is excluded from the tunnel.
        assertEquals(List.of(activity.getPackageName()), ShadowVpnBuilder.disallowed);
        assertEquals(ConnectionState.V2RAY_CONNECTED, VpnManager.connectionState);
        while (home.connectionState != 101) closeLatestDialog(AlertDialog.BUTTON_POSITIVE);
        idle(1000);
        int left = remaining();
        assertTrue(left > 0 && left < VpnManager.sessionSeconds);
        idle(2000);
        // Two more seconds take exactly 2 off the countdown.
        assertEquals(left - 2, remaining());
        assertEquals("0 B/s", text(R.id.upload_txt));

        home.rootView.findViewById(R.id.connect_layout).performClick();
        idle(0);
        closeLatestDialog(0);
        closeLatestDialog(AlertDialog.BUTTON_POSITIVE);
        // Confirming the disconnect sends a single stop, and the service ends itself.
        assertEquals(List.of(V2rayCommand.STOP_SERVICE), runCommands());
        assertEquals(100, home.connectionState);
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, VpnManager.connectionState);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    private static String config(String server) throws Exception {
        // Decodes a server entry's Base64 config field into the config text.
        return new String(Base64.getDecoder().decode(new JSONObject(server).getString("vpn_server_config")));
    }

    @Test
    public void failedServerTestMovesToAnotherServer() throws Exception {
        JSONObject dead = new JSONObject(ServerSelector.selectedServer.toString());
        // Binding to port 0 and then closing gives a local port with nothing listening on it.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Puts that closed port into the config, so the server test fails.
        String deadConfig = config(dead.toString()).replaceAll("\"port\":\\d+,\"users\"", "\"port\":" + closed.getLocalPort() + ",\"users\"");
        dead.put("vpn_server_config", Base64.getEncoder().encodeToString(deadConfig.getBytes()));
        ServerSelector.selectedServer = dead;

        home.startVpn();
        runCommands();
        idle(5000);
        waitFor(() -> "Changing server...".equals(ShadowToast.getTextOfLatestToast()));
        // The failure moves the selection to a different server id.
        assertNotEquals(dead.getString("vpn_server_id"), ServerSelector.selectedServer.getString("vpn_server_id"));
        idle(5200);
        waitFor(() -> !shadowOf(MainApplication.instance).getAllStartedServices().isEmpty()
                && VpnManager.activeConfig != null);
        // The restart uses the config of the newly chosen server.
        assertEquals(config(ServerSelector.selectedServer.toString()), VpnManager.activeConfig);

        // With only the current server in the panel's range, a switch keeps it.
        AppConfig.settings.getJSONObject("server_setting_details").put("min_random_server_id", "2").put("max_random_server_id", "3");
        ServerSelector.selectedServer = AppConfig.v2rayServers.getJSONObject(2);
        ServersFragment.serverCallback.switchServer(false);
        // With only index 2 in range, switching keeps the same server.
        assertEquals(AppConfig.v2rayServers.getJSONObject(2), ServerSelector.selectedServer);
    }

    @Test
    public void stopConnectingReturnsToDisconnected() throws Exception {
        home.rootView.findViewById(R.id.connect_layout).performClick();
        idle(0);
        closeLatestDialog(0);
        // The connect click plus the closed dialog leave the fragment in state 102.
        assertEquals(102, home.connectionState);
        home.rootView.findViewById(R.id.connect_layout).performClick();
        closeLatestDialog(AlertDialog.BUTTON_POSITIVE);
        // Confirming the stop marks the attempt as cancelled and returns the fragment to 100.
        assertTrue(home.connectCancelled);
        runCommands();
        assertEquals(100, home.connectionState);

        idle(5000);
        waitFor(() -> !shadowOf(MainApplication.instance).getAllStartedServices().isEmpty());
        // The delayed start still runs, and a stop follows it at once.
        assertEquals(List.of(V2rayCommand.START_SERVICE, V2rayCommand.STOP_SERVICE), runCommands());
        assertEquals(100, home.connectionState);
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, VpnManager.connectionState);

        // A server entry without its config ends the attempt with the error notice.
        ServerSelector.selectedServer = new JSONObject(ServerSelector.selectedServer.toString());
        ServerSelector.selectedServer.remove("vpn_server_config");
        home.startVpn();
        idle(5000);
        assertEquals(100, home.connectionState);
        // Starting without a config field ends with the error toast and state 100.
        assertEquals("Internet or server error.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tunnelEndsWhenTheSessionRunsOutTheNetworkIsLostOrTheCoreRefusesTheConfig() throws Exception {
        // Each start begins with the panel's normal length, whatever an earlier session had.
        ServerSelector.normalConnectionTimeSeconds = 10;
        // The session starts out at the super length, so the 10 s limit below shows the reset to
        // the normal length.
        VpnManager.sessionSeconds = ServerSelector.superConnectionTimeSeconds;
        // The uninstalled name is rejected by the shadow, so only the app's own package gets
        // recorded.
        ArrayList<String> bypass = new ArrayList<>(List.of("not.installed.app", activity.getPackageName()));
        VpnManager.start(activity, "Test", config(ServerSelector.selectedServer.toString()), bypass);
        runCommands();
        assertEquals(ConnectionState.V2RAY_CONNECTED, VpnManager.connectionState);
        assertEquals(List.of(activity.getPackageName()), ShadowVpnBuilder.disallowed);
        // After 10 s the session has run out and the service stops itself.
        idle(10000);
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, VpnManager.connectionState);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(100, home.connectionState);

        VpnManager.start(activity, "Test", config(ServerSelector.selectedServer.toString()), bypass);
        runCommands();
        assertEquals(ConnectionState.V2RAY_CONNECTED, VpnManager.connectionState);
        // With no active network, the connectivity broadcast makes the app send a stop.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(List.of(V2rayCommand.STOP_SERVICE), runCommands());
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, VpnManager.connectionState);

        // A config with no outbounds is refused, and the service stops itself without connecting.
        VpnManager.start(activity, "Test", "{\"outbounds\":[]}", bypass);
        runCommands();
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, VpnManager.connectionState);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
