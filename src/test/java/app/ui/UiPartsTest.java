/*
 * Robolectric tests for the menu popup helper, the decor frame that closes a panel when touched
 * outside it, and the font loading callbacks. The menu tests go through MenuPopupHelper, which
 * builds its popup on first request and picks the popup class by screen width. The font tests fire
 * callbacks from a worker thread and then idle the main looper, because results are delivered
 * there.
 */
package app.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.font.FontLoadCallback;
import app.font.FontRequestCallback;
import app.font.TextAppearance;
import app.menu.*;
import checks.ResultChecks;
import holders.FontHolder;
import text.FontTarget;

@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh helper around an empty MenuBuilder for the given anchor.
     */
    private MenuPopupHelper helper(View anchor) {
        return new MenuPopupHelper(0, 0, context, anchor, new MenuBuilder(), false);
    }

    @Test
    public void menuPopupHelperBuildsPopupByScreenWidthAndKeepsSettings() {
        MenuPopupHelper helper = helper(new FrameLayout(context));
        // An empty subclass gives a distinct object whose identity can be checked on the popup.
        ThrowableUtils callback = new ThrowableUtils() { };
        helper.callback = callback;
        helper.forceShowIcon = true;
        helper.gravity = Gravity.END;
        MenuPopup popup = helper.getPopup();
        assertTrue(popup instanceof StandardMenuPopup);
        // getPopup builds the popup once and then returns the cached one.
        assertSame(popup, helper.getPopup());
        // The callback, icon flag and gravity set on the helper before the popup exists are
        // carried over to it.
        assertSame(callback, popup.callback);
        assertTrue(popup.forceShowIcon);
        assertEquals(Gravity.END, popup.gravity);
        // On a 1280dp-wide screen, a new helper picks the other popup class.
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp");
        assertTrue(helper(new FrameLayout(context)).getPopup() instanceof UserAddTimeMenuPopup);
    }

    @Test
    public void menuPopupShowPlacesEpicenterAndDismissReachesHelper() {
        FrameLayout root = new FrameLayout(context);
        View anchor = new View(context);
        root.addView(anchor);
        // The anchor is laid out 100 px wide.
        anchor.layout(0, 0, 100, 50);
        MenuPopupHelper helper = helper(anchor);
        List<String> dismissed = new ArrayList<>();
        helper.onDismissListener = () -> dismissed.add("outer");
        helper.gravity = Gravity.END;
        // With END gravity the x of 200 is shifted left by the anchor's width, 200 - 100 = 100,
        // while y stays 300.
        helper.show(200, 300, true, true);
        MenuPopup popup = helper.menuPopup;
        int half = (int) (48 * context.getResources().getDisplayMetrics().density / 2);
        assertEquals(100, popup.horizontalOffset);
        assertEquals(300, popup.verticalOffset);
        // The epicenter is a box 48dp wide, centred on the offset, so its left edge is 100 minus
        // half of 48dp in pixels.
        assertEquals(100 - half, popup.epicenterBounds.left);
        assertTrue(helper.isShowing());
        popup.dismiss();
        // Dismissing the popup clears the helper's reference and calls the outer listener once.
        assertNull(helper.menuPopup);
        assertEquals(List.of("outer"), dismissed);
    }

    @Test
    public void decorContentFrameClosesPanelOnOutsideTouch() {
        CompatDelegate delegate = new CompatDelegate(null);
        PanelState panel = delegate.getPanelState(0);
        DecorContentFrame frame = new DecorContentFrame(delegate, new theme.ThemedContext(context, 0));
        panel.isOpen = true;
        frame.layout(0, 0, 100, 100);
        // A touch at (50, 50) lies inside the 100x100 frame, so it is not intercepted and the
        // panel stays open.
        assertFalse(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        assertTrue(panel.isOpen);
        // A touch at x = 200 lies outside the frame, so the frame intercepts it and closes the
        // panel.
        assertTrue(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 50, 0)));
        assertFalse(panel.isOpen);
    }

    /**
     * Logs each delivered result, a Typeface or an Integer reason, together with the thread that
     * delivered it.
     */
    private static class Recorder extends ResultChecks {
        final List<Object> results = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            results.add(typeface);
            threads.add(Thread.currentThread());
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            results.add(reason);
            threads.add(Thread.currentThread());
        }
    }

    /**
     * Runs the code on its own thread and joins it, then idles the main looper so that anything
     * posted there runs before the asserts.
     */
    private static void fromWorker(Runnable runnable) throws InterruptedException {
        Thread worker = new Thread(runnable);
        worker.start();
        worker.join();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fontRequestDeliversTypefaceAndFailureOnMainThread() throws Exception {
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Large);
        Recorder loaded = new Recorder();
        fromWorker(() -> new FontRequestCallback(appearance, loaded).notifyLoaded(Typeface.SERIF));
        assertTrue(appearance.fontLoaded);
        // The callback receives the appearance's own typeface, and only once the appearance is
        // marked loaded.
        assertEquals(List.of(appearance.typeface), loaded.results);
        assertSame(Looper.getMainLooper().getThread(), loaded.threads.get(0));
        Recorder failed = new Recorder();
        // The failure reason -4 reaches the callback unchanged, again on the main thread.
        fromWorker(() -> new FontRequestCallback(appearance, failed).notifyFailed(-4));
        assertEquals(List.of(-4), failed.results);
        assertSame(Looper.getMainLooper().getThread(), failed.threads.get(0));
    }

    @Test
    public void textAppearanceReadsAttributesAndReportsAFontThatIsNoFontResource() {
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Large);
        // 22sp is converted to pixels: 22 × scaledDensity.
        assertEquals(22 * context.getResources().getDisplayMetrics().scaledDensity, appearance.textSize, 0.01);
        assertNotNull(appearance.textColor);
        assertEquals("sans-serif", appearance.fontFamilyName);
        Recorder callback = new Recorder();
        appearance.fetchFont(context, callback);
        // fetchFont sets a typeface at once but only marks it loaded after the main looper runs.
        assertNotNull(appearance.typeface);
        assertFalse(appearance.fontLoaded);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appearance.fontLoaded);
        // The callback gets a single failure, code -3, after the looper has run.
        assertEquals(List.of(-3), callback.results);
    }

    @Test
    public void fontLoadCallbackUpdatesTargetOnlyForNewTypefaceAndNotWhenCancelled() {
        FontTarget target = new FontTarget(new View(context));
        FontLoadCallback callback = new FontLoadCallback(new FontHolder(target), Typeface.MONOSPACE);
        // After a failure the target holds the callback's fallback typeface, MONOSPACE.
        callback.onFontRetrievalFailed(1);
        assertSame(Typeface.MONOSPACE, target.typeface);
        callback.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.SERIF, target.typeface);
        // Once cancelled, a newly retrieved typeface no longer reaches the target.
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.SANS_SERIF, false);
        assertSame(Typeface.SERIF, target.typeface);
    }
}
