// Stands in for Material ScrimInsetsFrameLayout: keeps the last insets and the scrim drawable.
package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * This draws nothing, unlike ScrimInsetsFrameLayout, which paints insetForeground over the inset
 * edges.
 */
public class InsetsFrameLayout extends FrameLayout {
    public Rect insets;
    public Drawable insetForeground;

    public InsetsFrameLayout(Context context) {
        super(context);
    }
}
