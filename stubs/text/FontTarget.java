// Stands in for Material's CollapsingTextHelper: the text of a view whose typeface a font callback sets.
package text;

import android.graphics.Typeface;
import android.view.View;

public class FontTarget {
    public final View view;
    public Typeface typeface;

    public FontTarget(View view) {
        this.view = view;
    }

    public boolean isCurrent(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void update(boolean force) {
        view.requestLayout();
        view.invalidate();
    }
}
