package app.ui;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.font.FontLoadCallback;
import app.font.FontRequestCallback;
import app.font.TextAppearance;
import app.menu.MenuBuilder;
import app.menu.MenuPopup;
import app.menu.MenuPopupHelper;
import app.menu.StandardMenuPopup;
import app.menu.ThrowableUtils;
import app.menu.UserAddTimeMenuPopup;
import checks.ResultChecks;
import holders.FontHolder;
import text.FontTarget;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MenuPopupHelper helper(View anchor) {
        return new MenuPopupHelper(0, 0, context, anchor, new MenuBuilder(), false);
    }

    @Test
    public void menuPopupHelperBuildsPopupByScreenWidthAndKeepsSettings() {
        FrameLayout anchor = new FrameLayout(context);
        MenuPopupHelper helper = helper(anchor);
        ThrowableUtils callback = new ThrowableUtils() { };
        helper.callback = callback;
        helper.forceShowIcon = true;
        helper.gravity = Gravity.END;
        MenuPopup popup = helper.getPopup();
        assertTrue(popup instanceof StandardMenuPopup);
        assertSame(popup, helper.getPopup());
        assertSame(callback, popup.callback);
        assertTrue(popup.forceShowIcon);
        assertEquals(Gravity.END, popup.gravity);
        assertSame(helper.menu, popup.menu);

        List<String> dismissed = new ArrayList<>();
        helper.onDismissListener = () -> dismissed.add("outer");
        helper.onDismiss();
        assertNull(helper.menuPopup);
        assertEquals(List.of("outer"), dismissed);

        RuntimeEnvironment.setQualifiers("w1280dp-h800dp");
        assertTrue(helper(anchor).getPopup() instanceof UserAddTimeMenuPopup);
    }

    @Test
    public void menuPopupShowPlacesEpicenterAndDismissReachesHelper() {
        FrameLayout root = new FrameLayout(context);
        View anchor = new View(context);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 50));
        root.layout(0, 0, 100, 50);
        anchor.layout(0, 0, 100, 50);
        MenuPopupHelper helper = helper(anchor);
        helper.gravity = Gravity.END;
        helper.show(200, 300, true, true);
        MenuPopup popup = helper.menuPopup;
        float density = context.getResources().getDisplayMetrics().density;
        int half = (int) (48 * density / 2);
        assertEquals(100, popup.horizontalOffset);
        assertEquals(300, popup.verticalOffset);
        assertEquals(100 - half, popup.epicenterBounds.left);
        assertEquals(300 + half, popup.epicenterBounds.bottom);
        assertTrue(popup.showIcons);
        assertTrue(helper.isShowing());
        popup.dismiss();
        assertNull(helper.menuPopup);
        assertFalse(helper.isShowing());
    }

    @Test
    public void decorContentFrameClosesPanelOnOutsideTouch() {
        CompatDelegate delegate = new CompatDelegate(null);
        PanelState panel = delegate.getPanelState(0);
        DecorContentFrame frame = new DecorContentFrame(delegate, new theme.ThemedContext(context, 0));
        panel.decorPanel = frame;
        panel.isOpen = true;
        frame.layout(0, 0, 100, 100);
        MotionEvent inside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0);
        assertFalse(frame.onInterceptTouchEvent(inside));
        assertTrue(panel.isOpen);
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 50, 0);
        assertTrue(frame.onInterceptTouchEvent(outside));
        assertFalse(panel.isOpen);
    }

    @Test
    public void viewRunnableShowsIndicatorsOnlyWhereContentScrolls() {
        DialogController controller = new DialogController();
        controller.scrollView = new View(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                return direction > 0;
            }
        };
        View top = new View(context);
        View bottom = new View(context);
        new ViewRunnable(controller, top, bottom, 0).run();
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }

    private static class RecordingCallback extends ResultChecks {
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

    @Test
    public void fontRequestDeliversTypefaceAndFailureOnMainThread() throws Exception {
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Large);
        RecordingCallback callback = new RecordingCallback();
        FontRequestCallback request = new FontRequestCallback(appearance, callback);
        Thread worker = new Thread(() -> request.notifyLoaded(Typeface.SERIF));
        worker.start();
        worker.join();
        assertTrue(callback.results.isEmpty());
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callback.results.size());
        assertTrue(appearance.fontLoaded);
        assertSame(appearance.typeface, callback.results.get(0));
        assertSame(Looper.getMainLooper().getThread(), callback.threads.get(0));

        RecordingCallback failed = new RecordingCallback();
        FontRequestCallback failing = new FontRequestCallback(appearance, failed);
        worker = new Thread(() -> failing.notifyFailed(-4));
        worker.start();
        worker.join();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-4), failed.results);
        assertSame(Looper.getMainLooper().getThread(), failed.threads.get(0));
    }

    @Test
    public void textAppearanceReadsAttributesAndReportsAFontThatIsNoFontResource() {
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Large);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(22 * density, appearance.textSize, 0.01);
        assertNotNull(appearance.textColor);
        assertEquals("sans-serif", appearance.fontFamilyName);
        assertNotEquals(0, appearance.fontId);
        RecordingCallback callback = new RecordingCallback();
        appearance.fetchFont(context, callback);
        assertNotNull(appearance.typeface);
        assertFalse(appearance.fontLoaded);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appearance.fontLoaded);
        assertEquals(List.of(-3), callback.results);
    }

    @Test
    public void fontLoadCallbackUpdatesTargetOnlyForNewTypefaceAndNotWhenCancelled() {
        View view = new View(context);
        FontTarget target = new FontTarget(view);
        FontLoadCallback callback = new FontLoadCallback(new FontHolder(target), Typeface.MONOSPACE);
        callback.onFontRetrievalFailed(1);
        assertSame(Typeface.MONOSPACE, target.typeface);
        callback.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.SERIF, target.typeface);
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.SANS_SERIF, false);
        assertSame(Typeface.SERIF, target.typeface);
    }
}
