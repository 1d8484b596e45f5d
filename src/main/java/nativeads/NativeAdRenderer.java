/*
 * Replaces whatever the holder contains with one plain TextView that shows the ad's headline, then
 * makes the holder visible. Removing the old children first means repeated calls leave a single
 * view.
 */
package nativeads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import adunits.NativeAdUnit;

/** Puts the home native ad into its holder. */
public final class NativeAdRenderer {
    public static void render(Activity activity, NativeAdUnit ad, FrameLayout holder) {
        TextView view = new TextView(holder.getContext());
        view.setText(ad.headline);
        holder.removeAllViews();
        holder.addView(view);
        holder.setVisibility(View.VISIBLE);
    }
}
