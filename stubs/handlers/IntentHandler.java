// Stands in for a library's broadcast handler (MultiEventReceiver kind 9).
package handlers;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void handle(Context context, Intent intent);
}
