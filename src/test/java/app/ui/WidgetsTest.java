/*
 * Opens and closes the start drawer of a real DrawerLayout in a set-up activity. It checks that
 * DrawerToggleHelper, registered as the layout's only listener, moves its arrow drawable to
 * progress 1 and flipped when the drawer is open, and back to 0 and not flipped when it is closed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void drawerToggleFollowsTheDrawerOpenAndClosed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DrawerLayout drawerLayout = new DrawerLayout(activity, null);
        drawerLayout.addView(new View(activity));
        View drawer = new View(activity);
        // The drawer view uses START gravity, and the calls below open it with LEFT, which is the
        // same edge in a left-to-right layout.
        drawerLayout.addView(drawer, new FrameLayout.LayoutParams(200, 400, Gravity.START));
        activity.setContentView(drawerLayout);
        DrawerToggleHelper toggle = new DrawerToggleHelper(activity, drawerLayout);
        // A fresh list holding only the toggle means no other listener reacts to the drawer
        // events.
        drawerLayout.listeners = new ArrayList<>();
        drawerLayout.listeners.add(toggle);

        drawerLayout.openDrawer(Gravity.LEFT);
        // Idling for a second lets the drawer animation finish, so the assertions see a settled
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        assertTrue(toggle.drawerArrowDrawable.flipped);
        assertEquals(1f, toggle.drawerArrowDrawable.progress, 0f);

        drawerLayout.closeDrawer(Gravity.LEFT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertFalse(toggle.drawerArrowDrawable.flipped);
        assertEquals(0f, toggle.drawerArrowDrawable.progress, 0f);
    }
}
