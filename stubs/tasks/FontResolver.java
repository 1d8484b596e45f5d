// Stands in for androidx.core's ResourcesCompat font loading (getFont, loadFont and its typed-value holder).
package tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;

import requests.CallbackBase;

public class FontResolver {
    private static final SparseArray<Typeface> cache = new SparseArray<>();

    public static Typeface loadTypeface(Context context, int fontResId) {
        if (context.isRestricted()) {
            return null;
        }
        return requestFont(context, fontResId, new TypedValue(), 0, null, false, false);
    }

    public static Typeface requestFont(Context context, int fontResId, TypedValue value, int style, CallbackBase callback,
                                       boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(fontResId, value, true);
        Typeface typeface;
        synchronized (cache) {
            typeface = cache.get(fontResId);
        }
        if (typeface == null && !cachedOnly) {
            try {
                // Loads through Resources.getFont, unlike ResourcesCompat, which parses the font
                // resource itself and can fetch downloadable fonts.
                typeface = resources.getFont(fontResId);
                synchronized (cache) {
                    cache.put(fontResId, typeface);
                }
            } catch (RuntimeException e) {
                if (callback == null) {
                    throw e;
                }
                callback.notifyFailed(-3);
                return null;
            }
        }
        if (typeface == null && cachedOnly) {
            return null;
        }
        // Callbacks run synchronously here, whereas ResourcesCompat posts them to a handler.
        if (callback != null) {
            if (typeface != null) {
                callback.notifyLoaded(typeface);
            } else {
                callback.notifyFailed(-3);
            }
        }
        return typeface;
    }
}
