/*
 * Wraps another ResultChecks callback. A retrieved typeface is first applied to the TextPaint
 * through the appearance and then forwarded with its cached flag. Failures are forwarded
 * unchanged, leaving on the paint the fallback typeface that applyFontToPaint set before fetching.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import checks.ResultChecks;

public final class PaintFontCallback extends ResultChecks {

    public final TextAppearance appearance;
    public final ResultChecks callback;
    public final Context context;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, ResultChecks callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean cached) {
        // The paint is updated before the wrapped callback runs, so that callback sees the paint
        // already using the new font.
        appearance.applyTypefaceToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, cached);
    }

    @Override
    public final void onFontRetrievalFailed(int errorCode) {
        callback.onFontRetrievalFailed(errorCode);
    }

}
