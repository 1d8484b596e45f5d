// Stands in for AppCompat's AppCompatResources.getDrawable.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResolver {
    public static Drawable getDrawable(Context context, int resId) {
        // Calls Context.getDrawable directly, without AppCompatResources' vector-drawable
        // inflation and tinting.
        return context.getDrawable(resId);
    }
}
