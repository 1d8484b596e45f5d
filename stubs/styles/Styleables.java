// Stands in for the TextAppearance styleables of AppCompat and Material (R.styleable.TextAppearance, MaterialTextAppearance).
package styles;

import fast.lucky.usa.freevpn.R;

public class Styleables {
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
    public static final int[] TEXT_APPEARANCE_ANDROID = {android.R.attr.letterSpacing};
}
