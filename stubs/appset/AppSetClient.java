// Stands in for Play services' App Set ID client: the fallback keeps a random ID in the app's preferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tasks.PendingTask;
import tasks.PendingTaskImpl;

public final class AppSetClient {
    public final Context context;
    public final AppSetClient fallbackClient;

    public AppSetClient(Context context, AppSetClient fallbackClient) {
        this.context = context;
        this.fallbackClient = fallbackClient;
    }

    public PendingTask getIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        return new PendingTaskImpl(id, null, false);
    }
}
