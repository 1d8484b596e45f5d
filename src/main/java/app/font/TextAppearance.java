package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.FontsContract;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import checks.ResultChecks;
import colors.ColorStates;
import requests.CallbackBase;
import styles.Styleables;
import tasks.FontResolver;

public final class TextAppearance {

    /**
     * Text size of the text in pixels
     */
    public float textSize;

    /**
     * Color state list to use for text color
     */
    public ColorStateList textColor;

    /**
     * Style (normal, bold, italic, etc.) for the text
     */
    public final int style;

    /**
     * Generic font family (sans serif, serif or monospace) for the text
     */
    public final int fontFamily;

    /**
     * Resource pointing to the font specified for the text
     */
    public final int fontId;

    /**
     * Font family name explicitly specified for the text, converted to string
     */
    public final String fontFamilyName;

    /**
     * Color of the shadow
     */
    public final ColorStateList shadowColor;

    /**
     * Horizontal position of the shadow
     */
    public final float shadowDx;

    /**
     * Vertical position of the shadow
     */
    public final float shadowDy;

    /**
     * Value of how blurry the shadow is
     */
    public final float shadowRadius;

    /**
     * Whether the text has letter spacing
     */
    public final boolean hasLetterSpacing;

    /**
     * Amount of character spacing for the text
     */
    public final float letterSpacing;

    /**
     * Typeface for the text.
     * If the value is <code>null</code>, it is recommended to use {@link TextAppearance#resolveTypeface(Context)}.
     */
    public Typeface typeface;

    /**
     * If <code>true</code> the text has loaded a font, or there is no need load one
     */
    public boolean fontLoaded = false;

    /**
     * Obtains a <code>TextAppearance</code> from the provided context and resource
     */
    public TextAppearance(Context context, int id) {

        // Obtain the attributes of the provided resource
        TypedArray a = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);

        // Obtain and retain the attributes
        textSize = a.getDimension(0, 0);
        textColor = ColorStates.getColorStateList(context, a, 3);
        ColorStates.getColorStateList(context, a, 4);
        ColorStates.getColorStateList(context, a, 5);
        style = a.getInt(2, 0);
        // Default 1 picks sans serif in ensureTypeface.
        fontFamily = a.getInt(1, 1);
        // Attribute 12 wins over 10 whenever it is set. fontId is 0 when neither holds a resource,
        // which fetchFont treats as nothing to request.
        fontId = a.getResourceId(a.hasValue(12) ? 12 : 10, 0);
        fontFamilyName = a.getString(a.hasValue(12) ? 12 : 10);
        a.getBoolean(14, false);
        shadowColor = ColorStates.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        a.recycle();

