// Stands in for the User Messaging Platform's consent-info update: consent is not required here,
// so the update succeeds and the listener hears it on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class ConsentInfoUpdateTask implements Runnable {
    private final ConsentRequestHandler handler;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public ConsentInfoUpdateTask(ConsentRequestHandler handler, Activity activity, ConsentRequestParameters parameters, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.handler = handler;
        this.success = success;
    }

    @Override
    public void run() {
        // The parameters and failure listener are ignored; status always becomes not required.
        handler.status = 1;
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
