/*
 * Robolectric UI tests that start the app's main activity against a local panel server fed from
 * stub files. They check the home screen, the server list, drawer actions, banners, the update
 * dialog and how connection states are drawn. Setup first resets static fields the app reads: the
 * servers callback, the VPN connection state and the home fragment's state code. Only then does it
 * build the activity. It finds the home fragment through ServersFragment.serverCallback, which
 * waitFor polls while running the main looper. Most expected values are read back from static
 * holders the app fills, such as AppConfig and ServerSelector, rather than written into the test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentUtils;
import app.servers.ServerClickListener;
import app.servers.ServerListAdapter;
import app.ui.dialog.UpdateDialog;
import app.vpn.ConnectionState;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;

import com.evrovex.lucky.MainActivity;
import com.evrovex.lucky.MainApplication;

import config.AppConfig;

import fast.lucky.usa.freevpn.R;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Local HTTP server on port 8771 serving files from stubs/panel. It is stopped after each test
     * because the next test's setup binds the same port again.
     */
    private PanelServer panel;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void start() throws Exception {
        panel = PanelServer.start(Paths.get("stubs/panel"), 8771);
        // Cleared so the wait below can only succeed once this activity's home fragment has set
        // the callback.
        ServersFragment.serverCallback = null;
        VpnManager.connectionState = ConnectionState.V2RAY_DISCONNECTED;
        // 100 is the same state code that drawState later expects to show the disconnected label.
        HomeFragment.connectionState = 100;
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Runs the main looper until the app has set the callback; its target is the home fragment
        // every test works on.
        waitFor(() -> ServersFragment.serverCallback != null);
        home = ServersFragment.serverCallback.target;
    }

    @After
    public void stop() {
        if (panel != null) {
            panel.stop();
        }
    }

    /**
     * Polls up to 200 times with a 25 ms sleep, about five seconds in all. Each round runs pending
     * main-looper tasks so that results posted to the main thread get delivered. The final assert
     * fails the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The image is no longer the placeholder but the one loaded from its URL. */
    private boolean loaded(ImageView image) {
        // Judged by intrinsic width alone: the drawable counts as loaded once its width differs
        // from the splash placeholder's.
        return image.getDrawable().getIntrinsicWidth() != activity.getDrawable(R.drawable.splash_ic).getIntrinsicWidth();
    }

    private boolean drawerOpen() {
        // Advances the main looper by 300 ms so the drawer animation settles before its state is
        // read. Gravity 3 is Gravity.LEFT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return DrawerLayout.isDrawerOpen(HomeFragment.drawerLayout.findDrawerWithGravity(3));
    }

    @Test
    public void homeShowsServerAndBannersAndBackClosesDrawerThenExits() throws Exception {
        // Expected name and IP come from the server the app selected at startup from the panel
        // data.
        assertEquals(ServerSelector.selectedServer.getString("vpn_server_en_title"), text(home.rootView, R.id.fh_tv_server_name));
        assertEquals(ServerSelector.selectedServer.getString("vpn_server_ip"), text(home.rootView, R.id.fh_tv_server_ip));
        waitFor(() -> loaded(home.serverFlagImage));
        // One slider child is expected for each banner in the panel settings.
        assertEquals(AppConfig.settings.getJSONArray("banners").length(), home.imageSlider.getChildCount());

        home.rootView.findViewById(R.id.fh_ib_drawer).performClick();
        assertTrue(drawerOpen());
        home.rootView.findViewById(R.id.cnl_iv_close).performClick();
        assertFalse(drawerOpen());
        home.rootView.findViewById(R.id.fh_ib_drawer).performClick();
        assertTrue(drawerOpen());
        // With the drawer open, the first back press only closes it and leaves the activity
        // running.
        activity.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());

        // A second back press, with the drawer already closed, shows the exit dialog. Its exit
        // button dismisses the dialog and finishes the activity.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.de_exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverListShowsServersAndChoosingOneChangesHome() throws Exception {
        home.rootView.findViewById(R.id.fh_ll_servers_list).performClick();
        // Opening the list hides the home root view rather than removing it. Back removes the
        // server list and makes home visible again.
        assertEquals(View.GONE, home.rootView.getVisibility());
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.fs_rv_servers));
        assertEquals(View.VISIBLE, home.rootView.getVisibility());
        home.rootView.findViewById(R.id.fh_ll_servers_list).performClick();
        RecyclerView recycler = activity.findViewById(R.id.fs_rv_servers);
        // Rows are read from the recycler's list field: one row view per server, in the same order
        // as AppConfig.v2rayServers.
        ViewGroup list = recycler.list;
        assertEquals(AppConfig.v2rayServers.length(), list.getChildCount());
        String selectedId = ServerSelector.selectedServer.getString("vpn_server_id");
        // other ends as the last index whose server is not the selected one. The test therefore
        // needs at least two servers in the stub data.
        int other = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            JSONObject server = AppConfig.v2rayServers.getJSONObject(i);
            assertEquals(server.getString("vpn_server_en_title"), text(row, R.id.is_server_name));
            boolean selected = server.getString("vpn_server_id").equals(selectedId);
            assertEquals(selected, ((RadioButton) row.findViewById(R.id.is_server_desc)).isChecked());
            if (!selected) {
                other = i;
            }
        }
        View row = list.getChildAt(other);
        // The row's ping text and flag image both fill in after the list is shown, so each is
        // polled rather than read at once.
        waitFor(() -> text(row, R.id.is_server_ping).endsWith(" ms"));
        waitFor(() -> loaded(row.findViewById(R.id.is_server_image)));

        // A position that the list no longer holds is ignored.
        ServerListAdapter adapter = (ServerListAdapter) recycler.adapter;
        // A position equal to the list length is one past the last server, so this click must
        // leave the selection unchanged.
        new ServerClickListener(adapter, AppConfig.v2rayServers.length()).onClick(row);
        assertEquals(selectedId, ServerSelector.selectedServer.getString("vpn_server_id"));

        // A real click selects the row's server and stores its JSON under selected_server. It also
        // closes the list and shows the new name on the home screen.
        row.performClick();
        JSONObject chosen = AppConfig.v2rayServers.getJSONObject(other);
        assertEquals(chosen.getString("vpn_server_id"), ServerSelector.selectedServer.getString("vpn_server_id"));
        assertEquals(chosen.toString(), ConsentUtils.getStringPref("selected_server", ""));
        assertNull(activity.findViewById(R.id.fs_rv_servers));
        assertEquals(View.VISIBLE, home.rootView.getVisibility());
        assertEquals(chosen.getString("vpn_server_en_title"), text(home.rootView, R.id.fh_tv_server_name));
    }

    @Test
    public void drawerActionsOpenTheirLinksOrTellTheError() throws Exception {
        // The first two items send the app link as EXTRA_TEXT of a share intent; the others open a
        // URI, so the check reads the data string instead. endsWith lets the share text carry
        // other words before the link.
        int[] items = {R.id.fh_ib_share, R.id.cnl_ll_share, R.id.cnl_ll_rate_us, R.id.cnl_ll_privacy_policies, R.id.cnl_ll_about_us};
        String[] expected = {share.ShareInfo.appLink, share.ShareInfo.appLink, "market://details?id=fast.lucky.usa.freevpn",
                AppConfig.settings.getString("privacy_policies_url"), AppConfig.settings.getString("telegram_channel")};
        for (int i = 0; i < items.length; i++) {
            home.rootView.findViewById(items[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String link = i < 2 ? intent.getStringExtra(Intent.EXTRA_TEXT) : intent.getDataString();
            assertTrue(link, link.endsWith(expected[i]));
        }
        // A banner opens its url.
        home.imageSlider.getChildAt(0).performClick();
        assertEquals(AppConfig.settings.getJSONArray("banners").getJSONObject(0).getString("url"),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // A missing URL, and an intent that no app handles, end in the error notice.
        AppConfig.settings.remove("privacy_policies_url");
        home.rootView.findViewById(R.id.cnl_ll_privacy_policies).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.error_notice), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // checkActivities(true) makes Robolectric refuse intents that no installed activity
        // resolves. Rate us then fails to launch and must show the same notice.
        shadowOf(activity.getApplication()).checkActivities(true);
        home.rootView.findViewById(R.id.cnl_ll_rate_us).performClick();
        assertEquals(activity.getString(R.string.error_notice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannersWithoutTitleOrImageStillShowAndOpenTheirUrls() throws Exception {
        // Settings are edited before a fresh home fragment is shown, so that fragment builds its
        // slider from the trimmed banners.
        JSONArray banners = AppConfig.settings.getJSONArray("banners");
        banners.getJSONObject(0).remove("title");
        banners.getJSONObject(1).remove("img_url");
        activity.showFragment(null, new HomeFragment(), "HomeFragment", true);
        HomeFragment shown = ServersFragment.serverCallback.target;
        // Both banners still get a slide although one has no title and the other no image URL. The
        // stub settings are expected to hold exactly two banners.
        assertEquals(2, shown.imageSlider.getChildCount());
        shown.imageSlider.getChildAt(1).performClick();
        assertEquals(banners.getJSONObject(1).getString("url"), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateDialogButtonsAct() throws Exception {
        // Every value is a string, as the panel sends it. With latest_version 7 the dialog is
        // built and shown; lowering it to 6 later leaves the dialog null.
        JSONObject panel = new JSONObject().put("version_details", new JSONObject()
                .put("update_show_status", "enable").put("latest_version", "7").put("update_button_event_url", "https://example.org/app")
                .put("update_title", "New").put("update_details", "Fixes").put("update_size", "5").put("force_update_enabled", "false"));
        UpdateDialog update = new UpdateDialog(activity, panel);
        assertTrue(update.dialog.isShowing());
        update.dialog.findViewById(R.id.du_update_now).performClick();
        assertEquals("https://example.org/app", shadowOf(activity).getNextStartedActivity().getDataString());
        update.dialog.findViewById(R.id.du_update_later).performClick();
        assertFalse(update.dialog.isShowing());

        // A forced update hides the later button, so that button can no longer dismiss the dialog.
        panel.getJSONObject("version_details").put("force_update_enabled", "true");
        assertEquals(View.GONE, new UpdateDialog(activity, panel).dialog.findViewById(R.id.du_update_later).getVisibility());
        panel.getJSONObject("version_details").put("latest_version", "6");
        assertNull(new UpdateDialog(activity, panel).dialog);
    }

    /**
     * Sets a state code, runs the looper and checks the toggle label. It then treats the pixel a
     * fifth of the way down the centre column as the fill colour. At least one pixel across the
     * central half of the middle row must differ from it. Returns the latest dialog, which after
     * state 101 is the add-time offer.
     */
    private Dialog drawState(int state, int text) {
        home.setConnectState(state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(text), text(home.rootView, R.id.fh_tv_connection_toggle));
        // The button's image carries a word: its middle row is not the shape's fill alone.
        Bitmap image = ((BitmapDrawable) home.connectImage.getDrawable()).getBitmap();
        int fill = image.getPixel(image.getWidth() / 2, image.getHeight() / 5), word = 0;
        for (int x = image.getWidth() / 4; x < image.getWidth() * 3 / 4; x++) {
            if (image.getPixel(x, image.getHeight() / 2) != fill) word++;
        }
        assertTrue(word > 0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The native graphics mode is needed so the connect bitmap holds drawn pixels for drawState to
     * sample.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statesAreDrawnAndConnectingOffersMoreTime() {
        // 102 draws the waiting label with the animation visible. 101 draws connected, shows the
        // timer and raises the offer whose title comes from ServerSelector.
        drawState(102, R.string.PleaseWait);
        assertEquals(View.VISIBLE, home.connectionAnim.getVisibility());
        Dialog offer = drawState(101, R.string.Connected);
        assertEquals(View.VISIBLE, home.timerLayout.getVisibility());
        assertEquals(ServerSelector.connectionTimeTitle, text(offer.getWindow().getDecorView(), R.id.dat_title));
        offer.findViewById(R.id.dat_cancel).performClick();
        assertFalse(offer.isShowing());
        // Cancelling the offer must log ADD_TIME_CANCEL_BTN as the newest event recorded by the
        // measurement service.
        assertEquals("ADD_TIME_CANCEL_BTN", MainApplication.firebaseAnalytics.measurementService.events.get(MainApplication.firebaseAnalytics.measurementService.events.size() - 1).first);

        drawState(100, R.string.disconnected);
        assertEquals(View.GONE, home.connectionAnim.getVisibility());
        // With the session set to the super-connection length, accepting the offer must set it to
        // the normal connection length.
        VpnManager.sessionSeconds = ServerSelector.superConnectionTimeSeconds;
        offer = drawState(101, R.string.Connected);
        offer.findViewById(R.id.dat_ok).performClick();
        assertFalse(offer.isShowing());
        assertEquals(ServerSelector.normalConnectionTimeSeconds, VpnManager.sessionSeconds);
    }
}
