package rewardedads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.emoji2.text.r_2;

import app.ads.NativeAdLoader;
import app.data.AppData;

import actions.ActionCallback;

import config.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsTest {
    private Activity activity;
    private final List<String> results = new ArrayList<>();
    private k4.a_2 loaded;
    private final AdResultListener listener = new AdResultListener() {
        @Override
        public void onDismissed() {
            results.add("dismissed");
        }

        @Override
        public void onResult(boolean success, k4.a_2 ad) {
            results.add(success ? "loaded" : "failed");
            loaded = ad;
        }
    };

    private static JSONObject placement(int timeout, int tries, String unit) throws Exception {
        return new JSONObject().put("ad_timeout", timeout).put("ad_try_to_show", tries).put("ad_token_key", unit);
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.settings = new JSONObject()
                .put("filled", placement(10000, 2, "unit/filled"))
                .put("empty", placement(10000, 2, ""))
                .put("slow", placement(0, 2, "unit/slow"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void placementLoadsShowsAndReportsDismissal() {
        new r_2(activity, activity, "filled", false, listener);
        assertTrue(results.isEmpty());
        idle();
        assertEquals(List.of("loaded"), results);

        loaded.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup layout = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("loaded", "dismissed"), results);
    }

    @Test
    public void placementLeftOutFails() {
        new r_2(activity, activity, "absent", false, listener);
        idle();
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void noFillRetriesWhileTheBudgetLastsThenFailsOnce() throws Exception {
        r_2 loader = new r_2(activity, activity, "empty", false, listener);
        idle();
        assertEquals(List.of("failed"), results);
        assertEquals(0, ((JSONObject) loader.A).getInt("ad_try_to_show"));
    }

    @Test
    public void timeoutFailsOnceAndTheLateAdIsIgnored() {
        r_2 loader = new r_2(activity, activity, "slow", false, listener);
        idle();
        assertTrue(loader.x);
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void nativeAdIsKeptWhenFilledAndNotOnNoFill() throws Exception {
        NativeAdLoader nativeLoader = new NativeAdLoader();
        nativeLoader.context = activity;
        nativeLoader.handler = new Handler(Looper.getMainLooper());
        nativeLoader.settings = placement(10000, 1, "");
        AppData.homeNativeAd = null;
        nativeLoader.load(new ActionCallback(4));
        idle();
        assertNull(AppData.homeNativeAd);

        nativeLoader.settings = placement(10000, 1, "unit/native");
        nativeLoader.load(new ActionCallback(4));
        idle();
        assertEquals("unit/native", AppData.homeNativeAd.unit);
    }
}
