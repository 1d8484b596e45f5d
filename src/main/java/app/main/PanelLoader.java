package app.main;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evrovex.lucky.MainActivity;
import com.evrovex.lucky.utils.AppUtils;

import app.consent.ConsentUtils;
import app.data.AppData;
import app.main.MainCallback;
import app.tasks.BackgroundTask;
import config.AppConfig;
import request.RequestCallback;
import stats.UserInfo;

import org.json.JSONObject;

public final class PanelLoader {
    /**
     * Posts the device map to the panel API on a worker thread. A failed request has moved
     * "getDom_index" on, so it is made again at the next address; once every address has failed
     * the activity checks again later. The panel is kept and saved, then the callback runs.
     */
    public static void fetchPanel(Activity activity, Context context, MainCallback callback) {
        request(activity, context, callback, 1);
    }

    private static void request(Activity activity, Context context, MainCallback callback, int attempt) {
        // The index is read again on every attempt, so the advance a failed request made picks the
        // next address.
        String url = AppUtils.apiUrl(context, ConsentUtils.prefs.getInt("getDom_index", 0));
        RequestCallback requestCallback = result -> {
            JSONObject panel;
            try {
                // Failure results ("Request Error" or an exception's text) are not JSON, so they
                // land in the catch.
                panel = new JSONObject(result.body);
            } catch (Exception e) {
                Log.e("Panel", url + " : " + result.body);
                // Attempts 1 to 4 allow four requests, one per index position 0 to 3 that
                // BackgroundTask cycles through.
                if (attempt < 4) {
                    request(activity, context, callback, attempt + 1);
                } else {
                    ((MainActivity) activity).scheduleRecheck();
                }
                return;
            }
            AppConfig.settings = panel;
            // Without user_country the country becomes null rather than empty.
            UserInfo.country = panel.optString("user_country", null);
            // The raw body is saved, so loadSavedPanel can start from it next time.
            ConsentUtils.savePreference("panel_data", result.body);
            // Runs on the UI thread because BackgroundTask posts this callback through
            // runOnUiThread.
            callback.run();
        };
        new Thread(new BackgroundTask(url, AppData.deviceInfo, activity, requestCallback, 1)).start();
    }

    /** Starts from the saved panel, with no request while the tunnel carries traffic; else as fetchPanel. */
    public static void loadSavedPanel(Activity activity, Context context, MainCallback callback) {
        JSONObject panel;
        try {
            // A missing or unparsable saved panel falls back to a network fetch.
            panel = new JSONObject(ConsentUtils.getStringPref("panel_data", ""));
        } catch (Exception e) {
            fetchPanel(activity, context, callback);
            return;
        }
        AppConfig.settings = panel;
        UserInfo.country = panel.optString("user_country", null);
        callback.run();
    }

    public static int checkElementIndex(int index, int size) {
        // Valid means 0 <= index < size: (3, 3) throws "must be less than size (3)". A negative
        // size is reported only for a non-negative index.
        if (index < 0 || index >= size) {
            if (index < 0) {
                throw new IndexOutOfBoundsException("index (" + index + ") must not be negative");
            }
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Positions allow end == size: (2, 5, 5) passes, while (3, 2, 5) fails with the
        // end-before-start message.
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Only builds the message for an index outside 0..size; a negative size throws instead.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
