package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.e1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import app.analytics.AnalyticsBridge;
import app.tasks.DispatchRunnable;
import common.TaskHolder;
import components.ComponentSpec;
import components.LateProvider;
import components.LazyValueSet;
import connection.FeatureInfo;
import delivery.DataTransport;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import libversion.LibraryVersion;
import libversion.PlatformVersionFactory;
import metadata.RolloutEntry;
import metadata.WriteGuard;
import platform.PlatformExtractor;
import priority.EventPriority;
import records.ConfigSnapshot;
import records.MetricValue;
import reports.ReportQueue;
import rollouts.AssignmentValue;
import rollouts.RolloutSet;
import safeparcel.SafeParcelWriter;
import service.ClientSettings;
import state.UserState;
import subscribers.RolloutsSubscriber;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GmsPartsTest {
    private static Object roundTrip(Parcelable p, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelsReadBackWhatWasWritten() {
        Scope[] scopes = {new Scope("profile", 1), new Scope("email", 1)};
        FeatureInfo[] required = {new FeatureInfo(7L, "maps", 2)};
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ClientSettings sent = new ClientSettings(6, 42, 35, "pkg", new Binder(), scopes, extras, new Account("a", "b"),
                required, new FeatureInfo[0], true, 9, false, "tag");
        ClientSettings got = (ClientSettings) roundTrip(sent, ClientSettings.CREATOR);
        assertEquals(42, got.serviceId);
        assertEquals("pkg", got.packageName);
        assertEquals(2, got.scopes.length);
        assertArrayEquals(scopes[1].values, got.scopes[1].values);
        assertArrayEquals(required[0].values, got.requiredFeatures[0].values);
        assertEquals(0, got.optionalFeatures.length);
        assertEquals("v", got.extras.getString("k"));
        assertEquals(new Account("a", "b"), got.account);
        assertTrue(got.checkAuth);
        assertFalse(got.useAuthApi);
        assertEquals(9, got.clientVersion);
        assertEquals("tag", got.attributionTag);

        GoogleSignInAccount account = new GoogleSignInAccount(3, "id", null, "mail", "name", Uri.parse("http://x/p"), "tok",
                99L, "sid", new ArrayList(Arrays.asList(scopes)), "given", "family");
        GoogleSignInAccount readAccount = (GoogleSignInAccount) roundTrip(account, GoogleSignInAccount.CREATOR);
        assertEquals(Uri.parse("http://x/p"), readAccount.values[5]);
        assertEquals(99L, readAccount.values[7]);
        assertNull(readAccount.values[2]);
        assertArrayEquals(scopes[0].values, ((Scope) ((List) readAccount.values[9]).get(0)).values);

        MetricValue metric = new MetricValue(2, "m", 5L, null, 1.5f, "s", "o", 2.5);
        assertArrayEquals(metric.values, ((MetricValue) roundTrip(metric, MetricValue.CREATOR)).values);
        ConfigSnapshot snapshot = new ConfigSnapshot("a", "b", "c", "d", 1L, 2L, "e", true, false, 3L, "f", 4L, 5L, 6,
                true, false, "g", Boolean.TRUE, 7L, Arrays.asList("x", "y"), "h", "i", "j", "k", true, 8L, 9, "l", 10, 11L);
        assertArrayEquals(snapshot.values, ((ConfigSnapshot) roundTrip(snapshot, ConfigSnapshot.CREATOR)).values);
    }

    @Test
    public void unknownFieldsAreSkippedAndBadHeadersRefused() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, "name");
        SafeParcelWriter.writeString(parcel, 9, "unknown");
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        StringIntPair pair = (StringIntPair) StringIntPair.CREATOR.createFromParcel(parcel);
        assertArrayEquals(new Object[]{"name", 5}, pair.values);

        Parcel bad = Parcel.obtain();
        bad.writeInt(1234);
        bad.writeInt(0);
        bad.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> StringIntPair.CREATOR.createFromParcel(bad));
        assertEquals(3, ((Object[]) Scope.CREATOR.newArray(3)).length);
        assertTrue(Scope.CREATOR.newArray(1) instanceof Scope[]);
    }

    @Test
    public void analyticsBridgeHandsEachCallToItsService() {
        e1_2 service = new e1_2();
        AnalyticsBridge bridge = new AnalyticsBridge(service);
        Bundle params = new Bundle();
        bridge.logEvent("app", "SHARE_HOME", params);
        assertEquals("SHARE_HOME", service.events.get(0).first);
        assertSame(params, service.events.get(0).second);

        Bundle conditional = new Bundle();
        conditional.putString("name", "prop");
        bridge.setConditionalUserProperty(conditional);
        assertEquals(Arrays.asList(conditional), bridge.getConditionalUserProperties("app", "prop"));
        assertTrue(bridge.getConditionalUserProperties("app", "other").isEmpty());
        bridge.setUserProperty("app", "country", params);
        assertSame(params, bridge.getUserProperties("app", "country", false).get("country"));
        assertEquals(25, bridge.getMaxUserProperties("app"));
        bridge.beginAdUnitExposure("unit");
        assertTrue(service.exposures.containsKey("unit"));
        bridge.endAdUnitExposure("unit");
        assertFalse(service.exposures.containsKey("unit"));
        assertEquals(service.info.get(0), bridge.getAppInstanceId());
        assertNull(bridge.getCurrentScreenName());
        assertTrue(Math.abs(bridge.getTimestamp() - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void platformVersionsAndLibraryVersion() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        support.DependencyContainer container = type -> context;
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion),
                ((LibraryVersion) new PlatformVersionFactory(0, new PlatformExtractor(11), "android-target-sdk").create(container)).version);
        assertEquals(String.valueOf(context.getApplicationInfo().minSdkVersion),
                ((LibraryVersion) new PlatformVersionFactory(0, new PlatformExtractor(12), "android-min-sdk").create(container)).version);
        PlatformVersionFactory kind = new PlatformVersionFactory(0, new PlatformExtractor(13), "android-platform");
        assertEquals("", ((LibraryVersion) kind.create(container)).version);
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", ((LibraryVersion) kind.create(container)).version);
        PlatformVersionFactory installer = new PlatformVersionFactory(0, new PlatformExtractor(14), "android-installer");
        assertEquals("", ((LibraryVersion) installer.create(container)).version);
        shadowOf(context.getPackageManager()).setInstallSourceInfo(context.getPackageName(), null, "my store/v 2");
        LibraryVersion version = (LibraryVersion) installer.create(container);
        assertEquals("my_store_v_2", version.version);
        assertEquals("LibraryVersion{libraryName=android-installer, version=my_store_v_2}", version.toString());
        assertEquals(version, new LibraryVersion("android-installer", "my_store_v_2"));
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
        ComponentSpec spec = new ComponentSpec(c -> c.get(String.class));
        assertSame(context, new PlatformVersionFactory(1, spec, "trace").create(container));
    }

    @Test
    public void providerKindsSetOnceAndCollectUntilResolved() {
        List<Object> handed = new ArrayList<>();
        LateProvider late = new LateProvider(handed::add);
        providers.ValueProvider provider = () -> "value";
        new DispatchRunnable(late, 2, provider).run();
        assertSame(provider, late.delegate);
        assertEquals(Arrays.asList(provider), handed);
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(late, 2, provider).run());

        LazyValueSet set = new LazyValueSet();
        new DispatchRunnable(set, 3, provider).run();
        assertTrue(set.providers.contains(provider));
        set.values = new java.util.HashSet();
        new DispatchRunnable(set, 3, provider).run();
        assertTrue(set.values.contains("value"));

        boolean[] flag = new boolean[1];
        List<String> loaded = new ArrayList<>();
        new DispatchRunnable(flag, 4, (components.LazyLoader) () -> loaded.add("load")).run();
        assertTrue(flag[0]);
        assertEquals(1, loaded.size());
    }

    @Test
    public void taskKindsSettleTheirFuturesWithResultOrError() throws Exception {
        TaskHolder holder = new TaskHolder();
        new DispatchRunnable((java.util.concurrent.Callable) () -> "done", 6, holder).run();
        assertEquals("done", holder.task.get());
        TaskHolder failing = new TaskHolder();
        new DispatchRunnable((java.util.concurrent.Callable) () -> { throw new Exception("boom"); }, 6, failing).run();
        assertEquals("boom", assertThrows(ExecutionException.class, failing.task::get).getCause().getMessage());

        async.ResultSink sink = new async.ResultSink();
        new DispatchRunnable((remote.RemoteTask) () -> 7, 9, sink).run();
        assertEquals(7, sink.get());
        async.ResultSink failedSink = new async.ResultSink();
        new DispatchRunnable((remote.RemoteTask) () -> { throw new IllegalStateException("x"); }, 9, failedSink).run();
        assertTrue(failedSink.isCompletedExceptionally());

        CountDownLatch latch = new CountDownLatch(2);
        new DispatchRunnable(new ReportQueue(new DataTransport(new DeliveryContext("cct", EventPriority.DEFAULT))), 7, latch).run();
        List<DeliveryContext> uploads = DeliveryRuntime.getInstance().uploader.uploads;
        assertEquals(EventPriority.HIGHEST, uploads.get(uploads.size() - 1).priority);
        assertEquals("cct", uploads.get(uploads.size() - 1).backendName);
        new DispatchRunnable(new ReportQueue(null), 7, latch).run();
        assertEquals(0, latch.getCount());

        WriteGuard guard = new WriteGuard();
        List<Object> responses = new ArrayList<>();
        new DispatchRunnable(guard, 15, (remote.ResponseListener) (ok, r) -> responses.add(ok)).run();
        assertTrue(guard.finished);
        assertEquals(Arrays.asList(false), responses);
    }

    @Test
    public void rolloutUpdateCutsValuesAndWritesOnlyChanges() throws Exception {
        UserState state = new UserState();
        String longValue = new String(new char[300]).replace('\0', 'v');
        RolloutSet update = new RolloutSet(new java.util.HashSet(Arrays.asList(new AssignmentValue("r1", "v1", "key", longValue, 4L))));
        new DispatchRunnable(new RolloutsSubscriber(state), 10, update).run();
        List expected = Arrays.asList(new RolloutEntry("r1", "key", longValue.substring(0, 256), "v1", 4L));
        assertEquals(expected, state.rollouts.toList());
        state.worker.submit(() -> { }).get();
        assertEquals(expected, state.persisted);
        state.persisted = null;
        new DispatchRunnable(new RolloutsSubscriber(state), 10, update).run();
        state.worker.submit(() -> { }).get();
        assertNull(state.persisted);
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(new RolloutsSubscriber(state), 10, null).run());
    }
}
