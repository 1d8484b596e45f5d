/*
 * Robolectric tests that check small app parts on their own: a saved-state parcel round trip, a
 * host flag driven by lifecycle events, a binder proxy's replies and rethrown errors, a crash
 * pre-handler whose lookup depends on the SDK level, and the ConsentUtils helpers (corner
 * factories, function cast checks, memoizing sources, context merging, result unwrapping, closing
 * with suppressed errors, and parent elevation). Each test builds its own fixtures. The one global
 * it changes, Build.VERSION.SDK_INT, is put back in a finally block.
 */
package app.state;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.consent.ConsentUtils;
import app.crash.PreHandlerUncaughtExceptionHandler;
import app.ipc.ServiceProxy;
import app.lifecycle.Host;
import context.ContextElement;
import contexts.*;
import shape.*;
import suppliers.*;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatePartsTest {
    /**
     * The application context is needed only by the elevation test, which builds real views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedStateRoundTripsWithItsBundle() {
        SavedState state = new SavedState(AbsSavedState.EMPTY_STATE);
        state.extraBundle = new Bundle();
        state.extraBundle.putString("menu", "open");
        Parcel parcel = Parcel.obtain();
        // After writing, the parcel's position sits at its end. Rewinding it to 0 lets
        // createFromParcel read back what was just written; without the rewind it would read
        // nothing.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SavedState restored = SavedState.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool only after the restored object has been built from it.
        parcel.recycle();
        // The super state written as EMPTY_STATE must come back as that same shared instance, not
        // as a copy.
        assertSame(AbsSavedState.EMPTY_STATE, restored.superState);
        assertEquals("open", restored.extraBundle.getString("menu"));
    }

    @Test
    public void hostFollowsLifecycleStartAndStop() {
        List<LifecycleEventObserver> observers = new ArrayList<>();
        // This Lifecycle only records the observers handed to addObserver, so the test can fire
        // events by hand.
        Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addObserver(LifecycleEventObserver observer) {
                observers.add(observer);
            }
        };
        Host host = new Host();
        host.attach(lifecycle);
        // The event source is null, so the host's observer must act on the event alone.
        observers.get(0).onStateChanged(null, Lifecycle.Event.ON_START);
        assertTrue(host.started);
        observers.get(0).onStateChanged(null, Lifecycle.Event.ON_STOP);
        assertFalse(host.started);
    }

    @Test
    public void serviceProxyTransactsAndRethrowsRemoteErrors() throws RemoteException {
        // Code 2 answers with a marshalled exception. Any other code replies with the sent int
        // plus the code, so 40 sent with code 1 comes back as 41.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code == 2) {
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    reply.writeNoException();
                    reply.writeInt(data.readInt() + code);
                }
                return true;
            }
        };
        ServiceProxy proxy = new ServiceProxy(binder);
        Parcel data = Parcel.obtain();
        data.writeInt(40);
        // The parcel is rewound so the binder reads the 40 from the start.
        data.setDataPosition(0);
        Parcel reply = proxy.transact(data, 1);
        assertEquals(41, reply.readInt());
        reply.recycle();
        // The exception written in the reply must come out of transact as the same exception type.
        assertThrows(IllegalStateException.class, () -> proxy.transact(Parcel.obtain(), 2));
    }

    @Test
    public void preHandlerLooksUpThePlatformHandlerOnlyOnApi26And27() throws Exception {
        PreHandlerUncaughtExceptionHandler handler = new PreHandlerUncaughtExceptionHandler();
        // This first call runs at the runner's own SDK level, and afterwards the field points at
        // the handler itself.
        handler.handleException(EmptyTaskContext.INSTANCE, new RuntimeException());
        assertSame(handler, ReflectionHelpers.getField(handler, "_preHandler"));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 27 by reflection. The finally block restores it even if
        // handleException throws, so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            handler.handleException(EmptyTaskContext.INSTANCE, new RuntimeException());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The call made at level 27 replaces the earlier self-reference with null.
        assertNull(ReflectionHelpers.getField(handler, "_preHandler"));
    }

    @Test
    public void consentUtilsShapeAndFunctionChecks() {
        // Treatment 1 gives a cut corner; 0 gives a round one.
        assertTrue(ConsentUtils.createCornerTreatment(1) instanceof CutCorner);
        assertTrue(ConsentUtils.createCornerTreatment(0) instanceof RoundCorner);
        // A Function1 passes the arity-1 check, and null passes for any arity.
        ConsentUtils.checkFunctionCast(1, (Function1) p -> p);
        ConsentUtils.checkFunctionCast(2, null);
        ClassCastException e = assertThrows(ClassCastException.class,
                () -> ConsentUtils.checkFunctionCast(2, (Function1) p -> p));
        assertTrue(e.getMessage().endsWith(" cannot be cast to kotlin.jvm.functions.Function2"));
        // No stack frame may name ConsentUtils, so the error seems to come from the caller.
        for (StackTraceElement frame : e.getStackTrace()) {
            assertNotEquals(ConsentUtils.class.getName(), frame.getClassName());
        }
    }

    @Test
    public void consentUtilsCachesSourcesOnce() {
        AtomicInteger calls = new AtomicInteger();
        // Each call to the counter returns the next value: 1, then 2, and so on.
        ValueSource counting = calls::incrementAndGet;
        ValueSource cached = ConsentUtils.memoize(counting);
        assertTrue(cached instanceof CachingSource);
        // Both reads give 1, so the wrapped source ran only once.
        assertEquals(1, cached.get());
        assertEquals(1, cached.get());
        // Memoizing a source that already caches returns it unchanged.
        assertSame(cached, ConsentUtils.memoize(cached));
        // The intersection cast makes the lambda Serializable, and memoize then picks the
        // serializable cache.
        ValueSource serializable = (ValueSource & java.io.Serializable) calls::incrementAndGet;
        ValueSource wrapped = ConsentUtils.memoize(serializable);
        assertTrue(wrapped instanceof SerializableCachingSource);
        // The counter is shared and already at 1, so this cache's single call yields 2.
        assertEquals(2, wrapped.get());
        assertEquals(2, wrapped.get());
    }

    /**
     * A bare ContextElement keyed by any object. Two Elements keyed "a" fill the same slot.
     */
    private static class Element extends ContextElement {
        Element(Object key) {
            super(key);
        }
    }

    @Test
    public void consentUtilsCombinesContextsByKey() {
        Element a = new Element("a");
        Element b = new Element("b");
        Element a2 = new Element("a");
        // Adding the empty context gives back the element itself.
        assertSame(a, ConsentUtils.plusContext(a, EmptyTaskContext.INSTANCE));
        TaskContext ab = ConsentUtils.plusContext(a, b);
        assertTrue(ab instanceof CombinedTaskContext);
        // a2 has the same key as a, so it replaces a. The fold below shows b first and a2 last.
        TaskContext replaced = ConsentUtils.plusContext(ab, a2);
        List<Object> elements = new ArrayList<>();
        // The fold starts from null and logs each element. The Boolean that add returns becomes
        // the accumulator and is not used.
        replaced.fold(null, (Function2) (acc, element) -> elements.add(element));
        assertEquals(List.of(b, a2), elements);
        // The null-check message names the method and the parameter.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ConsentUtils.plusContext(a, null));
        assertTrue(e.getMessage().endsWith("ConsentUtils.plusContext, parameter context"));
    }

    @Test
    public void consentUtilsResultsAndClosing() throws Exception {
        IOException cause = new IOException("failed");
        // A Failure wrapping the IOException unwraps to a value that throwOnFailure rethrows.
        assertThrows(IOException.class, () -> kotlin.ResultKt.throwOnFailure(ConsentUtils.unwrapResult(new outcome.Failure(cause))));
        Closeable failing = () -> { throw new IOException("close"); };
        Throwable primary = new IllegalStateException();
        // With a primary throwable given, the close failure is attached to it as suppressed
        // instead of being thrown.
        ConsentUtils.closeWithSuppressed(failing, primary);
        assertEquals("close", primary.getSuppressed()[0].getMessage());
        // With no primary, the close failure is thrown.
        assertThrows(IOException.class, () -> ConsentUtils.closeWithSuppressed(failing, null));
    }

    @Test
    public void consentUtilsSumsParentElevationOnlyWithEnabledOverlay() {
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        parent.setElevation(3f);
        ElevatedDrawable.State state = new ElevatedDrawable.State();
        ElevatedDrawable drawable = new ElevatedDrawable(state);
        // Without an overlay provider, the parent's 3f is not applied and parentElevation stays 0.
        ConsentUtils.setParentAbsoluteElevation(view, drawable);
        assertEquals(0f, state.parentElevation, 0f);
        state.overlayProvider = new elevation.OverlayProvider(true);
        ConsentUtils.setParentAbsoluteElevation(view, drawable);
        // Once the overlay is enabled, the parent's 3f reaches the drawable's absolute elevation.
        assertEquals(3f, drawable.absoluteElevation, 0f);
    }
}
