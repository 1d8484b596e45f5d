/*
 * Fills an ImageView from the panel's custom banner settings. With no settings the view is hidden.
 * Otherwise its image loads on a background thread, and a click opens the configured url.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import config.AppConfig;

import errors.ErrorNotifier;

import org.json.JSONObject;

/** The home screen's custom banner: the panel's "custom_banner_ads" image, whose click opens its url. */
public final class BannerLoader {
    public BannerLoader(Activity activity, ImageView view) {
        JSONObject banner = AppConfig.getAdSettings("custom_banner_ads", false);
        // getAdSettings returns null when settings are missing, the placement is absent or parsing
        // throws.
        if (banner == null) {
            view.setVisibility(View.GONE);
            return;
        }
        FlagLoader.loadFlag(activity, view, banner.optString("img_url"));
        view.setOnClickListener(v -> {
            try {
                // If no app can open the url, startActivity throws and the user sees the error
                // toast instead of a crash.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.optString("url"))));
            } catch (Exception e) {
                ErrorNotifier.show(activity);
            }
        });
        view.setVisibility(View.VISIBLE);
    }

    public BannerLoader(Context context, Activity activity) {
    }
}
