package support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.tasks.DispatchRunnable;

import java.io.InputStream;
import java.net.URL;

/** Loads an image URL off the main thread and sets it on the view on the UI thread. */
public final class FlagLoader {
    public static void loadFlag(Activity activity, ImageView imageView, String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    activity.runOnUiThread(new DispatchRunnable(imageView, 12, bitmap));
                }
            } catch (Exception e) {
                android.util.Log.e("FlagLoader", url + ": " + e);
            }
        }).start();
    }
}
