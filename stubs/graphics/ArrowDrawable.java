// Stands in for androidx DrawerArrowDrawable: keeps its flip and progress; the app never draws it.
package graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    public boolean flipped;
    public float progress;

    public ArrowDrawable(Context context) {
    }

    /**
     * Draws nothing, unlike DrawerArrowDrawable, which paints the menu-to-arrow icon.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
