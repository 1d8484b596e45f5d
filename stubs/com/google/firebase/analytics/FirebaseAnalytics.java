// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics): one client per process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final e1_2 a = new e1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.f(new q1_2(a, null, name, params, false));
    }
}
