// Stands in for CardView's RoundRectDrawable. As the card's padding code uses them, radius is the shadow
// padding around the card and shadowSize the corner radius.
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Lacks RoundRectDrawable's rounded getOutline.
 */
public class RoundedCardDrawable extends Drawable {
    public float radius;
    public float shadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsF = new RectF();

    public RoundedCardDrawable(int color, float cornerRadius) {
        paint.setColor(color);
        this.shadowSize = cornerRadius;
    }

    public void updatePadding(Rect bounds) {
        Rect inner = new Rect(bounds != null ? bounds : getBounds());
        if (useCompatPadding) {
            int h = (int) Math.ceil(RoundRectMath.horizontalPadding(radius, shadowSize, preventCornerOverlap));
            int v = (int) Math.ceil(RoundRectMath.verticalPadding(radius, shadowSize, preventCornerOverlap));
            inner.inset(h, v);
        }
        boundsF.set(inner);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePadding(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Ignores tint, whereas RoundRectDrawable applies its tint filter before drawing.
        canvas.drawRoundRect(boundsF, shadowSize, shadowSize, paint);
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