        // Obtain the letter spacing attributes and retain them
        a = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE_ANDROID);
        // Recorded separately so that applyTypefaceToPaint leaves the paint's own spacing alone
        // when the attribute is absent.
        hasLetterSpacing = a.hasValue(0);
        letterSpacing = a.getFloat(0, 0);
        a.recycle();

    }

    /**
     * Creates a new typeface for the appearance, if it does not already exist.
     * Always make sure the type face exists before trying to apply a font.
     */
    public final void ensureTypeface() {

        // Keeps an existing typeface. Otherwise it tries fontFamilyName and then the generic
        // family, so typeface is set once this returns.
        Typeface baseTypeface = typeface;
        int textStyle = style;

        // If there is no type face, attempt loading the font name set
        if (baseTypeface == null) {
            if (fontFamilyName != null) {
                baseTypeface = Typeface.create(fontFamilyName, textStyle);
            }
        }

        // If the type face is still unavailable, attempt resolving the type of font
        if (baseTypeface == null) {
            switch (fontFamily) {
                case 1:
                    baseTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    baseTypeface = Typeface.SERIF;
                    break;
                case 3:
                    baseTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    baseTypeface = Typeface.DEFAULT;
                    break;
            }

            // The style is applied here only for the generic fallback. The family-name path passes
            // it to create directly.
            baseTypeface = Typeface.create(baseTypeface, textStyle);
        }

        typeface = baseTypeface;

    }

    /**
     * Resolves the type face intended for the appearance, loading the font resource where possible
     *
     * @param context context of the resolver to be used to get the type face
     */
    public final Typeface resolveTypeface(Context context) {

        // Check to see if the font has already been loaded
        if (fontLoaded) {
            // Once loaded, the stored typeface is returned even if it is only the fallback; no
            // second load is tried.
            return typeface;
        }

        // Typeface has not been retrieved yet
        if (!context.isRestricted()) {
            // Restricted contexts skip resource loading and go straight to the fallback.
            try {

                typeface = FontResolver.loadTypeface(context, fontId);

                // Apply text style specifications over the retrieved type face
                if (typeface != null) {
                    // The font resource carries no style, so the appearance style (for example
                    // bold) is layered on top.
                    typeface = Typeface.create(typeface, style);
                }

            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
                // Ignored, the fallback below is used
            } catch (Exception ex) {
                // Unexpected errors are logged; all failures end in the fallback below.
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, ex);
            }
        }

        // If the type face still isn't at hand, resolve it manually
        ensureTypeface();

        // Set even when loading failed, so the fallback sticks for later calls.
        fontLoaded = true;

        return typeface;

    }

    /**
     * Begins new request to fetch font for the text appearance, if it has not been obtained before
     *
     * @param context  context of the resolver to be used to get the type face
     * @param callback callback to be used to pass the font to
     */
    public final void fetchFont(Context context, ResultChecks callback) {

        // Check to see if the font can be loaded right away
        if (isFontAvailable(context)) {
            // A font available right away is resolved synchronously, which also sets fontLoaded.
            // Otherwise a fallback is prepared for use until the request completes.
            resolveTypeface(context);
        } else {
            ensureTypeface();
        }

        // There is no font resource to request
        if (fontId == 0) {
            // With no font resource, the current typeface is final and is reported as cached.
            fontLoaded = true;
        }

        // Check to see if the font has already been loaded first, avoid making a new request
        if (fontLoaded) {
            // true marks a result that needed no request, either from an earlier load or from the
            // fallback.
            callback.onFontRetrieved(typeface, true);
            return;
        }

        // Request the font, reporting failures to the callback
        try {

            CallbackBase requestCallback = new FontRequestCallback(this, callback);

            if (!context.isRestricted()) {
                FontResolver.requestFont(context, fontId, new TypedValue(), 0, requestCallback, false, false);
            } else {
                // Restricted contexts fail through the request callback, which marks the font
                // loaded and forwards the failure.
                requestCallback.notifyFailed(-4);
            }

        } catch (Resources.NotFoundException ex) {

            // Marked loaded so a failing request is not repeated on later calls.
            fontLoaded = true;

            // Notify the callback of failure on font type face retrieval
            callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);

        } catch (Exception ex) {

            Log.d("TextAppearance", "Error loading font " + fontFamilyName, ex);

            fontLoaded = true;

            // Notify the callback of failure on font type face retrieval
            callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);

        }

    }

    /**
     * Checks to see if the font wanted can be loaded right away
     *
     * @param context context of the resolver to be used to get the type face
     * @return <code>true</code> if the font is available
     */
    public final boolean isFontAvailable(Context context) {

        Typeface typeface = null;

        // Attempt to retrieve the right type face off device resources
        if (fontId != 0) {

            if (!context.isRestricted()) {
                // No callback is passed; the result is true only when requestFont returns a
                // typeface immediately. fontId 0 or a restricted context gives false without a
                // query.
                typeface = FontResolver.requestFont(context, fontId, new TypedValue(), 0, null, false, true);
            }

        }

        return typeface != null;

    }

    /**
     * Applies the value of the text appearance onto the <code>TextPaint</code>
     *
     * @param context  context applying this style
     * @param paint    text paint to apply the stylings on to
     * @param callback callback to pass the font type face to
     */
    public final void applyToPaint(Context context, TextPaint paint, ResultChecks callback) {

        // The font goes first; colors and shadow below are applied whether or not the font is
        // still pending.
        applyFontToPaint(context, paint, callback);

        // Obtain the colors for the current drawable state
        int textColorValue = textColor != null ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()) : Color.BLACK;
        // The colors follow the paint's current drawable state. Missing lists fall back to black
        // text and a transparent, invisible shadow.
        int shadowColorValue = shadowColor != null ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor()) : Color.TRANSPARENT;

        // Style the properties of the paint based on the retrieved values
        paint.setColor(textColorValue);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);

    }

    /**
     * Modifies the given <code>TextPaint</code> to use the right font
     *
     * @param context  context applying this style
     * @param paint    text paint to apply the stylings on to
     * @param callback callback to pass the font type face to
     */
    public final void applyFontToPaint(Context context, TextPaint paint, ResultChecks callback) {

        // If the font can be loaded right away, use it, otherwise apply a fallback and fetch the font
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(context, paint, resolveTypeface(context));
        } else {
            // The paint gets a usable fallback at once. When the fetched font arrives,
            // PaintFontCallback applies it and forwards to callback.
            ensureTypeface();
            applyTypefaceToPaint(context, paint, typeface);
            fetchFont(context, new PaintFontCallback(this, context, paint, callback));
        }

    }

    /**
     * Applies a typeface to a paint
     *
     * @param context  context to apply the styling to
     * @param paint    paint to apply this type face on to
     * @param typeface type face to apply onto the paint in question
     */
    public final void applyTypefaceToPaint(final Context context, final TextPaint paint, Typeface typeface) {

        // Use the configuration specific type face, if there is one
        Typeface localeTypeface = ResultChecks.applyLocaleTypeface(context.getResources().getConfiguration(), typeface);
        // A configuration-specific typeface, when one exists, replaces the given one.
        if (localeTypeface != null) typeface = localeTypeface;

        paint.setTypeface(typeface);

        // Fake bold, italics for this text if these aren't already present in the type face
        int fake = style & ~typeface.getStyle();

        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);

        // Apply letter spacing if possible
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }

    }

}
