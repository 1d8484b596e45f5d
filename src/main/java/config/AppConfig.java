package config;

import android.os.Bundle;

import com.evrovex.lucky.MainApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import stats.UserInfo;

/** The panel: settings read from the API and the v2ray servers picked from them. */
public final class AppConfig {
    public static JSONObject settings;
    public static JSONArray v2rayServers;

    /** A copy of the panel's settings for an ad placement, or null when the panel has none. */
    public static JSONObject getAdSettings(String placement, boolean flag) {
        try {
            return new JSONObject(settings.getJSONObject(placement).toString());
        } catch (Exception e) {
            return null;
        }
    }

    /** Logs an analytics event with the user's country. */
    public static void logEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("user_country", UserInfo.country);
        MainApplication.firebaseAnalytics.logEvent(name, bundle);
    }
}
