// Stands in for the User Messaging Platform's consent-info update: consent is not required here,
// so the update succeeds and the listener hears it on the main thread.
package n2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import e2.m_2;
import z6.b_2;

public class n_2 implements Runnable {
    private final m_2 handler;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public n_2(m_2 handler, Activity activity, b_2 parameters, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.handler = handler;
        this.success = success;
    }

    @Override
    public void run() {
        handler.status = 1;
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
