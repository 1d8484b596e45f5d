/*
 * Keeps the image assets for a drawable and the folder they load from. The folder is normalized to
 * end in a slash, and a context is taken from the callback only when it is a View. Bitmap writes
 * from every instance share one class-wide lock.
 */
package app.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import logging.Logs;

import java.util.HashMap;
import java.util.Map;

import assets.ImageAsset;

public final class ImageAssetStore {
    public static final Object lock;
    public final String imagesFolder;
    public final Map images;
    public final Context context;

    public ImageAssetStore(Drawable.Callback callback, String imagesFolder, Map images) {
        if (!TextUtils.isEmpty(imagesFolder)) {
            // A non-empty folder such as "img" becomes "img/" so file names can be appended
            // directly, while "img/" stays as is.
            if (imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
                this.imagesFolder = imagesFolder + '/';
            } else {
                this.imagesFolder = imagesFolder;
            }
        } else {
            this.imagesFolder = imagesFolder;
        }
        // Without a View there is no context, and the passed map is replaced by an empty one, so
        // later lookups by key find nothing.
        if (!(callback instanceof View)) {
            Logs.warning("LottieDrawable must be inside of a view for images to work.");
            this.images = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.images = images;
    }

    static {
        lock = new Object();
    }

    /**
     * The key must already map to an asset, or get returns null and the assignment throws.
     */
    public final void setBitmap(String key, Bitmap bitmap) {
        synchronized (ImageAssetStore.lock) {
            ((ImageAsset) this.images.get(key)).bitmap = bitmap;
        }
    }
}
