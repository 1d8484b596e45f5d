// Stands in for Firebase Messaging's lifecycle callbacks: logs a notification-open for the activity's intent.
package com.google.firebase.messaging;

import android.content.Intent;
import android.util.Log;

public class FcmLifecycleCallbacks {
    public static void logNotificationOpen(Intent intent) {
        // This stub only writes a debug log line, where Firebase Messaging records the open as an
        // analytics event.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("google.message_id")) {
            Log.d("FirebaseMessaging", "Notification opened: " + intent.getStringExtra("google.message_id"));
        }
    }
}
