// Stands in for the User Messaging Platform's form web view.
package app.consent;

import android.os.Handler;
import android.webkit.WebView;

import org.json.JSONObject;

import client.FormClient;

/**
 * Events become a window CustomEvent script, empty args sent as null, posted to the handler as a
 * task.
 */
public final class ConsentWebView extends WebView {
    public final Handler handler;
    public final FormClient client;

    public ConsentWebView(ActivityTracker tracker, Handler handler, FormClient client) {
        super(tracker);
        this.handler = handler;
        this.client = client;
    }

    public void dispatchEvent(String eventName, String argsJson) {
        String detail = argsJson.isEmpty() ? "null" : argsJson;
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(eventName) + ", {detail: " + detail + "}));";
        handler.post(new ConsentTask(this, 1, script));
    }
}
