// Stands in for Material's MaterialShapeDrawable: a filled shape whose elevation adds its parents' elevation.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import elevation.OverlayProvider;

public class ElevatedDrawable extends Drawable {
    public static class State {
        public OverlayProvider overlayProvider;
        public float elevation;
        public float parentElevation;
    }

    public final State state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float absoluteElevation;

    public ElevatedDrawable(State state) {
        this.state = state;
    }

    public void updateElevation() {
        absoluteElevation = state.elevation + state.parentElevation;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the bounds as a plain rectangle, whereas MaterialShapeDrawable draws its shape
        // path with corners, stroke and shadow.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
