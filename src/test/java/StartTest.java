/*
 * Robolectric tests that start MainActivity against a local PanelServer serving files from
 * stubs/panel, then check what the app stored and showed. AppConfig.settings and
 * VpnManager.connectionState are static, so they are reset before each test, and the panel is
 * stopped after it. waitFor pumps the main looper while it polls, so work posted from background
 * threads reaches the UI thread. The tests cover a normal start, moving to the next API address
 * after a failure, rechecking once every address fails, and restarting from stored values after a
 * disconnect from the notification.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrovex.lucky.MainActivity;
import com.evrovex.lucky.MainApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.consent.ConsentUtils;
import app.data.AppData;
import app.state.AppState;
import app.vpn.ConnectionState;
import app.vpn.VpnManager;
import config.AppConfig;
import fast.lucky.usa.freevpn.R;
import panel.PanelServer;
import v2ray.V2rayCommand;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private PanelServer panel;

    @Before
    public void reset() {
        // Cleared so a test never sees settings left over from an earlier test;
        // everyAddressFailedChecksAgainLater relies on it staying null.
        AppConfig.settings = null;
        VpnManager.connectionState = ConnectionState.V2RAY_DISCONNECTED;
    }

    @After
    public void stopPanel() {
        if (panel != null) {
            panel.stop();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 20000);
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Each pass idles the main looper so posted callbacks run. A timeout returns silently,
        // leaving the caller's assert to report the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The final idle drains work that was posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Other runs on this machine may hold the port for a while. */
    private static PanelServer startPanel(int port) throws Exception {
        // A busy port is retried every 500 ms for up to two minutes, after which the BindException
        // is rethrown.
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                return PanelServer.start(Paths.get("stubs/panel"), port);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    private static boolean homeShown(MainActivity activity) {
        ViewGroup container = activity.findViewById(R.id.am_fragment_container);
        // Home counts as shown only when its fragment tag is current and the container already
        // holds at least one child view.
        return "HomeFragment".equals(activity.currentFragmentTag) && container.getChildCount() > 0;
    }

    private static MainActivity launch(String action) throws InterruptedException {
        // setup() drives the activity through create, start, resume and visible before the wait
        // for the home fragment begins.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(action)).setup().get();
        waitFor(() -> homeShown(activity));
        return activity;
    }

    private static void printTexts(View view, StringBuilder out) {
        // Views that are not visible are skipped along with all their children, so only on-screen
        // text is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The README's start: the app against the panel stand-in; prints the screen and saves a screenshot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        panel = startPanel(8771);
        MainActivity activity = launch(Intent.ACTION_MAIN);

        assertTrue(homeShown(activity));
        assertTrue(new File(MainApplication.instance.getExternalFilesDir("assets"), "geoip.dat").exists());
        assertEquals(activity.getPackageName(), AppData.deviceInfo.get("package"));
        assertEquals("6", AppData.deviceInfo.get("version_code"));
        assertEquals(3, AppConfig.v2rayServers.length());
        JSONObject selected = new JSONObject(ConsentUtils.getStringPref("selected_server", "{}"));
        // The stored selected server must be one of the three servers the panel returned.
        assertTrue(AppConfig.v2rayServers.toString().contains(selected.toString()));
        // The panel's random range [1, 3) leaves out the first server.
        assertNotEquals(AppConfig.v2rayServers.getJSONObject(0).toString(), selected.toString());

        // Sends the connection-info broadcast, then idles so the receiver runs before the state is
        // asserted.
        activity.sendBroadcast(new Intent("VPN77_CONNECTION_INFO").putExtra("STATE", ConnectionState.V2RAY_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.V2RAY_CONNECTED, VpnManager.connectionState);

        View screen = activity.getWindow().getDecorView().getRootView();
        StringBuilder texts = new StringBuilder("The screen shows:\n");
        printTexts(screen, texts);
        System.out.println(texts);
        // Draws the decor view into an ARGB bitmap at its laid-out size. The start.screenshot
        // system property overrides the default path.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.screenshot", "target/start.png"));
        // Creates the target directory when it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @Test
    public void failedRequestMovesToNextAddress() throws Exception {
        panel = startPanel(8774);
        // commit writes synchronously, so index 2 is stored before the activity starts.
        ConsentUtils.editor.putInt("getDom_index", 2).commit();

        MainActivity activity = launch(Intent.ACTION_MAIN);

        assertTrue(homeShown(activity));
        // The panel answers only on 8774, so the start at index 2 must fail once and end at index
        // 3.
        assertEquals(3, ConsentUtils.prefs.getInt("getDom_index", 0));
    }

    @Test
    public void everyAddressFailedChecksAgainLater() throws Exception {
        // Other runs on this machine may answer at these addresses for a while.
        waitFor(() -> {
            // Waits until none of the four ports accepts a connection. A refused connect throws,
            // which counts that port as free.
            for (int port = 8771; port <= 8774; port++) {
                try (java.net.Socket other = new java.net.Socket("127.0.0.1", port)) {
                    return false;
                } catch (java.io.IOException free) {
                }
            }
            return true;
        }, 120000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Four "Panel" log entries are expected, one per failed address.
        waitFor(() -> ShadowLog.getLogsForTag("Panel").size() == 4);
        assertFalse(homeShown(activity));
        assertNull(AppConfig.settings);
        // Once all four addresses have failed, the stored index is back at 0.
        assertEquals(0, ConsentUtils.prefs.getInt("getDom_index", -1));

        panel = startPanel(8771);
        // Advances the looper clock by AppState.recheckDelay, so the delayed recheck runs without
        // a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppState.recheckDelay));
        waitFor(() -> homeShown(activity));
        assertTrue(homeShown(activity));
    }

    @Test
    public void disconnectFromNotificationRestartsFromStoredValues() throws Exception {
        panel = startPanel(8771);
        launch(Intent.ACTION_MAIN);
        String deviceId = (String) AppData.deviceInfo.get("device_id");
        String selected = ConsentUtils.getStringPref("selected_server", "{}");
        assertNotEquals(deviceId, ConsentUtils.prefs.getString("UUID", null));
        // A missing key must yield the given default unchanged.
        assertEquals("{}", ConsentUtils.getStringPref("missing", "{}"));
        panel.stop();
        panel = null;

        // The state is connected, settings are cleared and no panel is running. The restart must
        // send STOP_SERVICE and still end with settings.
        VpnManager.connectionState = ConnectionState.V2RAY_CONNECTED;
        AppConfig.settings = null;
        MainActivity restarted = launch("FROM_DISCONNECT_BTN");

        assertTrue(homeShown(restarted));
        Intent command = shadowOf(MainApplication.instance).getNextStartedService();
        assertEquals(V2rayCommand.STOP_SERVICE, command.getSerializableExtra("COMMAND"));
        assertNotNull(AppConfig.settings);
        // The device id and the selected server must survive the restart unchanged.
        assertEquals(deviceId, AppData.deviceInfo.get("device_id"));
        assertEquals(selected, ConsentUtils.getStringPref("selected_server", "{}"));
    }
}
