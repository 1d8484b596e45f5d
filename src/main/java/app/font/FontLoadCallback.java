/*
 * Responds to a font load result for a FontHolder. Unless cancelled, it asks the holder's target
 * to update only if the target still uses the typeface involved, so a late result for a replaced
 * font changes nothing.
 */
package app.font;

import android.graphics.Typeface;

import checks.ResultChecks;

import holders.FontHolder;

import text.FontTarget;

public final class FontLoadCallback extends ResultChecks {

    /**
     * Target holder to apply the font onto
     */
    public final FontHolder holder;

    /**
     * Typeface requested
     */
    public final Typeface typeface;

    /**
     * Set to <code>true</code> to prevent the font from being applied
     */
    public boolean cancelled;

    public FontLoadCallback(FontHolder holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean cached) {
        if (!cancelled) {
            FontTarget target = holder.target;
            // On success the check uses the typeface just delivered.
            if (target.isCurrent(typeface)) {
                target.update(false);
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int errorCode) {
        if (!cancelled) {
            FontTarget target = holder.target;
            // A failure delivers no typeface, so the check uses the one given at construction
            // instead.
            if (target.isCurrent(this.typeface)) {
                target.update(false);
            }
        }
    }

}
