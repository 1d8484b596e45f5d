/*
 * Carries an asynchronous font request result into a TextAppearance and then on to another
 * ResultChecks callback.
 */
package app.font;

import android.graphics.Typeface;

import checks.ResultChecks;

import requests.CallbackBase;

public final class FontRequestCallback extends CallbackBase {

    public final TextAppearance appearance;
    public final ResultChecks callback;

    public FontRequestCallback(TextAppearance appearance, ResultChecks callback) {
        super(2);
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        // Re-applies the appearance's style to the loaded font, so the stored typeface already
        // carries the requested style.
        appearance.typeface = Typeface.create(typeface, appearance.style);
        // Once this flag is set, resolveTypeface and fetchFont return the stored typeface without
        // requesting the font again.
        appearance.fontLoaded = true;
        // Passes false for cached, because this result came from a completed request.
        callback.onFontRetrieved(appearance.typeface, false);
    }

    @Override
    public final void onFontFailed(int reason) {
        // Failure also sets the flag, so no retry follows, and the fallback typeface from
        // ensureTypeface stays in use.
        appearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }

}
