// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics): one client per process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementService;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementService measurementService = new MeasurementService();

    /**
     * Context is ignored; the real getInstance builds the client from it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        measurementService.execute(new LogEventTask(measurementService, null, name, params, false));
    }
}
