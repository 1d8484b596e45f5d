/*
 * Robolectric tests for parcel-backed value classes, for DispatchRunnable, and for a few library
 * helpers. Round trips write an object to a Parcel, rewind it and read it back through the class's
 * CREATOR. They then compare the values arrays the SafeParcelable objects expose. DispatchRunnable
 * takes a target, an integer kind and an argument, and run() does the work that kind selects. The
 * tests cover kinds 2, 3, 4, 6, 7, 9, 10 and 15, each with the target and argument types it
 * expects. Further tests check the analytics bridge's forwarding and the version factories that
 * read SDK levels, device kind and installer name.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.os.*;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.MeasurementService;

import app.tasks.DispatchRunnable;
import common.TaskHolder;
import connection.FeatureInfo;
import delivery.DeliveryContext;
import libversion.LibraryVersion;
import libversion.PlatformVersionFactory;
import platform.PlatformExtractor;
import priority.EventPriority;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;
import service.ClientSettings;
import state.UserState;
import subscribers.RolloutsSubscriber;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GmsPartsTest {
    /**
     * The data position must go back to 0 after writing; otherwise the creator would start reading
     * at the end of the written data.
     */
    private static Object roundTrip(Parcelable p, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelsReadBackWhatWasWritten() throws Exception {
        Scope[] scopes = {new Scope("profile", 1), new Scope("email", 1)};
        // Only the fields asserted below are compared after the round trip; the Binder, Account
        // and other arguments travel through the parcel unchecked.
        ClientSettings got = (ClientSettings) roundTrip(new ClientSettings(6, 42, 35, "pkg", new Binder(), scopes, null,
                new Account("a", "b"), new FeatureInfo[]{new FeatureInfo(7L, "maps", 2)}, new FeatureInfo[0], true, 9, false, "tag"), ClientSettings.CREATOR);
        assertEquals(42, got.serviceId);
        assertArrayEquals(scopes[1].values, got.scopes[1].values);
        assertArrayEquals(new Object[]{7L, "maps", 2}, got.requiredFeatures[0].values);
        assertTrue(got.checkAuth);
        assertEquals("tag", got.attributionTag);

        for (SafeParcelable p : new SafeParcelable[]{new StringIntPair("s", 1),
                new display.DisplayOptions(true, false, "d", true, 0.5f, 3, false, true, false), new pairs.KeyValuePair("k", "v"),
                new pairs.NamedCount("n", 2), new com.google.android.gms.common.api.Status(1, 8, "m", null, null),
                new service.ItemList(1, null), new service.ProgressRecord(1, 2, 3, 4L, 5L, "a", "b", 6, -1),
                new service.AccountRequest(2, new Account("a", "t"), 3, null), new service.ResolveRequest(1, null, null, true, false),
                new service.FlagSet(1, true, false, 2, 3), new service.ValidationOptions(null, true, false, null, 4, null),
                new connection.ResolutionResult(1, 2, null, "m"), new connection.SignInRequest("c", true, false, null, true, false),
                new connection.SignInInfo(1, 2, "x", true), new connection.TokenRequest("t", null, false, true),
                new records.SubscriptionRecord("a", "b", null, 1L, true, "c", null, 2L, null, 3L, null),
                new records.BundleHolder(null), new records.PayloadHolder(null), new records.ChannelInfo("n", null, "o", 4L),
                new records.EventRecord(5L, "e", 6), new result.ActivityResult(1, 2, null), new holders.IntentHolder(null),
                new com.google.android.gms.auth.api.signin.GoogleSignInAccount(3, "id", null, "mail", "name", Uri.parse("http://x/p"),
                        "tok", 99L, "sid", new ArrayList(), "given", "family"), new records.MetricValue(2, "m", 5L, null, 1.5f, "s", "o", 2.5),
                new records.ConfigSnapshot("a", "b", "c", "d", 1L, 2L, "e", true, false, 3L, "f", 4L, 5L, 6, true, false, "g",
                        Boolean.TRUE, 7L, Arrays.asList("x", "y"), "h", "i", "j", "k", true, 8L, 9, "l", 10, 11L)}) {
            // CREATOR is looked up by reflection, so each listed class must declare a public
            // static CREATOR field. The class name in the failure message shows which round trip
            // differed.
            Parcelable.Creator creator = (Parcelable.Creator) p.getClass().getField("CREATOR").get(null);
            assertArrayEquals(p.getClass().getName(), p.values, ((SafeParcelable) roundTrip(p, creator)).values);
        }
    }

    @Test
    public void unknownFieldsAreSkippedAndBadHeadersRefused() {
        Parcel parcel = Parcel.obtain();
        // Hand-built parcel with an extra field 9 that StringIntPair does not read. The reader
        // must skip it by its header length and still return field 1 and field 2.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, "name");
        SafeParcelWriter.writeString(parcel, 9, "unknown");
        // The header gives field 2 a size of 4 bytes, which the single int after it fills.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        assertArrayEquals(new Object[]{"name", 5}, ((StringIntPair) StringIntPair.CREATOR.createFromParcel(parcel)).values);

        // Starts with an arbitrary int where the object header should be, followed by 0; reading
        // it must throw BadParcelableException.
        Parcel bad = Parcel.obtain();
        bad.writeInt(1234);
        bad.writeInt(0);
        bad.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> StringIntPair.CREATOR.createFromParcel(bad));
    }

    @Test
    public void analyticsBridgeHandsEachCallToItsService() {
        // The service's events, exposures and info fields are read back to see what the bridge
        // handed it.
        var service = new MeasurementService();
        var bridge = new app.analytics.AnalyticsBridge(service);
        var params = new Bundle();
        params.putString("name", "prop");
        bridge.logEvent("app", "SHARE_HOME", params);
        assertEquals("SHARE_HOME", service.events.get(0).first);
        bridge.setConditionalUserProperty(params);
        // The same Bundle object is returned, not a copy, as the assertSame on user properties
        // also requires.
        assertEquals(Arrays.asList(params), bridge.getConditionalUserProperties("app", "prop"));
        bridge.setUserProperty("app", "country", params);
        assertSame(params, bridge.getUserProperties("app", "country", false).get("country"));
        bridge.beginAdUnitExposure("unit");
        assertTrue(service.exposures.containsKey("unit"));
        bridge.endAdUnitExposure("unit");
        assertFalse(service.exposures.containsKey("unit"));
        assertEquals(service.info.get(0), bridge.getAppInstanceId());
        assertNull(bridge.getCurrentScreenName());
    }

    @Test
    public void platformVersionsReportSdksDeviceKindAndInstaller() {
        Context context = RuntimeEnvironment.getApplication();
        // Hands back the same Context whatever type is asked for.
        support.DependencyContainer container = type -> context;
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion),
                ((LibraryVersion) new PlatformVersionFactory(0, new PlatformExtractor(11), "target").create(container)).version);
        assertEquals(String.valueOf(context.getApplicationInfo().minSdkVersion),
                ((LibraryVersion) new PlatformVersionFactory(0, new PlatformExtractor(12), "min").create(container)).version);
        var kind = new PlatformVersionFactory(0, new PlatformExtractor(13), "platform");
        // Code 13 gives an empty version until the watch feature is declared, and watch after
        // that.
        assertEquals("", ((LibraryVersion) kind.create(container)).version);
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", ((LibraryVersion) kind.create(container)).version);
        var installer = new PlatformVersionFactory(0, new PlatformExtractor(14), "installer");
        assertEquals("", ((LibraryVersion) installer.create(container)).version);
        // Spaces and slashes in the installer name become underscores, so my store/v 2 is reported
        // as my_store_v_2.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/v 2");
        assertEquals("LibraryVersion{libraryName=installer, version=my_store_v_2}", installer.create(container).toString());
        // With 1 as the first argument and a ComponentSpec, the factory returns whatever the spec
        // yields, which here is the Context itself.
        assertSame(context, new PlatformVersionFactory(1, new components.ComponentSpec(c -> c.get(Context.class)), "trace").create(container));
    }

    @Test
    public void providerKindsSetOnceAndCollectUntilResolved() {
        List<Object> handed = new ArrayList<>();
        var late = new components.LateProvider(handed::add);
        providers.ValueProvider provider = () -> "value";
        // Kind 2 sets the late provider's delegate and passes the provider to its consumer. A
        // second set on the same target throws IllegalStateException.
        new DispatchRunnable(late, 2, provider).run();
        assertSame(provider, late.delegate);
        assertEquals(Arrays.asList(provider), handed);
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(late, 2, provider).run());

        // Kind 3 adds the provider to the pending providers while values is null. Once values
        // exists, the provider is resolved and its value added instead.
        var set = new components.LazyValueSet();
        new DispatchRunnable(set, 3, provider).run();
        assertTrue(set.providers.contains(provider));
        set.values = new HashSet();
        new DispatchRunnable(set, 3, provider).run();
        assertTrue(set.values.contains("value"));

        boolean[] flag = new boolean[1];
        // Kind 4 sets the flag array's first element and runs the loader. The loader's add lands
        // at index 1, after the provider added earlier.
        new DispatchRunnable(flag, 4, (components.LazyLoader) () -> handed.add("load")).run();
        assertTrue(flag[0]);
        assertEquals("load", handed.get(1));
    }

    @Test
    public void taskKindsSettleTheirFuturesAndUploadAtHighestPriority() throws Exception {
        var holder = new TaskHolder();
        // Kind 6 calls the Callable and completes the holder's task with its result. When the
        // Callable throws, get() fails with an ExecutionException that wraps the thrown exception.
        new DispatchRunnable((Callable) () -> "done", 6, holder).run();
        assertEquals("done", holder.task.get());
        var failing = new TaskHolder();
        new DispatchRunnable((Callable) () -> { throw new Exception("boom"); }, 6, failing).run();
        assertEquals("boom", assertThrows(ExecutionException.class, failing.task::get).getCause().getMessage());
        var sink = new async.ResultSink();
        // Kind 9 completes the sink exceptionally when the remote task throws.
        new DispatchRunnable((remote.RemoteTask) () -> { throw new IllegalStateException("x"); }, 9, sink).run();
        assertTrue(sink.isCompletedExceptionally());

        // Kind 7 counts the latch down once per run, with a transport and with null alike, so two
        // runs reach zero. The upload made with a transport is recorded at HIGHEST even though its
        // context was created at DEFAULT.
        var latch = new CountDownLatch(2);
        new DispatchRunnable(new reports.ReportQueue(new delivery.DataTransport(new DeliveryContext("cct", EventPriority.DEFAULT))), 7, latch).run();
        List<DeliveryContext> uploads = delivery.DeliveryRuntime.getInstance().uploader.uploads;
        assertEquals(EventPriority.HIGHEST, uploads.get(uploads.size() - 1).priority);
        new DispatchRunnable(new reports.ReportQueue(null), 7, latch).run();
        assertEquals(0, latch.getCount());

        // Kind 15 marks the guard finished and reports false to the listener.
        var guard = new metadata.WriteGuard();
        List<Object> responses = new ArrayList<>();
        new DispatchRunnable(guard, 15, (remote.ResponseListener) (ok, r) -> responses.add(ok)).run();
        assertTrue(guard.finished);
        assertEquals(Arrays.asList(false), responses);
    }

    @Test
    public void rolloutUpdateCutsValuesAndWritesOnlyChanges() throws Exception {
        var state = new UserState();
        // A 300-character value; the persisted entry must hold only its first 256 characters.
        var longValue = new String(new char[300]).replace('\0', 'v');
        var update = new rollouts.RolloutSet(new HashSet(Arrays.asList(new rollouts.AssignmentValue("r1", "v1", "key", longValue, 4L))));
        new DispatchRunnable(new RolloutsSubscriber(state), 10, update).run();
        List expected = Arrays.asList(new metadata.RolloutEntry("r1", "key", longValue.substring(0, 256), "v1", 4L));
        // Waiting on an empty task submitted to the worker marks the point after which the
        // persisted rollouts are checked.
        state.worker.submit(() -> { }).get();
        assertEquals(expected, state.persisted);
        state.persisted = null;
        // Running the same update again must persist nothing, so persisted stays at the null set
        // just before.
        new DispatchRunnable(new RolloutsSubscriber(state), 10, update).run();
        state.worker.submit(() -> { }).get();
        assertNull(state.persisted);
        // Kind 10 refuses a null update with NullPointerException.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(new RolloutsSubscriber(state), 10, null).run());
    }
}
