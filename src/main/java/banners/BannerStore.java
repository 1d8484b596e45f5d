package banners;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** The panel's banners, each a JSONObject with img_url, title and url. */
public final class BannerStore {
    public static List<Object> getItems() {
        JSONArray banners = AppConfig.settings == null ? null : AppConfig.settings.optJSONArray("banners");
        if (banners == null) {
            return null;
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < banners.length(); i++) {
            items.add(banners.opt(i));
        }
        return items;
    }
}
