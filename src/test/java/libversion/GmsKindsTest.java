/*
 * Robolectric tests that drive MultiEventReceiver and TypedHolder through their numbered kinds:
 * each case builds a small target, delivers an intent or calls a role method, then asserts on the
 * target's fields. The helper network() replaces the active network seen through the shadow
 * ConnectivityManager, and it must run before the connectivity intent is delivered, because the
 * receiver reads that network when the intent arrives. on() builds a fresh receiver for every
 * event, so only the target's state carries from one event to the next. Posted work is checked
 * only after the main looper is idled.
 */
package libversion;

import static android.net.ConnectivityManager.*;
import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.NetworkTypeObserver;
import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.firebase.messaging.SyncTask;

import app.tasks.BackgroundTask;
import app.tasks.EventScheduler;
import app.ui.MultiEventReceiver;
import connection.ResolutionResult;
import rollouts.AssignmentValue;
import viewsupport.InsetsWrapper;

import java.util.*;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GmsKindsTest {
    /**
     * One intent object serves every connectivity delivery; no test adds extras to it.
     */
    private static final Intent CONNECTIVITY = new Intent(CONNECTIVITY_ACTION);
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A negative type stands for no active network and gives null info; otherwise it builds a
     * connected NetworkInfo with the given type and subtype. The value stays in place until the
     * next call.
     */
    private void network(int type, int subtype) {
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * A new receiver per event means no receiver state leaks between calls; the sync case below
     * keeps its own receiver because it checks the receiver's target and registration.
     */
    private void on(int kind, Object target, Intent intent) {
        new MultiEventReceiver(kind, target).onReceive(context, intent);
    }

    @Test
    public void connectivityKindsFollowTheActiveNetwork() {
        var tracker = new tracking.NetworkTracker(context);
        network(TYPE_WIFI, 0);
        // An action other than connectivity leaves the tracker's state untouched (still null). The
        // later steps show that kinds 1 and 2 both write the current connectivity into it.
        on(2, tracker, new Intent("other"));
        assertNull(tracker.state);
        on(2, tracker, CONNECTIVITY);
        assertTrue(tracker.state);
        network(-1, 0);
        on(1, tracker, CONNECTIVITY);
        assertFalse(tracker.state);

        var observer = new NetworkTypeObserver();
        // Each row is {type, subtype, expected networkType}: no network gives 1, Wi-Fi 2, mobile
        // EDGE 3, mobile NR 9, Ethernet 7.
        int[][] cases = {{-1, 0, 1}, {TYPE_WIFI, 0, 2}, {TYPE_MOBILE, NETWORK_TYPE_EDGE, 3},
                {TYPE_MOBILE, NETWORK_TYPE_NR, 9}, {TYPE_ETHERNET, 0, 7}};
        for (int[] c : cases) {
            network(c[0], c[1]);
            on(7, observer, CONNECTIVITY);
            assertEquals(c[2], observer.networkType);
        }

        var task = new SyncTask(context);
        var sync = new MultiEventReceiver(10, task);
        // With no network the receiver keeps its task; once Wi-Fi is up, the same delivery clears
        // the target and the receiver is no longer registered for connectivity.
        sync.registerConnectivityReceiver();
        network(-1, 0);
        sync.onReceive(context, CONNECTIVITY);
        assertSame(task, sync.target);
        network(TYPE_WIFI, 0);
        sync.onReceive(context, CONNECTIVITY);
        assertNull(sync.target);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(CONNECTIVITY));

        List<Message> messages = new ArrayList<>();
        // The handler stores copies through Message.obtain(msg) because the looper recycles each
        // message after handleMessage returns, which would reset the stored fields.
        var images = new MultiEventReceiver(11, new images.ImageDispatcher(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        }));
        images.onReceive(context, new Intent("android.intent.action.AIRPLANE_MODE"));
        images.onReceive(context, new Intent("android.intent.action.AIRPLANE_MODE").putExtra("state", true));
        images.onReceive(context, CONNECTIVITY);
        // The receiver posts its messages to the main looper, so nothing is recorded until it
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first two recorded messages are checked: what 10 with arg1 1, then what 9.
        assertEquals(Arrays.asList(10, 1, 9), Arrays.asList(messages.get(0).what, messages.get(0).arg1, messages.get(1).what));
    }

    @Test
    public void plainKindsDispatchToTheirTargets() {
        List<String> calls = new ArrayList<>();
        // Kind 0 gets a null intent and still calls the callback; kind 9 passes the intent on, so
        // its action "x" is recorded.
        on(0, (app.ui.BroadcastCallback) () -> calls.add("broadcast"), null);
        on(9, (handlers.IntentHandler) (c, i) -> calls.add(i.getAction()), new Intent("x"));
        var broadcaster = new broadcast.LocalBroadcaster();
        // Kind 3 delivers to each registered receiver whose filter matches, so "a" reaches this
        // receiver and "b" adds nothing.
        broadcaster.receiverFilters.put(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                calls.add("local " + i.getAction());
            }
        }, new IntentFilter("a"));
        on(3, broadcaster, new Intent("a"));
        on(3, broadcaster, new Intent("b"));
        assertEquals(Arrays.asList("broadcast", "x", "local a"), calls);

        var monitor = new app.parcel.ScreenStateMonitor();
        // USER_PRESENT sets the flag, an unrelated action leaves it, and SCREEN_OFF clears it.
        on(4, monitor, new Intent("android.intent.action.USER_PRESENT"));
        on(4, monitor, new Intent("other"));
        assertTrue(monitor.userPresent);
        on(4, monitor, new Intent("android.intent.action.SCREEN_OFF"));
        assertFalse(monitor.userPresent);

        var host = new measurement.MeasurementHost();
        var triggers = new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
        // While TRIGGERS_ENABLED is missing, neither a triggers intent nor a null intent produces
        // a run; once the flag is added, one intent gives exactly one run.
        on(8, host, triggers);
        on(8, host, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, host.triggerRuns);
        host.settings.enabled.add(measurement.MeasurementFlags.TRIGGERS_ENABLED);
        on(8, host, triggers);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.triggerRuns);
    }

    @Test
    public void schedulingReportsUnknownBackendAndBadCastsToTheCallback() {
        var store = new persistence.EventStoreImpl();
        Map<String, transport.TransportBackend> backends = new HashMap<>();
        // Backends are looked up by name through the map on each run, so entries added later
        // change the outcome without a new scheduler.
        var scheduler = new EventScheduler(backends::get, store);
        var target = new delivery.DeliveryContext("cct", priority.EventPriority.DEFAULT);
        List<Exception> results = new ArrayList<>();
        var event = new events.EventRecord("e");
        // Each run reports its outcome to the callback: an exception on failure and null on
        // success. Here nothing is registered under "cct", so the message names it.
        new BackgroundTask(scheduler, target, (callbacks.ScheduleCallback) results::add, event, 0).run();
        assertEquals("Transport backend 'cct' is not registered", results.get(0).getMessage());
        // This backend lacks the EventBackend role, so the cast fails and the ClassCastException
        // goes to the callback instead of escaping run().
        backends.put("cct", new transport.TransportBackend() { });
        new BackgroundTask(scheduler, target, (callbacks.ScheduleCallback) results::add, event, 0).run();
        assertTrue(results.get(1) instanceof ClassCastException);
        // The backend returns the same event after tagging its metadata; the store is then
        // expected to hold that very instance as the second item of its first pair.
        backends.put("cct", (backends.EventBackend) e -> {
            e.metadata.put("backend", "cct");
            return e;
        });
        new BackgroundTask(scheduler, target, (callbacks.ScheduleCallback) results::add, event, 0).run();
        assertNull(results.get(2));
        assertSame(event, store.events.get(0).second);
        assertEquals("cct", event.metadata.get("backend"));
    }

    @Test
    public void rolloutsAndBindingReports() throws Exception {
        var holder = new TypedHolder(0, new configstore.ParameterResolver(Map.of("k1", "on")));
        // r1 names k1 and k2 and appears twice; r2 names no keys. The expected set has one r1
        // entry for k1 with value "on" and no entry for k2, while r2 gives one entry with empty
        // key and value. Both carry the snapshot's version 7.
        var rollouts = new JSONArray("[{rolloutId:r1,variantId:v1,affectedParameterKeys:[k1,k2]},"
                + "{rolloutId:r2,variantId:v2,affectedParameterKeys:[]},{rolloutId:r1,variantId:v1,affectedParameterKeys:[k1]}]");
        assertEquals(new HashSet(Arrays.asList(new AssignmentValue("r1", "v1", "k1", "on", 7L), new AssignmentValue("r2", "v2", "", "", 7L))),
                holder.toRolloutSet(new configstore.ConfigSnapshot(rollouts, 7L)).assignments);
        // A rollout with no variantId must make the conversion throw ConfigClientException.
        var bad = new JSONArray("[{rolloutId:r1,affectedParameterKeys:[]}]");
        assertThrows(configerrors.ConfigClientException.class, () -> holder.toRolloutSet(new configstore.ConfigSnapshot(bad, 1L)));

        List<ResolutionResult> failures = new ArrayList<>();
        var client = new gmsclient.BaseClient(Set.of("profile"), failures::add);
        // A report whose second field is 0 makes the client request its scope set once; the report
        // with 7 and a message is passed unchanged to the failure listener.
        new TypedHolder(0, client).onBindingReport(new ResolutionResult(1, 0, null, null));
        assertEquals(Arrays.asList(Set.of("profile")), client.requests);
        var failed = new ResolutionResult(1, 7, null, "no");
        new TypedHolder(0, client).onBindingReport(failed);
        assertEquals(Arrays.asList(failed), failures);
    }

    @Test
    public void viewRolesCloseDrawerSwipeAwayAndApplyInsets() {
        var drawerLayout = new DrawerLayout(context, null);
        var drawer = new View(context);
        drawerLayout.addView(drawer, new FrameLayout.LayoutParams(100, 100, Gravity.LEFT));
        // Kind 4 returns false when the drawer is closed or locked (lockMode 2), and true only
        // when it is open and unlocked, closing it at the same time.
        var drawerCommand = new TypedHolder(4, drawerLayout);
        assertFalse(drawerCommand.perform(drawer));
        drawerLayout.openDrawer(Gravity.LEFT);
        // Advances the main looper clock by 400 ms so anything openDrawer posted has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        drawerLayout.lockMode = 2;
        assertFalse(drawerCommand.perform(drawer));
        drawerLayout.lockMode = 0;
        assertTrue(drawerCommand.perform(drawer));
        assertFalse(DrawerLayout.isDrawerOpen(drawer));

        var behavior = new com.google.android.material.behavior.SwipeDismissBehavior();
        List<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        var card = new View(context);
        card.layout(0, 0, 300, 50);
        // The card is 300 wide, so a left edge of 300 means it was moved one full width to the
        // right; the listener gets the card once.
        assertTrue(new TypedHolder(0, behavior).perform(card));
        assertEquals(300, card.getLeft());
        assertEquals(Arrays.asList(card), dismissed);

        var navigation = new com.google.android.material.navigation.NavigationView(context);
        navigation.presenter.headerLayout = new FrameLayout(context);
        navigation.presenter.menuView = new View(context);
        // System insets (1, 2, 3, 4) are expected to be kept as a Rect, to put top 2 and bottom 4
        // into the menu view's padding, to set willNotDraw, and to return insets whose top is
        // consumed to 0.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        InsetsWrapper consumed = new TypedHolder(0, navigation).onApplyInsets(navigation, new InsetsWrapper(insets));
        assertEquals(new Rect(1, 2, 3, 4), navigation.insets);
        assertEquals(Arrays.asList(2, 4), Arrays.asList(navigation.presenter.menuView.getPaddingTop(), navigation.presenter.menuView.getPaddingBottom()));
        assertTrue(navigation.willNotDraw());
        assertEquals(0, consumed.getTop());
    }

    @Test
    public void contentInfoEventsListenersAndVersions() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // The holder wraps a built ContentInfo; clip, source and flags must pass through
        // unchanged, and toString uses the compat name.
        var info = new TypedHolder(new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build());
        assertSame(clip, info.getClip());
        assertEquals(Arrays.asList(ContentInfo.SOURCE_CLIPBOARD, 1), Arrays.asList(info.getSource(), info.getFlags()));
        assertTrue(info.toString().startsWith("ContentInfoCompat{"));

        var client = new MeasurementService();
        // Logging a bundle is expected to reach the client as an event named "_ae".
        new TypedHolder(0, new analytics.EventConnectorImpl(client)).logEvent(new Bundle());
        assertEquals("_ae", client.events.get(0).first);
        var callback = new eventcallbacks.EventCallback() { };
        var registry = new TypedHolder(0, client);
        // Registering the same callback twice leaves one entry in each list. When the remote call
        // throws RemoteException, a new callback is still added to both, so that exception does
        // not abort registration.
        registry.registerListener(callback);
        registry.registerListener(callback);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(client.eventListeners.size(), client.listeners.size()));
        client.remoteService = listener -> { throw new RemoteException(); };
        registry.registerListener(new eventcallbacks.EventCallback() { });
        assertEquals(Arrays.asList(2, 2), Arrays.asList(client.eventListeners.size(), client.listeners.size()));

        new TypedHolder(0, new addtime.AddTimeDialog()).reportFailure(System.currentTimeMillis(), "late", 8);
        // Only the prefix is compared because the latency comes from the current time.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("Telemetry").get(0).msg.startsWith("failure status=8 latency="));

        // The provider's value is read as a Set. Adding to it after LibraryVersions is built
        // changes the next format(), so versions are read on each call and not cached; entries are
        // joined as name/version with spaces.
        var provider = new TypedHolder(0);
        var versions = new LibraryVersions(Set.of(new LibraryVersion("fire-core", "20.0")), provider);
        assertEquals("fire-core/20.0", versions.format());
        ((Set) provider.value).add(new LibraryVersion("kotlin", "2.2"));
        assertEquals("fire-core/20.0 kotlin/2.2", versions.format());
    }
}
