// Stands in for Material's TextAppearanceFontCallback, with TypefaceUtils.maybeCopyWithFontWeightAdjustment merged in.
package checks;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public abstract class ResultChecks {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);

    public static Typeface applyLocaleTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && typeface != null) {
            int adjustment = configuration.fontWeightAdjustment;
            if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0) {
                int weight = Math.max(1, Math.min(1000, typeface.getWeight() + adjustment));
                return Typeface.create(typeface, weight, typeface.isItalic());
            }
        }
        return null;
    }
}
