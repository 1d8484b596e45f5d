// Stands in for Firebase Messaging's lifecycle callbacks: logs a notification-open for the activity's intent.
package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.util.Log;

public class d1_2 {
    public static void a(Intent intent) {
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("google.message_id")) {
            Log.d("FirebaseMessaging", "Notification opened: " + intent.getStringExtra("google.message_id"));
        }
    }
}
