/*
 * Unit tests for three ServerSelector methods. One checks the page transform at a middle and an
 * off-screen position. One checks the card padding computed from shadow size and corner radius,
 * with and without compat padding. One checks that runChildren runs every listed task, then throws
 * the first failure with the later ones suppressed.
 */
package app.vpn;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.MergedLibraryDelegate;

import core.Flow;
import drawable.RoundedCardDrawable;
import task.SuspendTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerSelectorPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void transformPageFadesAndShrinksTheIncomingPage() {
        View page = new View(context);
        page.layout(0, 0, 200, 100);
        ServerSelector selector = new ServerSelector();
        // At position 0.5 the page is half transparent, shifted left by half of its 200 px width
        // (-100), and scaled to 0.875.
        selector.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertEquals(-100f, page.getTranslationX(), 0.001f);
        assertEquals(0.875f, page.getScaleX(), 0.001f);
        // Past position 1 the page is fully transparent.
        selector.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);
    }

    @Test
    public void updateCardPaddingSetsShadowPaddingOnlyWithCompatPadding() {
        CardView card = new CardView(context, null);
        RoundedCardDrawable background = new RoundedCardDrawable(Color.WHITE, 10f);
        MergedLibraryDelegate proxy = new MergedLibraryDelegate(0);
        // The delegate's card fields point at the drawable and card that updateCardPadding reads.
        proxy.cardBackgroundOrClock = background;
        proxy.cardViewOrConfigs = card;
        ServerSelector selector = new ServerSelector();
        card.useCompatPadding = true;
        selector.updateCardPadding(proxy, 4f);
        // 4 + (1 - cos 45) * 10 = 6.93 rounds up to 7; 4 * 1.5 + 2.93 = 8.93 rounds up to 9.
        assertEquals(7, card.getPaddingLeft());
        assertEquals(9, card.getPaddingTop());
        card.useCompatPadding = false;
        selector.updateCardPadding(proxy, 4f);
        // Without compat padding the method sets no shadow padding.
        assertEquals(0, card.getPaddingLeft());
    }

    @Test
    public void runChildrenRunsEveryTaskAndThrowsTheFirstFailureWithLaterOnesSuppressed() {
        List<String> ran = new ArrayList<>();
        SuspendTask first = new SuspendTask(() -> { ran.add("first"); throw new IllegalStateException("first"); });
        SuspendTask ok = new SuspendTask(() -> ran.add("ok"));
        SuspendTask last = new SuspendTask(() -> { ran.add("last"); throw new IllegalArgumentException("last"); });
        // The flow emits stranger, but stranger is not in the child list, and the run log shows it
        // never runs.
        SuspendTask stranger = new SuspendTask(() -> ran.add("stranger"));
        Flow<Object> flow = collector -> {
            collector.emit(first);
            collector.emit(stranger);
            collector.emit(ok);
            collector.emit(last);
        };
        // A continuation with an empty context that ignores any result, enough for calling
        // runChildren directly.
        Continuation<Object> continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        ServerSelector selector = new ServerSelector();
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> selector.runChildren(List.of(first, ok, last), flow, continuation));
        // All three listed tasks run in list order, even though the first one fails.
        assertEquals(List.of("first", "ok", "last"), ran);
        // The first failure is thrown, and the later failure is attached to it as suppressed.
        assertEquals("last", thrown.getSuppressed()[0].getMessage());
        ran.clear();
        selector.runChildren(List.of(ok), flow, continuation);
        // With no failing task, runChildren returns normally.
        assertEquals(List.of("ok"), ran);
    }
}
