package tmp;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.evrovex.lucky.MainActivity;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import panel.PanelServer;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H6ShotTest {
    void shot(MainActivity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/h6/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shot() throws Exception {
        PanelServer panel = null; try { panel = PanelServer.start(Paths.get("stubs/panel"), 8771); } catch (Exception e) { }
        try {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        for (int i = 0; i < 80; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        shot(a, "home");
        app.home.HomeFragment.drawerLayout.q(3);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        shot(a, "drawer");
        app.home.HomeFragment.drawerLayout.b(3);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        a.findViewById(fast.lucky.usa.freevpn.R.id.fh_ll_servers_list).performClick();
        for (int i = 0; i < 80; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
        shot(a, "servers");
        } finally { if (panel != null) panel.stop(); }
    }
}
